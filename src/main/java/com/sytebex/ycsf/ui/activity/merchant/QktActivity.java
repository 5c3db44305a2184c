/*
 * Registers a terminal SN against an entry template chosen by the user. onCreate binds the views
 * and then asks the server for the merchant's templates. Tapping the template row opens
 * TemplateActivity for a result, and onActivityResult stores the returned Template and shows its
 * name. Submit checks that an SN was typed and a template was picked, then commit sends the
 * merchant number, template id and SN as JSON. Each request shows a dialog and dismisses it on a
 * reply or an error.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.Template;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class QktActivity extends BaseActivity {

    private String tag = "QktActivity";
    ImageView back;
    TextView info;
    EditText etSn;
    EditText etTemplate;


    /**
     * Set only in onActivityResult. Submit refuses to go on while it is null, which is what lets
     * commit call getId on it without a check.
     */
    private Template template;
    private String strSn;
    private String strTemplate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qkt);
        // bind must run before initView, because back and info stay null until ButterKnife fills
        // them.
        ButterKnife.bind(this);
        initView();
        requestTemplate();
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("钱客通商户入网");
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, QktActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends the merchant number as a parameter map to the template endpoint. The reply is read as
     * a Result wrapping a list of Template, and a non-success code shows the server's message.
     */
    private void requestTemplate() {
        final Map<String, String> maps = new HashMap<>();
        maps.put("merchantNo", MyApplication.getMerchantNo(QktActivity.this));
        showDialog("");
        new BaseOkHttp(QktActivity.this, FrameConfig.TEMPLATE, maps) {
            @Override
            public void getData(String retStr, String retCode, String retMsg) throws JSONException {
                Logger.i(tag, retStr);
                dismissDialog();
                Gson gson = new Gson();
                Type tokenType = new TypeToken<Result<List<Template>>>() {
                }.getType();
                // The body is parsed before the code is checked, so it is read with this type
                // whether the call succeeded or not.
                final Result<List<Template>> result = gson.fromJson(retStr, tokenType);
                if (FrameConfig.SUCCESS_CODE.equals(retCode)) {
                    List<Template> templates = result.data;
                } else {
                    ToastUtils.showShortToast(QktActivity.this, retMsg);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };

    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_template:
                Intent intent = new Intent(QktActivity.this, TemplateActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_sumbit:
                strSn = etSn.getText().toString();
                strTemplate = etTemplate.getText().toString();
                if (TextUtils.isEmpty(strSn)) {
                    ToastUtils.showShortToast(this, "请输入SN号!");
                    return;
                }
                // Both the text and the template object are checked, because the text field alone
                // does not prove a Template came back from TemplateActivity.
                if (TextUtils.isEmpty(strTemplate) || template == null) {
                    ToastUtils.showShortToast(this, "请选择录单模板!");
                    return;
                }
                commit();
                break;
        }
    }

    private void commit() {
        final Map<String, String> maps = new HashMap<>();
        maps.put("merchantNo", MyApplication.getMerchantNo(QktActivity.this));
        maps.put("tempId", String.valueOf(template.getId()));
        maps.put("termSn", strSn);
        Gson gson = new Gson();
        // Unlike requestTemplate, this request passes the map serialized into one JSON string
        // instead of the map itself.
        String s = gson.toJson(maps);
        showDialog("");
        new BaseOkHttp(QktActivity.this, FrameConfig.UPDATE_TEMPLATE, s) {
            @Override
            public void getData(String retStr, String retCode, String retMsg) throws JSONException {
                Logger.i(tag, retStr);
                dismissDialog();
                if (FrameConfig.SUCCESS_CODE.equals(retCode)) {
                    ToastUtils.showShortToast(QktActivity.this, "提交成功!");
                } else {
                    ToastUtils.showShortToast(QktActivity.this, retMsg);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in onClick, and only a result
        // code of 1 is accepted. Any other result, such as RESULT_CANCELED from pressing back,
        // keeps the previously chosen template and its text.
        if (requestCode == 1 && resultCode == 1) {
            template = (Template) data.getSerializableExtra("template");
            if (template != null) {
                etTemplate.setText(template.getName());
            }
        }
    }
}
