package com.belleria.faceu.sdk.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.faceu.sdk.common.R;
import com.belleria.faceu.sdk.common.ui.ZQH5Activity;

/**
 * Guide shown before the liveness actions. Type 2 is plain liveness; type 4 is the auth flow,
 * which also asks the user to accept the license (opened in ZQH5Activity for this order).
 */
public class GuideDialog extends Dialog implements View.OnClickListener {

    public static final int TYPE_LIVENESS = 2;
    public static final int TYPE_AUTH = 4;

    public interface OnCancleLisenter {
        void sure();

        void cancel();
    }

    private final Activity mActivity;
    private final int mType;
    private final String mZqOrderId;
    private OnCancleLisenter mLisenter;
    private boolean mAgreed = true;
    private ImageView mIvCheck;
    private TextView mTvSure;

    public GuideDialog(Activity activity, int type, String zqOrderId) {
        super(activity, R.style.zq_dialog);
        mActivity = activity;
        mType = type;
        mZqOrderId = zqOrderId;
        setCancelable(false);
    }

    public void setOnCancelLisenter(OnCancleLisenter lisenter) {
        mLisenter = lisenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zq_dialog_guide);
        TextView tvText = (TextView) findViewById(R.id.zq_guide_text);
        mIvCheck = (ImageView) findViewById(R.id.zq_guide_check);
        mTvSure = (TextView) findViewById(R.id.zq_guide_sure);
        boolean auth = mType == TYPE_AUTH;
        tvText.setText(auth ? R.string.zq_guide_auth : R.string.zq_guide_liveness);
        findViewById(R.id.zq_guide_agree).setVisibility(auth ? View.VISIBLE : View.GONE);
        mIvCheck.setOnClickListener(this);
        findViewById(R.id.zq_guide_license).setOnClickListener(this);
        findViewById(R.id.zq_guide_cancel).setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.zq_guide_check) {
            // Starting is possible only while the license is accepted.
            mAgreed = !mAgreed;
            mIvCheck.setImageResource(mAgreed ? R.drawable.ic_checkgreen : R.drawable.ic_uncheckwhite);
            mTvSure.setEnabled(mAgreed);
            mTvSure.setAlpha(mAgreed ? 1f : 0.4f);
        } else if (id == R.id.zq_guide_license) {
            Intent intent = new Intent(mActivity, ZQH5Activity.class);
            intent.putExtra("zqOrderId", mZqOrderId);
            mActivity.startActivity(intent);
        } else if (id == R.id.zq_guide_sure) {
            dismiss();
            if (mLisenter != null) mLisenter.sure();
        } else if (id == R.id.zq_guide_cancel) {
            dismiss();
            if (mLisenter != null) mLisenter.cancel();
        }
    }
}
