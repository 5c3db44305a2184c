/*
 * Shared base for the app's screens. On creation it applies a translucent status bar, registers
 * itself with AppManager and locks the screen to portrait; finish or destroy unregisters it again.
 * Screen changes get slide animations, one loading dialog can be shown and dismissed, and touches
 * outside input views hide the soft keyboard. Runtime permissions go through requestPermission,
 * which records the request code in a static field and asks only for what is missing. The system's
 * answer is then routed to permissinSucceed or permissionFailing, which subclasses override, and a
 * failure also offers a dialog that opens the app's settings page.
 */
package com.sytebex.ycsf.ui.activity.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.dialog.LoadingDialog;
import com.sytebex.ycsf.utils.AppManager;
import com.sytebex.ycsf.utils.BarUtil;
import com.sytebex.ycsf.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    public static final String TAG = "BaseActivity";
    private LoadingDialog loadingDialog;
    /**
     * This field is static, so every activity shares it. The most recent requestPermission call
     * sets it, and onRequestPermissionsResult ignores answers that carry any other code.
     */
    public static int REQUEST_CODE;
    /**
     * Holds the settings-prompt dialog from showFaiingDialog, so that dialogDismiss can close it
     * when the activity is destroyed.
     */
    private AlertDialog dialog;
    private final static int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private BaseActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        setStatusBar();
        // The activity is registered here and removed in both finish and onDestroy, so removal
        // happens whichever of the two runs first. Removal passes the class rather than the
        // instance.
        AppManager.getAppManager().addActivity(this);
        //锁定为竖屏
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }


    protected void setStatusBar() {
        BarUtil.setStatusBarTranslucent(this, true, 0);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // This must follow super.startActivity so the animation applies to this transition. Every
        // startActivity from subclasses, including startSettings, gets the right-to-left slide.
        overridePendingTransition(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
    }

    protected void showDialog(String msg) {
        // Any earlier loading dialog is closed first, so at most one from this activity is on
        // screen before the reference is replaced.
        dismissDialog();
        loadingDialog = new LoadingDialog(this, msg);
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the left-to-right animation replaces the default closing
        // transition.
        overridePendingTransition(R.anim.left_to_right_enter, R.anim.left_to_right_exit);
        AppManager.getAppManager().removeActivity(getClass());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are closed here so neither outlives the window it belongs to.
        dialogDismiss();
        dismissDialog();
        AppManager.getAppManager().removeActivity(getClass());
    }

    public void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 检测是否有写的权限
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only the write permission is checked, but both storage permissions are requested under
        // code 1. The answer reaches onRequestPermissionsResult and is handled there only when
        // REQUEST_CODE is also 1.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    //点击页面以外区域隐藏输入法
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach this method, such as taps on empty space.
        // When a view holds focus the keyboard is hidden, and the event counts as handled if
        // hiding succeeded.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.onTouchEvent(event);
    }

    public void requestPermission(String[] permissions, int code) {
        REQUEST_CODE = code;
        // If everything is already granted, or the device is below Android 6.0, the success hook
        // runs at once. Otherwise only the subset from getPermissions is requested, and the answer
        // arrives later in onRequestPermissionsResult.
        if (checkPermissions(permissions)) {
            permissinSucceed(REQUEST_CODE);
            Logger.i(TAG, " 成功 ");
        } else {
            Logger.i(TAG, " 禁止");
            List<String> needPermissions = getPermissions(permissions);
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), REQUEST_CODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> getPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            // A permission is listed if it is not granted, or if the system says a rationale
            // should be shown for it.
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verificationPermissions(int[] grantResults) {
        // The platform delivers an empty array when the request is interrupted. The loop below
        // would pass that as all granted, so it is counted as failure here.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检测是否说有的权限都已经授权
     */
    private boolean checkPermissions(String[] permissions) {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before Android 6.0 (API 23) permissions are granted at install time, so everything
            // counts as granted.
            Logger.i(TAG, "111");
            return true;
        }

        for (String permission : permissions) {
            // Returns false at the first missing permission. An empty array passes as all granted.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                Logger.i(TAG, "222");
                return false;
            }
        }

        Logger.i(TAG, "333");
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers for other request codes are ignored, including an older request whose code was
        // overwritten in REQUEST_CODE.
        if (requestCode == REQUEST_CODE) {
            if (verificationPermissions(grantResults)) {
                permissinSucceed(REQUEST_CODE);
            } else {
                permissionFailing(REQUEST_CODE);
                // Shown on every failure, after the failure hook has run.
                showFaiingDialog();
            }
        }
    }

    /**
     * 不再提示的dialog
     */
    private void showFaiingDialog() {

        // Cancel only closes the dialog. Confirm opens this app's system settings page, where the
        // user can grant the permission by hand.
        dialog = new AlertDialog.Builder(this).setTitle("消息")
                .setMessage("当前应用无此权限，该功能暂时无法使用。如若需要，请单击确定按钮进行权限授权！")
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startSettings();
                            }
                        }).create();
        dialog.show();
    }

    /**
     * 跳转到当前应用的设置界面
     */
    private void startSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: scheme with this app's package name selects which app's details page the
        // settings screen shows.
        Uri uri = Uri.parse("package:" + this.getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Hook for subclasses. The base version only logs the request code; permissinSucceed below
     * works the same way.
     */
    public void permissionFailing(int requestCode) {
        Log.i(TAG, "获取权限失败=" + requestCode);
    }

    public void permissinSucceed(int requestCode) {
        Log.i(TAG, "获取权限成功=" + requestCode);
    }
}
