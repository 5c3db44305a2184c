/*
 * Loads the merchant's order-entry templates into a ListView and returns the chosen one to the
 * caller. onCreate binds the views, sets the title and empty placeholder, then calls
 * requestTemplate. On success it fills the list, or shows the placeholder and hides the submit
 * button if there is nothing. Tapping a row records it as mTemplate and saves its position. Submit
 * returns mTemplate, or the first template if none was tapped, as the "template" extra with result
 * code 1.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.MyIntroductionAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.Template;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 录单模板
 */

public class TemplateActivity extends BaseActivity implements MyIntroductionAdapter.OnItemClickListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate.
     */
    ImageView back;
    TextView info;
    ListView listview;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    TextView tvSumbit;
    private MyIntroductionAdapter myIntroductionAdapter;
    private String tag = "TemplateActivity";
    /**
     * templateList holds the last successful response. It is null until one arrives.
     */
    private List<Template> templateList;
    /**
     * mTemplate is the row tapped last. It is null if no row has been tapped.
     */
    private Template mTemplate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        ButterKnife.bind(this);
        initView();
        // The request runs once, after the views are bound, so the callback can change their
        // visibility.
        requestTemplate();
    }

    private void requestTemplate() {

        HashMap<String, String> map = new HashMap<>();
        map.put("merchantNo", MyApplication.getMerchantNo(this));
        // The progress dialog opened here is closed by whichever callback runs, success or error.
        showDialog("");
        new BaseOkHttp(this, FrameConfig.TEMPLATE, map) {
            @Override
            public void getData(String json, String state, String msg) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                Type type = new TypeToken<Result<List<Template>>>() {
                }.getType();

                Result<List<Template>> result = new Gson().fromJson(json, type);

                if (FrameConfig.SUCCESS_CODE.equals(state)) {

                    templateList = result.data;

                    if (null != templateList && templateList.size() > 0) {
                        listview.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        tvSumbit.setVisibility(View.VISIBLE);
                        // A new adapter is built from each successful response, and this activity
                        // is registered as its item listener.
                        myIntroductionAdapter = new MyIntroductionAdapter(TemplateActivity.this, templateList);
                        listview.setAdapter(myIntroductionAdapter);
                        myIntroductionAdapter.setOnItemClickLitener(TemplateActivity.this);
                    } else {
                        listview.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                        tvSumbit.setVisibility(View.GONE);
                    }
                } else {
                    // On a failure state the server's message is shown and the views keep their
                    // current visibility.
                    ToastUtils.showShortToast(TemplateActivity.this, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("录单模板");
        ivEmpty.setImageResource(R.drawable.order_empty_icon);
        tvEmpty.setText("暂无录单模板");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sumbit:
                // Submitting before any list has arrived and with no row tapped shows the
                // please-select toast.
                if (mTemplate == null && templateList == null) {
                    ToastUtils.showShortToast(this, "请选择模板!");
                    return;
                }
                // If no row was tapped, the first template in the list is used.
                if (mTemplate == null) mTemplate = templateList.get(0);
                Intent intent = new Intent();
                intent.putExtra("template", mTemplate);
                // The caller gets result code 1 with the Template under the key "template".
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(RelativeLayout view, int position, Template template) {
        myIntroductionAdapter.setSelection(position);
        mTemplate = template;
        SharedPreferenceUtil.putInt(this, "template_position", position);
    }
}
