package com.belleria.faceu.sdk.common.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.belleria.faceu.sdk.common.R;

/**
 * Tells the user the liveness actions are done. When it is not the last step, it announces the
 * ID-card step that follows.
 */
public class LivenessFinishDialog extends DelayedDialog {

    private final boolean mLastStep;

    public LivenessFinishDialog(Activity activity, boolean lastStep) {
        super(activity, R.style.zq_dialog);
        mLastStep = lastStep;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zq_dialog_liveness_finish);
        ((TextView) findViewById(R.id.zq_finish_text))
                .setText(mLastStep ? R.string.zq_finish_last : R.string.zq_finish_next);
    }
}
