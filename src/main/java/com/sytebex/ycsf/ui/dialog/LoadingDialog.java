package com.sytebex.ycsf.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sytebex.ycsf.R;

/**
 * Spinner with a message, shown while a request runs. An empty message keeps the default
 * "加载中..." text. The back key closes it, a touch outside does not.
 */
public class LoadingDialog extends Dialog {
    private final String msg;

    public LoadingDialog(Context context, String msg) {
        super(context, R.style.vd_dialog);
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_loading);
        setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) findViewById(R.id.vd_loading_text)).setText(msg);
        }
    }
}
