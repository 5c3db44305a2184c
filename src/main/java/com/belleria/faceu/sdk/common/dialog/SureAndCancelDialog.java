package com.belleria.faceu.sdk.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.belleria.faceu.sdk.common.R;

/**
 * Asks whether to leave the current step. Only "sure" reaches the listener; "cancel" just closes.
 */
public class SureAndCancelDialog extends Dialog {

    public interface OnOkClickLisenter {
        void OnOK();
    }

    private OnOkClickLisenter mLisenter;

    public SureAndCancelDialog(Activity activity) {
        super(activity, R.style.zq_dialog);
    }

    public void setOnOkClickLisenter(OnOkClickLisenter lisenter) {
        mLisenter = lisenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zq_dialog_sure_cancel);
        findViewById(R.id.zq_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.zq_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mLisenter != null) mLisenter.OnOK();
            }
        });
    }
}
