/*
 * Shows the merchant's QR code in a banner and lets the user share a screenshot of it.
 * initLazyData requests the code link, which is encoded into a bitmap and added to the banner
 * adapter, and every onResume refreshes the merchant's audit status into statusInfo. Tapping the
 * share icon does nothing until that status has arrived. With status 1 it opens a popup of share
 * targets and captures the shown banner page into umImage, which the chosen target then sends. QQ
 * sharing first needs both storage permissions, requested with code 123.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.library.banner.BannerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrino.library.zxing.encode.CodeCreator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.WebBannerAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.QrCodeBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.StatusInfo;
import com.sytebex.ycsf.ui.fragment.base.BaseFragment;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.ScreenUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;

public class CodeFragment extends BaseFragment {


    TextView info;
    ImageView rightImage;
    LinearLayout llStatus;
    BannerLayout banner;
    RelativeLayout rlTitle;
    View vLine;
    /**
     * Recreated on each share tap; sharePlatform dismisses the latest one.
     */
    private PopupWindow popupWindow;


    private String tag = "CodeFragment";
    private WebBannerAdapter webBannerAdapter;
    /**
     * Kept so onDestroyView can recycle the last captured page.
     */
    private Bitmap shareBitmap;
    /**
     * Null until the first successful status request; onClick checks it before sharing.
     */
    private StatusInfo statusInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.code_item;
    }

    @Override
    protected void initLazyData() {
        requestData();
    }

    private void requestData() {
        showDialog("");
        HashMap<String, String> params = new HashMap<>();
        params.put("agentNo", MyApplication.getMerchantNo(mActivity));
        new BaseOkHttp(mActivity, FrameConfig.GET_QR_CODE, params) {

            @Override
            public void getData(String str, String code, String msg) throws JSONException {
                Logger.i(tag, str);
                // The progress dialog is dismissed before any parsing, so it also closes when the
                // code is not a success.
                dismissDialog();
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    Type result = new TypeToken<Result<QrCodeBean>>() {
                    }.getType();
                    // The body is parsed into Result<QrCodeBean>, and the bean's link URL is the
                    // text encoded into the QR image.
                    Result<QrCodeBean> resultList = new Gson().fromJson(str, result);

                    if (FrameConfig.SUCCESS_CODE.equals(code)) {
                        QrCodeBean qrCodeBean = resultList.data;

                        String linkUrl = qrCodeBean.getLinkUrl();
                        try {
                            // Encoding failures are only printed, and no page is added to the
                            // banner.
                            Bitmap bitmap = CodeCreator.createQRCode(linkUrl);
                            setAdapter(bitmap, qrCodeBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A non-success code shows msg as a toast.
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }

        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status is fetched on every resume, so a changed audit result is picked up when the user
        // returns to this screen.
        getMerchantStatusInfo();
    }

    private void getMerchantStatusInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantNo", MyApplication.getMerchantNo(mActivity));
        new BaseOkHttp(mActivity, FrameConfig.GET_MERCHANT_STATUS, params) {
            @Override
            public void getData(String str, String code, String msg) throws JSONException {
                Logger.i(tag, str);
                // Parsing happens before the code check, so the body must be valid JSON even for a
                // failure response.
                Type token = new TypeToken<Result<StatusInfo>>() {
                }.getType();
                Result<StatusInfo> merchantInfo = new Gson().fromJson(str, token);
                // A failed or non-success response leaves the previous statusInfo in place.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    statusInfo = merchantInfo.data;
                }
            }

            @Override
            public void onErrorText(Exception e) {
            }
        };
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The status-bar spacer takes exactly the status bar's height.
        params.height = MyApplication.getStatusBarHeight();
        llStatus.setLayoutParams(params);

        info.setText("我的二维码");
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.erweima_share_nor);

        webBannerAdapter = new WebBannerAdapter(mActivity);
        // The adapter is attached empty; pages arrive later through setAdapter.
        banner.setAdapter(webBannerAdapter);
    }

    private void setAdapter(Bitmap bitmap, QrCodeBean qrCodeBean) {
        // A null bean adds nothing, so the banner keeps its current pages.
        if (qrCodeBean != null) {
            webBannerAdapter.addData(bitmap, qrCodeBean);
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightImage:
                if (statusInfo != null) {
                    // Only audit status 1 allows sharing; any other value shows a toast, and a
                    // null status ignores the tap.
                    if (statusInfo.getAutidStatus() == 1) {
                        showSharePop();
                        // getPic runs after the popup is shown but before any target is tapped, so
                        // umImage is ready when sharePlatform reads it.
                        getPic();
                    } else {
                        ToastUtils.showShortToast(mActivity, "您的资质审核未通过，暂时无法分享！");
                    }
                }
                break;
            default:
                break;
        }

    }

    //获取页面的图片
    private void getPic() {
        int currentPosition = webBannerAdapter.getCurrentPosition();
        // The visible banner page is looked up at currentPosition - 1, never below the first page.
        View view = banner.getRecyclerView(Math.max(currentPosition - 1, 0));
        // The drawing cache is switched on only for the capture and off again once the bitmap is
        // built from it.
        view.setDrawingCacheEnabled(true);
        shareBitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        // The capture is stretched to full screen size before being wrapped for sharing.
        int weight = ScreenUtils.getScreenWidth(MyApplication.getInstance());
        int height = ScreenUtils.getScreenHeight(MyApplication.getInstance());
        Bitmap shareBitmap1 = imageScale(shareBitmap, weight, height);

        umImage = new UMImage(mActivity, shareBitmap1);
    }

    /**
     * @param bitmap     原图
     * @param dst_weight 目标宽度
     * @param dst_height 目标高度
     */
    public static Bitmap imageScale(Bitmap bitmap, int dst_weight, int dst_height) {
        // Stretches bitmap to exactly dst_weight by dst_height with separate x and y factors, so
        // the aspect ratio is not kept; for example 540x800 to 1080x1920 scales by 2.0
        // horizontally and 2.4 vertically. Filtering is on for smoother scaling.
        int src_weight = bitmap.getWidth();
        int src_height = bitmap.getHeight();
        float scale_w = ((float) dst_weight) / src_weight;
        float scale_h = ((float) dst_height) / src_height;
        Matrix matrix = new Matrix();
        matrix.postScale(scale_w, scale_h);
        Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, src_weight,
                src_height, matrix, true);
        return dstbmp;
    }

    /**
     * Built by getPic and sent by every share target.
     */
    private UMImage umImage;

    private void showSharePop() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.share_pop, null);
        TextView wxText = (TextView) contentView.findViewById(R.id.tv_wx);
        final TextView pyqText = (TextView) contentView.findViewById(R.id.tv_pyq);
        TextView qqText = (TextView) contentView.findViewById(R.id.tv_qq);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable lets the popup close on outside touches and the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The popup hangs below the title divider line.
        popupWindow.showAsDropDown(vLine, 20, 0, 5);

        wxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePlatform(SHARE_MEDIA.WEIXIN);
            }
        });

        pyqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        qqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QQ goes through the storage-permission check; the WeChat targets share at once.
                requestPermission();
            }
        });

    }

    private void sharePlatform(SHARE_MEDIA media) {
        new ShareAction(mActivity)
                .setPlatform(media)
                .withMedia(umImage)
                .setCallback(umShareListener)
                .share();
        // The popup closes as soon as the share is started, whatever its outcome.
        popupWindow.dismiss();
    }


    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success is announced only for QQ, WeChat and Moments; other platforms end silently.
            switch (platform) {
                case QQ:
                    Toast.makeText(mActivity, "QQ分享成功", Toast.LENGTH_LONG).show();
                    break;
                case WEIXIN:
                    Toast.makeText(mActivity, "微信分享成功", Toast.LENGTH_LONG).show();
                    break;
                case WEIXIN_CIRCLE:
                    Toast.makeText(mActivity, "朋友圈分享成功", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Shows the throwable's message as reported by the share SDK.
            Toast.makeText(mActivity, t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, "已取消分享", Toast.LENGTH_LONG).show();
        }
    };


    private void requestPermission() {
        // Both storage permissions must already be held to share directly; otherwise the system
        // prompt is shown and the share resumes in onRequestPermissionsResult.
        if (checkPermissionAllGranted(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            sharePlatform(SHARE_MEDIA.QQ);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass.
        if (requestCode == 123) {
            // An empty grantResults array, which the system returns when the request is
            // interrupted, counts as denied.
            boolean isAllGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                sharePlatform(SHARE_MEDIA.QQ);
            } else {
                // Any denial leads to a dialog pointing the user at the app's settings instead of
                // prompting again.
                openAppDetails();
            }
        }
    }

    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("分享QQ需要访问  “外部存储器”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // This action with a package: URI opens the system details screen for this app,
                // where permissions can be granted by hand.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of
                // this app's back stack and the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // The negative button only closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }


    private boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false on the first permission not granted, and true for an empty array.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // shareBitmap stays null unless a share popup was opened, hence the check.
        if (shareBitmap != null) {
            shareBitmap.recycle();
        }
    }
}
