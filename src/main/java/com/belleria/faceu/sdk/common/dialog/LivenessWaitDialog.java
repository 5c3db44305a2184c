package com.belleria.faceu.sdk.common.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.belleria.faceu.sdk.common.R;

/**
 * Spinner shown while the liveness request is on its way to the server.
 */
public class LivenessWaitDialog extends DelayedDialog {

    public LivenessWaitDialog(Activity activity) {
        super(activity, R.style.zq_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zq_dialog_liveness_wait);
    }
}
