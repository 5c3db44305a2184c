package com.sytebex.ycsf.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.interfaces.OnCallback;
import com.sytebex.ycsf.ui.activity.publicact.ActivityLifeCycle;
import com.sytebex.ycsf.utils.DensityUtils;
import com.sytebex.ycsf.utils.ScreenUtils;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;
import com.sytebex.ycsf.utils.ShowPopUtils;
import com.sytebex.ycsf.utils.Utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: tracks activities, starts push, and gives the screens the logged-in user's
 * stored data, amount formatting and the shared confirm dialog.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifeCycle(this));
        Utils.screenWidth = ScreenUtils.getScreenWidth(this);
        Utils.screenHeight = ScreenUtils.getScreenHeight(this);
        JPushInterface.init(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /** Login token, empty when logged out. */
    public static String getToken_2(Context context) {
        return SharedPreferenceUtil.getString(context, "token", "");
    }

    /** The logged-in agent's own number. */
    public static String getMerchantNo(Context context) {
        return SharedPreferenceUtil.getString(context, "merchantNo", "");
    }

    public static String getPhone(Context context) {
        return SharedPreferenceUtil.getString(context, "phone", "");
    }

    public static int getRoleId(Context context) {
        return SharedPreferenceUtil.getInt(context, "roleId", 0);
    }

    /** Amount with 2 decimals, e.g. 2.5 -> "2.50". */
    public static String getPrice(double price) {
        return format("0.00", price);
    }

    /** Rate or amount with 3 decimals, e.g. 0.6 -> "0.600". */
    public static String getPrice3(double price) {
        return format("0.000", price);
    }

    private static String format(String pattern, double value) {
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }

    public static int getStatusBarHeight() {
        int id = instance.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            int height = instance.getResources().getDimensionPixelSize(id);
            if (height > 0) {
                return height;
            }
        }
        return DensityUtils.dip2px(instance, 24);
    }

    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Confirm dialog showing msg; OK hands over to callback, Cancel only closes it. */
    public static void showDialogs(Context context, String msg, final OnCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onOk();
                        }
                    }
                })
                .setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Bottom popup with the customer-service number (saved as "customPhone" by the about-us
     * screen); "呼叫" opens the dialer with it.
     */
    public static void showCallPop(final Activity activity) {
        final String phone = SharedPreferenceUtil.getString(activity, "customPhone", "");
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(activity, R.string.app_no_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_call, null);
        ((TextView) view.findViewById(R.id.pop_call_number)).setText(phone);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.pop_call_dial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, phone, Toast.LENGTH_SHORT).show();
                }
            }
        });
        view.findViewById(R.id.pop_call_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ShowPopUtils.showPopBottom(activity, activity.getWindow().getDecorView(), popupWindow);
    }
}
