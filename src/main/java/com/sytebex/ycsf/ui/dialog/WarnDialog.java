/*
 * Shows a confirmation dialog that cannot be cancelled. Each of its title, confirm and cancel
 * views is hidden when the string passed for it is empty. Confirm swaps its text for a downloading
 * message and blocks further taps, while cancel dismisses. setText and setData let callers replace
 * the confirm text later, and setText also blocks taps. Views are bound in onCreate, so these
 * methods need the dialog shown first.
 */
package com.sytebex.ycsf.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class WarnDialog extends Dialog {
    TextView tvTitle;
    View line;
    TextView tvQuxiao;
    TextView tvQueding;
    private final String title;
    private final String cancle;
    private final String sure;

    public WarnDialog(Context context, String title, String cancle, String sure) {
        super(context, R.style.MyDialogStyleTop);
        this.title = title;
        this.cancle = cancle;
        this.sure = sure;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_attention);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // title, cancle and sure must be non-null because isEmpty is called on them directly,
        // unlike the TextUtils check in UpDateDialog.
        if (!title.isEmpty()) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (!sure.isEmpty()) {
            tvQueding.setText(sure);
        } else {
            // Either missing button hides the single divider, so it shows only when both buttons
            // have text.
            line.setVisibility(View.GONE);
            tvQueding.setVisibility(View.GONE);
        }
        if (!cancle.isEmpty()) {
            tvQuxiao.setText(cancle);
        } else {
            line.setVisibility(View.GONE);
            tvQuxiao.setVisibility(View.GONE);
        }
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_queding:
                onOkClick();
                break;
            case R.id.tv_quxiao:
                onCancleClick();
                break;
            default:
                break;
        }
    }

    public void onCancleClick() {
        dismiss();
    }

    public void onOkClick() {
        // setClickable(false) stops later taps on this view from reaching onClick, so the text
        // stays as set here.
        tvQueding.setText("正在下载中...");
        tvQueding.setClickable(false);
    }

    // 设置文字
    public void setText(String text){
        tvQueding.setText(text);
        tvQueding.setClickable(false);
    }
    //设置文字
    public void setData(String text){
        tvQueding.setText(text);
    }
}
