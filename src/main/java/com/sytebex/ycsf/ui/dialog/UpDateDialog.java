/*
 * Shows a dialog that cannot be cancelled, with a title, an optional cancel text, an OK text and a
 * circular progress bar. setProcess later turns it into a download progress display that closes
 * itself at 100. The view fields are filled during onCreate, so any method that touches them works
 * only after the dialog has been shown.
 */
package com.sytebex.ycsf.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.view.CircleProgressBar;

public class UpDateDialog extends Dialog {
    TextView tvTitle;
    TextView tvCancle;
    TextView tvOk;
    CircleProgressBar cpb;

    private final String mTitle;
    private final String mCancleText;
    private final String mOktext;


    public UpDateDialog(Context context, String title, String canblet, String oktext) {
        super(context, R.style.MyDialogStyleTop);
        this.mTitle = title;
        this.mCancleText = canblet;
        this.mOktext = oktext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // Back presses and outside touches cannot close it; within this class, dismiss is called
        // only from onCancle and from setProcess(100).
        setCancelable(false);
        cpb.setProgress(50);
        tvTitle.setText(mTitle);

        // TextUtils.isEmpty treats null and "" alike, so either value hides the cancel button; an
        // empty OK text keeps the layout's own text.
        if (!TextUtils.isEmpty(mCancleText)) {
            tvCancle.setText(mCancleText);
        } else {
            tvCancle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mOktext)) {
            tvOk.setText(mOktext);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                onCancle();
                break;
            case R.id.tv_ok:
                onSure();
                break;
        }
    }

    /**
     * Does nothing here, so a tap on tv_ok has no effect unless a subclass overrides this.
     */
    public void onSure() {
    }

    public void onCancle() {
        dismiss();
    }


    // 设置进度
    public void setProcess(int process) {
        // Example: setProcess(40) shows the bar at 40 and leaves the dialog open; only exactly 100
        // dismisses it.
        tvTitle.setText("新版本更新");
        tvOk.setText("正在下载中...");
        cpb.setVisibility(View.VISIBLE);
        cpb.setProgress(process);
        if (process == 100) {
            dismiss();
        }
    }
}
