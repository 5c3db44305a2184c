/*
 * Main screen that hosts five fragments in a pager, driven by a bottom row of tab labels. Tapping
 * a label marks it selected, switches the pager without animation and, for some tabs, posts a
 * RefreshEvent on EventBus. Each time the screen resumes with no update dialog yet, it asks the
 * server for the latest Android version and compares it segment by segment with the installed one.
 * When the server's version is newer, it shows a dialog whose confirm button downloads the APK and
 * reports progress in that dialog. Pressing back twice within two seconds exits the app, and
 * activity results are passed on to the UMeng share SDK.
 */
package com.sytebex.ycsf.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.MyVPAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.RefreshEvent;
import com.sytebex.ycsf.model.NewVersion;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.ui.dialog.UpDateDialog;
import com.sytebex.ycsf.ui.dialog.WarnDialog;
import com.sytebex.ycsf.ui.fragment.merchant.BusinessFragment;
import com.sytebex.ycsf.ui.fragment.merchant.CodeFragment;
import com.sytebex.ycsf.ui.fragment.merchant.EarningsFragment;
import com.sytebex.ycsf.ui.fragment.merchant.HomeFragment;
import com.sytebex.ycsf.ui.fragment.merchant.MineFragment;
import com.sytebex.ycsf.utils.AppManager;
import com.sytebex.ycsf.utils.BarUtil;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.view.NoToucherViewPager;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 主页
 */

public class MainActivity extends BaseActivity{

    private String tag = "MainActivity";
    public static final String MESSAGE_RECEIVED_ACTION = "com.sytebex.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public static boolean isForeground = false;
    private HomeFragment homeFragment;
    private BusinessFragment businessFragment;
    private CodeFragment codeFragment;
    private EarningsFragment detailFragment;
    private MineFragment mineFragment;

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime;
    public String updateUrl;
    private UpDateDialog upDateDialog;
    TextView tvHome;
    TextView tvMall;
    TextView tvCode;
    TextView tvEarnings;
    TextView tvMine;
    NoToucherViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private DownloadManager manager;
    public WarnDialog warnDialog;

