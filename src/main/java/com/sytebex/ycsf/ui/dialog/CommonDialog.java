package com.sytebex.ycsf.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sytebex.ycsf.R;

/**
 * Message dialog with up to two buttons. An empty cancel or ok text hides that button (with the
 * divider between them). Either button closes the dialog.
 */
public class CommonDialog extends Dialog implements View.OnClickListener {
    private final String message;
    private final String cancleText;
    private final String okText;

    public CommonDialog(Context context, String message, String cancleText, String okText) {
        super(context, R.style.vd_dialog);
        this.message = message;
        this.cancleText = cancleText;
        this.okText = okText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_common);
        setCanceledOnTouchOutside(false);
        TextView tvMessage = (TextView) findViewById(R.id.vd_tv_message);
        TextView tvCancle = (TextView) findViewById(R.id.vd_tv_cancel);
        TextView tvOk = (TextView) findViewById(R.id.vd_tv_ok);
        View line = findViewById(R.id.vd_line);
        tvMessage.setText(message);
        if (TextUtils.isEmpty(cancleText)) {
            tvCancle.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            tvCancle.setText(cancleText);
        }
        if (TextUtils.isEmpty(okText)) {
            tvOk.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            tvOk.setText(okText);
        }
        tvCancle.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
