/*
 * Shows the user's invite QR code and lets it be shared as an image. On creation it requests a QR
 * link for the current merchant number and renders it as a bitmap with the invite code beneath. It
 * then snapshots the share area into umImage. The title bar's right icon opens a popup whose three
 * options pass a platform to sharePlatform, which shares umImage and closes the popup. The QQ
 * option first needs both storage permissions; if they are denied, a dialog offers to open the
 * app's system settings page.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrino.library.zxing.encode.CodeCreator;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.QrCodeBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;

//新增代理
public class ExpandMerchantActivity extends BaseActivity {

    private String tag = "ExpandMerchantActivity";
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.rightImage)
    ImageView rightImage;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;


    @Bind(R.id.code_image)
    ImageView codeImage;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.ll_code)
    LinearLayout llCode;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;

    /**
     * Holds the latest popup from showSharePop, so sharePlatform can dismiss it after a share.
     */
    private PopupWindow popupWindow;
    /**
     * Snapshot of rlShare, set only once a QR bitmap is built; every share sends it as the media.
     */
    private UMImage umImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expand_merchant);
        ButterKnife.bind(this);
        initView();
        requestData();

        // Drawing cache must be enabled for rlShare.getDrawingCache in the request callback to
        // return a bitmap rather than null.
        rlShare.setDrawingCacheEnabled(true);

    }

    private void initView() {
        info.setText("新增代理");
        back.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.erweima_share_nor);
    }

    /**
     * Launch helper. No extras are needed because requestData reads the merchant number itself.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ExpandMerchantActivity.class));
    }

    @OnClick({R.id.back, R.id.rightImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightImage:
                showSharePop();
                break;
        }
    }

    private void requestData() {
        // The loading dialog is dismissed in both getData and onErrorText, so it closes whether
        // the request succeeds or fails.
        showDialog("");
        HashMap<String, String> paramsMap = new HashMap<>();
        // The agent number sent is the merchant number that MyApplication returns for this
        // context.
        paramsMap.put("agentNo", MyApplication.getMerchantNo(this));
        new BaseOkHttp(this, FrameConfig.GET_QR_CODE, paramsMap) {

            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                ExpandMerchantActivity.this.dismissDialog();
                // Only code "1" counts as success. Any other code shows the server msg as a toast.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    Type type = new TypeToken<Result<QrCodeBean>>() {
                    }.getType();
                    // The whole response is parsed as Result<QrCodeBean>, with the QR payload in
                    // data.
                    Result<QrCodeBean> result = new Gson().fromJson(json, type);
                    if (FrameConfig.SUCCESS_CODE.equals(code)) {
                        QrCodeBean data = result.data;
                        String linkUrl = data.getLinkUrl();
                        try {
                            // The QR image encodes linkUrl. A null bitmap hides the code area
                            // instead of showing an empty one. Any exception thrown while building
                            // or showing the code is printed, and the views are left as they were.
                            Bitmap qrCodeBitmap = CodeCreator.createQRCode(linkUrl);
                            if (qrCodeBitmap != null) {
                                llCode.setVisibility(View.VISIBLE);
                                tvCode.setText("邀请码： " + data.getInviteCode());
                                codeImage.setImageBitmap(qrCodeBitmap);

                                // The share area is captured right after the QR image and invite
                                // code are set. If the cache returns null, umImage keeps its
                                // previous value.
                                Bitmap dra = rlShare.getDrawingCache();
                                if (dra != null) {
                                    umImage = new UMImage(ExpandMerchantActivity.this, dra);
                                }

                            } else {
                                llCode.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(ExpandMerchantActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception ex) {
                ExpandMerchantActivity.this.dismissDialog();
            }
        };
    }

    private void showSharePop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.share_pop, null);
        TextView tvWx = (TextView) popView.findViewById(R.id.tv_wx);
        TextView tvPyq = (TextView) popView.findViewById(R.id.tv_pyq);
        TextView tvQq = (TextView) popView.findViewById(R.id.tv_qq);

        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // On older Android versions a PopupWindow dismisses on outside touch only when a
        // background is set, so an empty ColorDrawable is supplied.
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // Drops the popup below the title bar at x offset 20 and y offset 0, with the third
        // argument passed as gravity.
        popupWindow.showAsDropDown(rlTitle, 20, 0, 5);
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信
                sharePlatform(SHARE_MEDIA.WEIXIN);
            }
        });
        tvPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //朋友圈
                sharePlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        // QQ sharing passes through the storage permission check first, while the other two
        // options share at once.
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //qq
                requestPerm();
            }
        });
    }

    //分享到各个平台
    private void sharePlatform(SHARE_MEDIA platform) {
        // Shares only umImage through the chosen platform, with outcomes reported to
        // umShareListener.
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(umImage)
                .setCallback(umShareListener)
                .share();
        // Dismisses the popup right after starting the share, including when reached from the
        // permission result.
        popupWindow.dismiss();
    }

    //请求权限
    private void requestPerm() {
        // Both storage permissions must already be granted to share straight away. Otherwise a
        // request is made with code 123, and the share continues in onRequestPermissionsResult.
        if (checkPermissionAllGranted(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        })) {
            sharePlatform(SHARE_MEDIA.QQ);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 123);
        }
    }

    /**
     * Gives toast feedback for each share outcome. onResult names only QQ, WEIXIN and
     * WEIXIN_CIRCLE, so other platforms show nothing on success.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            switch (platform) {
                case QQ:
                    Toast.makeText(getApplicationContext(), "QQ分享成功", Toast.LENGTH_LONG).show();
                    break;
                case WEIXIN:
                    Toast.makeText(getApplicationContext(), "微信分享成功", Toast.LENGTH_LONG).show();
                    break;
                case WEIXIN_CIRCLE:
                    Toast.makeText(getApplicationContext(), "朋友圈分享成功", Toast.LENGTH_LONG).show();
                    break;
            }
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "已取消分享", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 must match the code used in requestPerm; other request codes are passed only to
        // super.
        if (requestCode == 123) {
            // An empty result array, as when the request is interrupted, neither shares nor opens
            // the settings dialog.
            if (grantResults.length == 0) {
                return;
            }
            boolean flag = true;
            // Any single denial leads to the settings dialog. For example, [GRANTED, DENIED] sets
            // flag to false and opens it.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                sharePlatform(SHARE_MEDIA.QQ);
            } else {
                openAppDetails();
            }
        }
    }

    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("分享QQ需要访问  “外部存储器”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // A package: URI with this app's package name makes the settings screen open on
                // this app's own details page.
                intent.setData(Uri.parse("package:" + getPackageName()));
                // These flags start settings as its own task that is kept neither in history nor
                // in recents.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // Cancel only closes the dialog, and the share is dropped.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    // 一个或多个权限是否被允许
    private boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false at the first permission not granted, so the order of checks does not
        // change the result. An empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }
}
