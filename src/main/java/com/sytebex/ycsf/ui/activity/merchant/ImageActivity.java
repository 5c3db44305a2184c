/*
 * Shows a screen that fetches a registration QR code for the current merchant number and displays
 * it. The screen lets the user share a snapshot of the rlShare layout to WeChat, Moments or QQ
 * through Umeng. onCreate binds the views, sets up the title bar, starts the request and enables
 * rlShare's drawing cache. The response handler loads the code image and, after a delay, takes a
 * first snapshot. Tapping rightImage opens a popup whose buttons call sharePlatform; QQ goes
 * through a storage-permission check first (requestPerm, then onRequestPermissionsResult, then
 * openAppDetails on denial). umImage and popupWindow are the state these steps share.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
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
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.RegisterCode;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.GlideUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;

public class ImageActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.left)
    TextView left;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.rightText)
    TextView rightText;
    @Bind(R.id.rightImage)
    ImageView rightImage;
    @Bind(R.id.right)
    RelativeLayout right;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.code_image)
    ImageView codeImage;
    @Bind(R.id.ll_code)
    LinearLayout llCode;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;

    /**
     * Filled from the response's RegisterCode and used only as the image source for codeImage.
     */
    private String qrcodeUrl;//二维码地址
    /**
     * Media handed to ShareAction; set by the delayed snapshot and again at sharing time, and
     * still null if no drawing cache bitmap was ever produced.
     */
    private UMImage umImage; //图片
    /**
     * Replaced by a new window on each showSharePop call and dismissed by sharePlatform.
     */
    private PopupWindow popupWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // Must come before initView, because the bound fields are null until ButterKnife has
        // filled them.
        ButterKnife.bind(this);
        initView();
        requestData();
        // getDrawingCache on rlShare, in the delayed runnable and in sharePlatform, returns a
        // bitmap only because caching is enabled here.
        rlShare.setDrawingCacheEnabled(true);
    }

    /**
     * Sets the title bar: title text, back arrow, and the share icon on rightImage that opens the
     * share popup.
     */
    private void initView() {
        info.setText("拓展商户");
        back.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.erweima_share_nor);
    }

    private void requestData() {

        HashMap<String, String> data = new HashMap<>();
        // The merchant number from MyApplication is sent under the key "agenNo".
        data.put("agenNo", MyApplication.getMerchantNo(this));

        new BaseOkHttp(this, FrameConfig.GET_REGISTER_CODE, data) {
            @Override
            public void getData(String responseInfo, String respCode, String message) throws JSONException {
                // The anonymous TypeToken subclass keeps the full generic type
                // Result<RegisterCode>, so Gson builds result.data as a RegisterCode instead of a
                // generic map.
                Type type = new TypeToken<Result<RegisterCode>>() {
                }.getType();
                Result<RegisterCode> result = new Gson().fromJson(responseInfo, type);

                // The body is parsed first, but only a respCode equal to SUCCESS_CODE leads to
                // loading the image; any other code leaves the screen without a QR image.
                if (FrameConfig.SUCCESS_CODE.equals(respCode)) {
                    RegisterCode registerCode = result.data;
                    qrcodeUrl = registerCode.getQrcodeUrl();
                    GlideUtil.loadImage(ImageActivity.this, qrcodeUrl, codeImage);

                    // A first snapshot is taken a fixed 800 ms after starting the QR load;
                    // sharePlatform takes a fresh one of rlShare at the moment of sharing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = rlShare.getDrawingCache();
                            // umImage stays null until a snapshot exists.
                            if (bitmap != null) {
                                umImage = new UMImage(ImageActivity.this, bitmap);
                            }
                        }
                    }, 800);

                }
            }

            // Request errors are ignored, so codeImage stays empty and umImage is only set if
            // sharePlatform later finds a cached bitmap.
            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    //友盟分享回调
    private UMShareListener umShareListener = new UMShareListener() {
        // Shows a success toast for the three platforms this screen offers; any other platform
        // gets no message.
        @Override
        public void onResult(SHARE_MEDIA share_media) {

            switch (share_media) {
                case WEIXIN:
                    Toast.makeText(getApplicationContext(), "微信分享成功", Toast.LENGTH_LONG).show();
                    break;
                case WEIXIN_CIRCLE:
                    Toast.makeText(getApplicationContext(), "朋友圈分享成功", Toast.LENGTH_LONG).show();
                    break;
                case QQ:
                    Toast.makeText(getApplicationContext(), "QQ分享成功", Toast.LENGTH_LONG).show();
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Shows the failure's own message text to the user.
            Toast.makeText(getApplicationContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getApplicationContext(), "已取消分享", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };


    /**
     * The ViewBinder attaches this method to both back and rightImage, so the id decides whether
     * to open the share popup or close the screen.
     */
    @OnClick({R.id.back, R.id.rightImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightImage:
                showSharePop();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    //质量压缩方法
    private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        while (baos.toByteArray().length / 1024 > 70) {        //循环判断如果压缩后图片是否大于70kb,大于继续压缩
            if (image.isRecycled()) {
                break;
            }
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10

        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Inflates share_pop and shows it as a focusable popup under the title bar; each button there
     * starts one share target.
     */
    private void showSharePop() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.share_pop, null);

        TextView tvWx = (TextView) contentView.findViewById(R.id.tv_wx);
        TextView tvPyq = (TextView) contentView.findViewById(R.id.tv_pyq);
        TextView tvQq = (TextView) contentView.findViewById(R.id.tv_qq);

        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // With outside touch enabled, a background drawable is set so that touches outside the
        // popup can dismiss it on older platform releases.
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // Placed below rlTitle, shifted 20 px to the right, with gravity argument 5.
        popupWindow.showAsDropDown(rlTitle, 20, 0, 5);

        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat and Moments share straight away; only QQ first needs storage permission.
                sharePlatform(SHARE_MEDIA.WEIXIN);
            }
        });

        tvPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享qq需要读写权限
                requestPerm();
            }
        });

    }

    /**
     * If both storage permissions are already held, the QQ share runs immediately; otherwise the
     * system prompt is shown and its answer comes back to onRequestPermissionsResult with request
     * code 123.
     */
    private void requestPerm() {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        if (checkPermissionAllGranted(perms)) {
            sharePlatform(SHARE_MEDIA.QQ);
        } else {
            // The order differs from perms, but this does not matter because every entry must be
            // granted.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled; other codes get just the superclass handling.
        if (requestCode == 123) {

            // For example, results {GRANTED, DENIED} end the loop with allGrant false at the
            // second entry, so openAppDetails runs instead of the share.
            boolean allGrant = grantResults.length > 0;
            // An empty grantResults leaves allGrant false, so the QQ share does not proceed.
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    allGrant = false;
                    break;
                }
            }
            if (allGrant) {
                sharePlatform(SHARE_MEDIA.QQ);
            } else {
                openAppDetails();
            }
        }
    }

    /**
     * Explains why QQ sharing needs storage access and offers to open this app's system settings
     * page, where the user can grant it by hand.
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("分享QQ需要访问  “外部存储器”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The "package:" URI selects this app's own details page.
                intent.setData(Uri.parse("package:" + getPackageName()));
                // Opens settings in its own task, kept out of this app's back stack and out of the
                // recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // A null listener means "cancel" only closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void sharePlatform(SHARE_MEDIA platform) {

        // A fresh snapshot is taken so the shared image shows the QR code as loaded now; if the
        // cache gives null, the earlier umImage, possibly null, is shared instead.
        Bitmap bitmap = rlShare.getDrawingCache();
        if (bitmap != null) {
            umImage = new UMImage(this, bitmap);
        }

        // umShareListener receives the result, error or cancel callback for this share.
        ShareAction shareAction = new ShareAction(this)
                .setPlatform(platform)
                .withMedia(umImage)
                .setCallback(umShareListener);

        shareAction.share();

        // Closes the popup the share option was picked from.
        popupWindow.dismiss();
    }

    /**
     * Starts this screen from any Context; no extras are passed, since the merchant number is read
     * inside requestData.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ImageActivity.class));
    }
}
