package com.sytebex.ycsf.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sytebex.ycsf.R;

/**
 * Popups of the forms: a short message under a field, and bottom sheets.
 */
public class ShowPopUtils {

    private static final long TOAST_POP_MILLIS = 2000;

    /**
     * Shows msg in a small popup just below anchor (the field it is about), closed after two
     * seconds. Falls back to a Toast when the anchor is not on screen.
     */
    public static void showToastPop(Context context, final View anchor, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_toast, null);
        ((TextView) view.findViewById(R.id.pop_toast_text)).setText(msg);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        try {
            if (anchor == null || anchor.getWindowToken() == null) {
                throw new IllegalStateException("anchor not attached");
            }
            popupWindow.showAsDropDown(anchor);
            anchor.requestFocus();
            anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }, TOAST_POP_MILLIS);
        } catch (IllegalStateException | WindowManager.BadTokenException e) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows popupWindow at the bottom of parent's window and dims the screen behind it until it
     * is dismissed.
     */
    public static void showPopBottom(final Activity activity, View parent, PopupWindow popupWindow) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.main_menu_animstyle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(activity, 1f);
            }
        });
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        setAlpha(activity, 0.5f);
    }

    private static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