    /**
     * Set by the constructor and cleared in onDestroy only if it still points at the destroyed
     * instance. This way an older instance's teardown does not clear a newer MainActivity.
     */
    private static MainActivity mInstance;
    public MainActivity() {
        mInstance = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        init();
        // Runs after BaseActivity.onCreate has set up the status bar, so this call's settings are
        // the ones that last.
        BarUtil.setStatusBarTranslucent(this,true,1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once an update dialog exists, later resumes do not repeat the version check.
        if (upDateDialog == null) {
            getLatestVersion();
        }
    }

    @Override
    protected void onDestroy() {
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }

    private void getLatestVersion() {
        HashMap param = new HashMap<>();
        // Tells the server which platform's version to return.
        param.put("os", "ANDROID");
        new BaseOkHttp(this, FrameConfig.APP_VERSION, param) {
            @Override
            public void getData(String data, String code, String message) throws JSONException {

                Logger.i(tag,data);
                //用泛型解析
                Type type = new TypeToken<Result<NewVersion>>() {}.getType();
                Result<NewVersion> result = new Gson().fromJson(data, type);

                // On a non-success code, only the server's message is shown as a toast.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    NewVersion newVersion =  result.data;
                    String versionName = MyApplication.getAppVersionName(MainActivity.this);
                    String nv = newVersion.getVersion();


                    //逐段比较版本号，1.1.0 比 1.0.10 新
                    String[] current = versionName.split("\\."), net = nv.split("\\.");
                    // newer takes the sign of the first differing segment, and the loop stops
                    // there. A missing segment counts as 0, so 1.2 and 1.2.0 compare equal. For
                    // example, server 2.0 against installed 1.9.9 gives compare(2,1) = 1 at the
                    // first segment. Each segment must parse as an integer, otherwise parseInt
                    // throws.
                    int newer = 0;
                    for (int i = 0; newer == 0 && i < Math.max(current.length, net.length); i++) {
                        newer = Integer.compare(i < net.length ? Integer.parseInt(net[i]) : 0, i < current.length ? Integer.parseInt(current[i]) : 0);
                    }

                    // The null check stops a second dialog from opening if an earlier response
                    // already opened one.
                    if (newer > 0 && upDateDialog == null) {
                        // 弹出版本升级框
                        updateUrl = newVersion.getUpdateUrl();
                        initUpdate();
                    }
                } else {
                    ToastUtils.showShortToast(MainActivity.this, message);
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    private void initUpdate() {
        // Created once and kept in upDateDialog, which also stops further version checks in
        // onResume.
        upDateDialog = new UpDateDialog(this, "有新版本发布,请更新", "", "立即更新") {
            @Override
            public void onSure() {
                super.onSure();

                try {
                    // Releases any previous download manager before getInstance is called with
                    // this activity. An exception there is printed and ignored, so the download
                    // still starts.
                    DownloadManager.getInstance().release();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                manager = DownloadManager.getInstance(MainActivity.this);
                UpdateConfiguration configuration = new UpdateConfiguration();
                // Background toasts and the notification are turned off because progress is shown
                // in the update dialog instead.
                configuration.setShowBgdToast(false);
                configuration.setShowNotification(false);
                configuration.setOnDownloadListener(new OnDownloadListener() {
                    @Override
                    public void start() { }

                    @Override
                    public void downloading(int max, int progress) {
                        NumberFormat numberFormat = NumberFormat.getInstance();
                        // 设置精确到小数点后0位
                        numberFormat.setMaximumFractionDigits(0);
                        // The percentage is rounded to a whole number. For example, 256 of 1024
                        // gives 0.25 × 100 = 25, which is formatted as 25 and parsed back as an
                        // int for setProcess.
                        String result = numberFormat.format((float) progress / (float) max * 100);
                        upDateDialog.setProcess(Integer.parseInt(result));
                        System.out.println("************比例配置**************" + result);
                    }

                    @Override
                    public void done(File apk) { }

                    @Override
                    public void cancel() { }

                    @Override
                    public void error(Exception e) {
                        ToastUtils.showShortToast(MainActivity.this, "网络异常,请检查网络连接");
                    }
                });
                // The APK is saved under the AppUpdate folder of external storage, downloaded from
                // the URL stored from the version response.
                manager.setApkName("chuangjieyun.apk")
                        .setApkUrl(updateUrl)
                        .setDownloadPath(Environment.getExternalStorageDirectory() + "/AppUpdate")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setConfiguration(configuration)
                        .download();
            }
        };
        upDateDialog.show();
    }
    public static synchronized MainActivity getInstance() {
        if (mInstance == null) {
            mInstance = new MainActivity();
        }
        return mInstance;
    }
    private void init(){
        tvHome.setSelected(true);
        homeFragment = new HomeFragment();
        businessFragment = new BusinessFragment();
        codeFragment = new CodeFragment();
        detailFragment = new EarningsFragment();
        mineFragment = new MineFragment();
        fragments.add(homeFragment);
        fragments.add(businessFragment);
        fragments.add(codeFragment);
        fragments.add(detailFragment);
        fragments.add(mineFragment);
        MyVPAdapter adapter = new MyVPAdapter(getSupportFragmentManager(), fragments);
        // A limit equal to the page count keeps all five fragments alive, rather than recreating
        // them when tabs switch.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        // Passing false switches without the scroll animation. Page 0 matches the home tab
        // selected above.
        viewPager.setCurrentItem(0,false);
    }

    /**
     * Each branch selects exactly one label and shows its page. Page indexes 0 to 4 follow the
     * order in which init added the fragments.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                tvHome.setSelected(true);
                tvMall.setSelected(false);
                tvCode.setSelected(false);
                tvEarnings.setSelected(false);
                tvMine.setSelected(false);
                viewPager.setCurrentItem(0,false);
                // Home posts RefreshEvent(1) as a normal event, which reaches only subscribers
                // registered at that moment.
                EventBus.getDefault().post(new RefreshEvent(1));
                break;
            case R.id.tv_mall:
                selectMall();
                break;
            case R.id.tv_code:
                tvHome.setSelected(false);
                tvMall.setSelected(false);
                tvCode.setSelected(true);
                tvEarnings.setSelected(false);
                tvMine.setSelected(false);
                viewPager.setCurrentItem(2,false);
                break;
            case R.id.tv_earnings:
                tvHome.setSelected(false);
                tvMall.setSelected(false);
                tvCode.setSelected(false);
                tvEarnings.setSelected(true);
                tvMine.setSelected(false);
                viewPager.setCurrentItem(3,false);
                // Earnings posts a sticky event, which EventBus keeps and also delivers to
                // subscribers that register later.
                EventBus.getDefault().postSticky(new RefreshEvent(3));
                break;
            case R.id.tv_mine:
                tvHome.setSelected(false);
                tvMall.setSelected(false);
                tvCode.setSelected(false);
                tvEarnings.setSelected(false);
                tvMine.setSelected(true);
                // Mine posts RefreshEvent(2) before switching pages. The code tab posts no event
                // at all.
                EventBus.getDefault().post(new RefreshEvent(2));
                viewPager.setCurrentItem(4,false);
                break;
        }
    }
    /**
     * Uses the same selection pattern as the other tabs, for page 1, and posts no event.
     */
    private void selectMall() {
        tvHome.setSelected(false);
        tvMall.setSelected(true);
        tvCode.setSelected(false);
        tvEarnings.setSelected(false);
        tvMine.setSelected(false);
        viewPager.setCurrentItem(1,false);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is handled here. Every other key falls through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last hint shows the hint again and restarts the
            // window, while a press within it exits through AppManager. In both cases the key is
            // consumed, so the default handler does not finish the activity.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出应用程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit(getApplicationContext());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK after the normal handling, so results from
        // its login or share screens reach it.
        UMShareAPI.get(MainActivity.this).onActivityResult(requestCode, resultCode, data);

    }
}
