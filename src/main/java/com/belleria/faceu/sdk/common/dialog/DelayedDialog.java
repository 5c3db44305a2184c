package com.belleria.faceu.sdk.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Non-cancelable dialog that can be shown after a delay, so short waits show nothing.
 */
abstract class DelayedDialog extends Dialog {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            Activity owner = getOwnerActivity();
            // The owner may have finished while the show was pending.
            if (owner != null && !owner.isFinishing() && !owner.isDestroyed()) {
                show();
            }
        }
    };

    DelayedDialog(Activity activity, int theme) {
        super(activity, theme);
        // Dialog's constructor leaves the owner unset; the delayed show and its callers check it.
        setOwnerActivity(activity);
        setCancelable(false);
    }

    public void showDelay(int delayMillis) {
        mHandler.removeCallbacks(mShowRunnable);
        mHandler.postDelayed(mShowRunnable, delayMillis);
    }

    /** Drops a pending show and closes the dialog if it is on screen. */
    public void dismissLoading() {
        mHandler.removeCallbacks(mShowRunnable);
        if (isShowing()) {
            dismiss();
        }
    }
}
