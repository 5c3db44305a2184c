package com.sytebex.ycsf.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "get code" button: disabled and showing the seconds left, then enabled again.
 */
public class ButtonsCd extends CountDownTimer {

    private final TextView textView;

    public ButtonsCd(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
    }
}
