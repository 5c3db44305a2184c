package com.sytebex.ycsf.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sytebex.ycsf.R;

/**
 * Centered dialog that shows a caller's content view. Call builder before show.
 */
public class MyAlertDialog {
    private final Context context;
    private final View contentView;
    private Dialog dialog;

    public MyAlertDialog(Context context, View contentView) {
        this.context = context;
        this.contentView = contentView;
    }

    /**
     * Creates the dialog, sized to the given fraction of the screen width (e.g. 0.7f).
     */
    public MyAlertDialog builder(float widthRatio) {
        dialog = new Dialog(context, R.style.vd_dialog);
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
        }
        return this;
    }

    /**
     * A touch outside the dialog no longer closes it (the back key still does).
     */
    public MyAlertDialog setBgNoVanish() {
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public void show() {
        if (dialog == null) {
            builder(0.7f);
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
