package com.sytebex.ycsf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * EditText that tells a BackListener when the back key is pressed while it holds the keyboard.
 */
public class MyEditText extends EditText {
    private BackListener backListener;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && backListener != null) {
            backListener.back(this);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface BackListener {
        void back(TextView view);
    }
}
