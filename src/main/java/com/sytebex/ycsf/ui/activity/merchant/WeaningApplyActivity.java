/*
 * Submits a request to withdraw a terminal, identified by the SN typed into etAmount. Tapping
 * tv_sure calls commit, which rejects empty input. It then sends the merchant number and SN as a
 * JSON body behind a progress dialog. On success it shows a toast and closes the screen, and on a
 * failure state it shows the server's message.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 撤机申请
 */

public class WeaningApplyActivity extends BaseActivity {
    /**
     * These view fields are bound in onCreate and are only valid after ButterKnife.bind.
     */
    ImageView back;
    TextView info;
    EditText etAmount;
    LinearLayout llRoot;

    private String tag = "WeaningApplyActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weaning_apply);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("撤机申请");
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WeaningApplyActivity.class));
    }

    /**
     * This handles the taps forwarded by the binder's listeners for back and tv_sure.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sure:
                commit();
                break;
        }
    }

    // 提交
    private void commit() {
        // The SN is read as typed. Whitespace-only input still passes the check below.
        String sn = etAmount.getText().toString();
        if (TextUtils.isEmpty(sn)) {
            ToastUtils.showShortToast(this, "请输入SN号");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // The merchant number is sent under the key "agenNo", and the SN under "termSn".
        map.put("agenNo", MyApplication.getMerchantNo(this));
        map.put("termSn", sn);

        showDialog("");
        // The map is sent as a JSON string rather than as a map, as the other screens do.
        new BaseOkHttp(this, FrameConfig.WEANING_APPLY, new Gson().toJson(map)) {
            @Override
            public void getData(String json, String state, String msg) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                // The screen closes only on the success state, so after a failure the user can
                // edit the SN and submit again.
                if (FrameConfig.SUCCESS_CODE.equals(state)) {
                    ToastUtils.showShortToast(WeaningApplyActivity.this, "提交成功");
                    finish();
                } else {
                    ToastUtils.showShortToast(WeaningApplyActivity.this, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };
    }
}
