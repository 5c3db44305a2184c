/*
 * Shows and edits one merchant's basic record. initView reads the launch extras and, when a
 * dataBean is present, requestData fetches the record, fills the form and picks an edit mode from
 * the status extra, the stored ouDanShangFlag and the record's immediate value. Tapping a photo
 * tile sets types and launches the camera into a FileProvider file; onActivityResult then uploads
 * that file through setPostData, whose response URL fills fontUrl, backUrl or tradingUrl. Submit
 * runs commit, which validates the form, and updateMerNew sends the result as JSON and posts a
 * MerNewEvent on success.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lid.lib.LabelView;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.MerNewEvent;
import com.sytebex.ycsf.model.AgentManager;
import com.sytebex.ycsf.model.BaseInfo;
import com.sytebex.ycsf.model.MerNew;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.CommonUtils;
import com.sytebex.ycsf.utils.GlideUtil;
import com.sytebex.ycsf.utils.ImageUtils;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;
import com.sytebex.ycsf.utils.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 基本信息
 */

public class BaseInfoActivity extends BaseActivity {

    /**
     * Every capture in this class is started with REQUEST_TAKE_PHOTO_FONT. The photo slot is
     * chosen by the types field, not by the request code.
     */
    public static final int REQUEST_TAKE_PHOTO_FONT = 1;
    public static final int REQUEST_TAKE_PHOTO_BACK = 2;
    public static final int REQUEST_TAKE_PHOTO_TRADING = 3;
    /**
     * Holds the agent type chosen in the dialog. The default 1 (企业) shows the trading picture and
     * the trading info block; 0 (个人) hides them. isVisibility reads this value.
     */
    private int type = 1;
    LinearLayout mLinearLayout;
    ImageView back;
    TextView info;
    TextView tvAgentType;
    LinearLayout llTradingInfo;

    EditText etAgentName;
    LinearLayout etAgentLay;
    EditText etCardNumber;
    LinearLayout etCardNumberLay;
    EditText etPhoneNumber;
    LinearLayout etPhoneNumberLay;

    EditText etBankNumber;
    LinearLayout etBankNumberLay;
    EditText etBankPhoneNumber;
    LinearLayout etBankPhoneNumberLay;

    EditText etCompanyName;
    LinearLayout etCompanyNameLay;
    EditText etTradingNumber;
    LinearLayout etTradingNumberLay;
    EditText etTradingAddress;
    LinearLayout etTradingAddressLay;

    RelativeLayout rlFont;
    ImageView ivFront;
    RelativeLayout rlBack;
    ImageView ivBack;
    RelativeLayout rlTradingPic;
    ImageView ivTrading;

    TextView tvSumbit;

    Switch switch1;

    //调用相机参数
    public static final int CAMERA_PERMISSIONS_REQUEST_CODE = 444;
    private File tempFile;
    private File photoFile;
    /**
     * Absolute path of the file handed to the camera. onActivityResult uploads from this path,
     * because the result intent itself is not read.
     */
    private String mCurrentPhotoPath;
    /**
     * id and merchantNo come from dataBean, or are set to empty strings when the screen is
     * launched without one. Both are sent unchanged in the update request.
     */
    private String id;
    private String tag = "BaseInfoActivity";
    private AgentManager.DataBean dataBean;
    /**
     * The record loaded by requestData. commit uses it to restore the stored phone numbers when a
     * field still holds text containing '*'. It stays null when no dataBean was passed.
     */
    private BaseInfo baseInfo;
    private String picUrl;
    /**
     * Server URLs of the ID card front and back images. They are set either from the loaded record
     * or from an upload response, and commit refuses to submit while either one is empty.
     */
    private String fontUrl;
    private String backUrl;
    /**
     * Starts as an empty string, so the isEmpty checks in focusYesO and noFocus treat a missing
     * trading picture as not locked. The update request then sends "" for registeredAddress.
     */
    private String tradingUrl = "";
    /**
     * Value of the "string" extra. requestData compares it with "完整进件" and "非完整进件" to pick the
     * edit mode; any other value leaves every field as laid out.
     */
    private String status;
    private String merchantNo;
    private String immediate;//平级或直属
    private String ouDanShangFlag; //Y是OU单商
    /**
     * Set by commit from the switch: "Y" when checked, "N" otherwise.
     */
    private String webStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before isVisibility and initView, since both touch bound
        // views. isVisibility runs with the default type 1, so the trading section starts visible.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info);
        ButterKnife.bind(this);
        isVisibility();
        initView();
        // Clearing the phone field on focus when it holds a '*' lets the user type a fresh number
        // instead of editing the text that requestData set through CommonUtils.changeTel. If the
        // field is never focused, commit substitutes the stored number.
        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (etPhoneNumber.getText().toString().contains("*")) {
                        etPhoneNumber.setText("");
                    }
                }
            }
        });
        // Same rule for the bank phone field, paired with the bankMobile fallback in commit.
        etBankPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (etBankPhoneNumber.getText().toString().contains("*")) {
                        etBankPhoneNumber.setText("");

                    }
                }
            }
        });

    }

    /**
     * getExtras() must be non-null here, which startActivity provides. Without a dataBean the
     * screen stays an empty form and nothing is fetched.
     */
    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("基本信息");
        status = getIntent().getExtras().getString("string");
        dataBean = (AgentManager.DataBean) getIntent().getSerializableExtra("dataBean");
        // The flag defaults to an empty string, which requestData treats the same as any value
        // other than "Y".
        ouDanShangFlag = SharedPreferenceUtil.getString(this,"ouDanShangFlag","");

        LogUtil.e("是不是完整进件" + status);
        if (dataBean != null) {
            id = dataBean.getId();
            merchantNo = dataBean.getMerchantNo();
            immediate =dataBean.getImmediate();

            LogUtil.e("是不是0单商"+ouDanShangFlag);
            LogUtil.e("是不是直属"+immediate);
            // id must be set before this call, because requestData sends it as the only parameter.
            requestData();
        } else {
            id = "";
            merchantNo = "";
        }
    }

    /**
     * Fetches the record for id from FrameConfig.BASE_INFO. The anonymous BaseOkHttp subclass is
     * only constructed here; its getData and onErrorText overrides receive the outcome. A failed
     * request closes the screen.
     */
    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        new BaseOkHttp(this, FrameConfig.BASE_INFO, map) {

            @Override
            public void getData(String body, String code, String msg) throws JSONException {
                Logger.i(tag, body);
                dismissDialog();
                // The body is parsed before code is checked, but the parsed data is used only when
                // code matches SUCCESS_CODE.
                Type type = new TypeToken<Result<BaseInfo>>() {
                }.getType();
                Result<BaseInfo> appResult = new Gson().fromJson(body, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    baseInfo = appResult.data;
                    if (baseInfo != null) {
                        etAgentName.setText(baseInfo.getMerName());
                        if (baseInfo.getMerName() != null) {  //edt设置焦点到最后
                            etAgentName.setSelection(baseInfo.getMerName().length());
                        }
                        // Both phone fields show the changeTel form of the stored numbers. The
                        // focus listeners from onCreate and the '*' check in commit are built
                        // around that text.
                        etPhoneNumber.setText(CommonUtils.changeTel(baseInfo.getMobileNo()));
                        etBankPhoneNumber.setText(CommonUtils.changeTel(baseInfo.getBankMobile()));
                        etCardNumber.setText(baseInfo.getIdCardNo());
                        etBankNumber.setText(baseInfo.getBankNo());
                        etCompanyName.setText(baseInfo.getMerShortName());
                        etTradingNumber.setText(baseInfo.getBusinessLicenseNo());
                        etTradingAddress.setText(baseInfo.getBusinessRegisteredAddress());
                        // Each image is shown and its URL kept only when non-empty. A record
                        // without an ID photo therefore leaves fontUrl or backUrl null, and commit
                        // will ask for an upload.
                        if (!TextUtils.isEmpty(baseInfo.getIdCardFront())) {
                            GlideUtil.loadRoundImage(BaseInfoActivity.this, baseInfo.getIdCardFront(), ivFront, 3);
                            fontUrl = baseInfo.getIdCardFront();
                        }
                        if (!TextUtils.isEmpty(baseInfo.getIdCardBack())) {
                            GlideUtil.loadRoundImage(BaseInfoActivity.this, baseInfo.getIdCardBack(), ivBack, 3);
                            backUrl = baseInfo.getIdCardBack();
                        }
                        // A stored trading picture makes rlTradingPic visible whatever
                        // isVisibility decided. Without one the tile becomes INVISIBLE, keeping
                        // its space, while llTradingInfo keeps the visibility isVisibility gave
                        // it.
                        if (!TextUtils.isEmpty(baseInfo.getRegisteredAddress())) {
                            GlideUtil.loadRoundImage(BaseInfoActivity.this, baseInfo.getRegisteredAddress(), ivTrading, 3);
                            tradingUrl = baseInfo.getRegisteredAddress();
                            rlTradingPic.setVisibility(View.VISIBLE);
                        } else {
                            rlTradingPic.setVisibility(View.INVISIBLE);
                        }


                        if (baseInfo.getWebStatus().equals("Y")) {
                            switch1.setChecked(true);
                        } else {
                            switch1.setChecked(false);
                        }

                        // Edit modes for 完整进件 by flag and immediate: flag "Y" with immediate not
                        // "Y" gives focusYesO; flag "Y" with immediate "Y" changes nothing; other
                        // flag with immediate "Y" gives focusNoO; other flag with immediate not
                        // "Y" gives noFocus.
                        if ("完整进件".equals(status)) {//针对完整进件判断是不是0单商
                            if ("Y".equals(ouDanShangFlag)) { //OU单商,可修改部分
                                if (!immediate.equals("Y")) {
                                    focusYesO();
                                    ToastUtils.showShortToast(BaseInfoActivity.this, "只能修改部分属性");
                                }
                            } else { //不是OU单商
                                if (immediate.equals("Y")) {
                                    focusNoO();

                                } else {
                                    noFocus();
                                    ToastUtils.showShortToast(BaseInfoActivity.this, "只允许修改直属代理商");
                                }
                            }

                        } else if ("非完整进件".equals(status)) {
                            if ("Y".equals(ouDanShangFlag)) {//OU单商
                                if (!immediate.equals("Y")) {
                                    noFocus();//不可编辑
                                    ToastUtils.showShortToast(BaseInfoActivity.this, "只允许修改直属代理商");
                                }
                            } else { //非OU单商
                                if (!immediate.equals("Y")) {
                                    noFocus();//不可编辑
                                    ToastUtils.showShortToast(BaseInfoActivity.this, "只允许修改直属代理商");
                                }
                            }

                        }
                    }

                } else {
                    // On a non-success code only the server message is shown; the screen stays
                    // open with the form unfilled.
                    ToastUtils.showShortToast(BaseInfoActivity.this, msg);
                }
            }

            @Override
            public void onErrorText(Exception exception) {
                dismissDialog();
                finish();
            }
        };
    }

    /**
     * The extra keys "dataBean" and "string" must match the ones initView reads. Passing a null
     * dataBean opens an empty form.
     */
    public static void startActivity(Context context, AgentManager.DataBean dataBean, String status) {
        Intent intent = new Intent(context, BaseInfoActivity.class);
        intent.putExtra("dataBean", dataBean);
        intent.putExtra("string", status);
        context.startActivity(intent);
    }


    //选择代理商类型
    private void showSelectAvatarDialog() {
        // The window attributes are changed before show(): width becomes MATCH_PARENT and y
        // becomes the display height. Tapping outside cancels the dialog without changing type.
        View v = LayoutInflater.from(BaseInfoActivity.this).inflate(R.layout.item_agent_type_dialog, null);
        final Dialog avatarDialog = new Dialog(BaseInfoActivity.this, R.style.transparentFrameWindowStyle);
        avatarDialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = avatarDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        avatarDialog.onWindowAttributesChanged(wl);
        avatarDialog.setCanceledOnTouchOutside(true);
        avatarDialog.show();

        TextView takePicTxetView = (TextView) v.findViewById(R.id.tv_take_pic);
        TextView fromMyFile = (TextView) v.findViewById(R.id.tv_from_gallery);
        TextView btnCancel = (TextView) v.findViewById(R.id.btn_cancle);

        // The view with id tv_from_gallery selects 个人 (type 0), and tv_take_pic selects 企业 (type
        // 1). Each one reapplies isVisibility at once and then dismisses the dialog.
        fromMyFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAgentType.setText("个人");
                type = 0;
                isVisibility();
                avatarDialog.dismiss();
            }
        });

        takePicTxetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAgentType.setText("企业");
                type = 1;
                isVisibility();
                avatarDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatarDialog.dismiss();
            }
        });
    }

    /**
     * type 0 hides llTradingInfo completely (GONE) but only makes rlTradingPic INVISIBLE, so the
     * picture tile keeps its space. Any other type shows both. The trading texts and tradingUrl
     * are kept either way, and updateMerNew still sends them.
     */
    private void isVisibility() {
        if (type == 0) {
            rlTradingPic.setVisibility(View.INVISIBLE);
            llTradingInfo.setVisibility(View.GONE);
        } else {
            rlTradingPic.setVisibility(View.VISIBLE);
            llTradingInfo.setVisibility(View.VISIBLE);

        }
    }

    public void onClick(View view) {
        // Single handler for every listener the binder attaches. The picture cases set types
        // before dispatchTakePictureIntent, because the upload callback later reads types to
        // decide which URL and ImageView to update.
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;

            case R.id.rl_agent_type://代理商类型
                showSelectAvatarDialog();
                break;

            case R.id.rl_font://身份证正面
                types = 1;
                dispatchTakePictureIntent();
                // Focus is cleared after the capture intent is started, so no text field holds
                // focus when the user comes back.
                clearFocus();
                break;

            case R.id.rl_back://身份证反面
                types = 2;
                dispatchTakePictureIntent();
                clearFocus();
                break;

            case R.id.rl_trading_pic://营业执照
                types = 3;
                dispatchTakePictureIntent();
                clearFocus();
                break;

            case R.id.tv_sumbit://提交
                commit();
                break;
        }
    }

    //取消焦点
    private void clearFocus() {
        // Drops focus from all eight text fields. A later focus on a phone field runs the '*'
        // check from onCreate again.
        etTradingAddress.clearFocus();
        etTradingNumber.clearFocus();
        etCompanyName.clearFocus();
        etBankPhoneNumber.clearFocus();
        etBankNumber.clearFocus();
        etPhoneNumber.clearFocus();
        etCardNumber.clearFocus();
        etAgentName.clearFocus();
    }

    //针对完整进件OU单商,部分不可编辑
    private void focusYesO(){
        // Mode for 完整进件 with flag "Y" and immediate not "Y". Name, ID number, both phones and the
        // bank card stay editable, and both ID photos can be retaken. The switch, company name,
        // trading number and address are locked and tagged with 不可修改 labels, and submit stays
        // visible.
        etAgentName.setFocusable(true);
        etCardNumber.setFocusable(true);
        etPhoneNumber.setFocusable(true);
        etBankNumber.setFocusable(true);
        etBankPhoneNumber.setFocusable(true);
        switch1.setClickable(false);
        label1 = new LabelView(this);
        label1.setText("不可修改");
        label1.setTextSize(8);
        label1.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        label1.setTargetView(mLinearLayout, 4, LabelView.Gravity.RIGHT_TOP);
        rlFont.setClickable(true);
        rlBack.setClickable(true);
        // A trading picture that is already stored gets locked. With none stored, the tile stays
        // clickable so the user can still upload one.
        if (!TextUtils.isEmpty(tradingUrl)) {
            rlTradingPic.setClickable(false);
            labelTradingPic = new LabelView(this);
            labelTradingPic.setText("不可修改");
            labelTradingPic.setTextSize(8);
            labelTradingPic.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
            labelTradingPic.setTargetView(rlTradingPic, 4, LabelView.Gravity.RIGHT_TOP);
        }

        etCompanyName.setFocusable(false);
        labelCompanyName = new LabelView(this);
        labelCompanyName.setText("不可修改");
        labelCompanyName.setTextSize(8);
        labelCompanyName.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelCompanyName.setTargetView(etCompanyNameLay, 4, LabelView.Gravity.RIGHT_TOP);

        etTradingNumber.setFocusable(false);
        labelTradingNumber = new LabelView(this);
        labelTradingNumber.setText("不可修改");
        labelTradingNumber.setTextSize(8);
        labelTradingNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelTradingNumber.setTargetView(etTradingNumberLay, 4, LabelView.Gravity.RIGHT_TOP);
        etTradingAddress.setFocusable(false);

        labelTradingAddress = new LabelView(this);
        labelTradingAddress.setText("不可修改");
        labelTradingAddress.setTextSize(8);
        labelTradingAddress.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelTradingAddress.setTargetView(etTradingAddressLay, 4, LabelView.Gravity.RIGHT_TOP);

        tvSumbit.setVisibility(View.VISIBLE);
    }
    //全部不可编辑

    private void noFocus(){
        // Read-only mode. Every text field, the switch, both ID photo tiles and, when one is
        // stored, the trading picture are locked and labelled. Submit becomes GONE, so commit
        // cannot be reached from the form.
        etAgentName.setFocusable(false);
        labelAgent = new LabelView(this);
        labelAgent.setText("不可修改");
        labelAgent.setTextSize(8);
        labelAgent.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelAgent.setTargetView(etAgentLay, 4, LabelView.Gravity.RIGHT_TOP);
        etCardNumber.setFocusable(false);
        labelCardNumber = new LabelView(this);
        labelCardNumber.setText("不可修改");
        labelCardNumber.setTextSize(8);
        labelCardNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelCardNumber.setTargetView(etCardNumberLay, 4, LabelView.Gravity.RIGHT_TOP);

        etPhoneNumber.setFocusable(false);
        labelPhoneNumber = new LabelView(this);
        labelPhoneNumber.setText("不可修改");
        labelPhoneNumber.setTextSize(8);
        labelPhoneNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelPhoneNumber.setTargetView(etPhoneNumberLay, 4, LabelView.Gravity.RIGHT_TOP);

        etBankNumber.setFocusable(false);
        labelBankNumber = new LabelView(this);
        labelBankNumber.setText("不可修改");
        labelBankNumber.setTextSize(8);
        labelBankNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelBankNumber.setTargetView(etBankNumberLay, 4, LabelView.Gravity.RIGHT_TOP);

        etBankPhoneNumber.setFocusable(false);
        labelBankPhoneNumber = new LabelView(this);
        labelBankPhoneNumber.setText("不可修改");
        labelBankPhoneNumber.setTextSize(8);
        labelBankPhoneNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelBankPhoneNumber.setTargetView(etBankPhoneNumberLay, 4, LabelView.Gravity.RIGHT_TOP);

        switch1.setClickable(false);
        label1 = new LabelView(this);
        label1.setText("不可修改");
        label1.setTextSize(8);
        label1.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        label1.setTargetView(mLinearLayout, 4, LabelView.Gravity.RIGHT_TOP);

        // setClickable(false) runs after ButterKnife.bind, whose setOnClickListener calls had made
        // these views clickable. Turning it off stops taps from reaching onClick.
        rlFont.setClickable(false);
        labelFont = new LabelView(this);
        labelFont.setText("不可修改");
        labelFont.setTextSize(8);
        labelFont.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelFont.setTargetView(rlFont, 4, LabelView.Gravity.RIGHT_TOP);

        rlBack.setClickable(false);
        labelBack = new LabelView(this);
        labelBack.setText("不可修改");
        labelBack.setTextSize(8);
        labelBack.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelBack.setTargetView(rlBack, 4, LabelView.Gravity.RIGHT_TOP);
        if (!TextUtils.isEmpty(tradingUrl)) {
            rlTradingPic.setClickable(false);
            labelTradingPic = new LabelView(this);
            labelTradingPic.setText("不可修改");
            labelTradingPic.setTextSize(8);
            labelTradingPic.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
            labelTradingPic.setTargetView(rlTradingPic, 4, LabelView.Gravity.RIGHT_TOP);
        }

        etCompanyName.setFocusable(false);
        labelCompanyName = new LabelView(this);
        labelCompanyName.setText("不可修改");
        labelCompanyName.setTextSize(8);
        labelCompanyName.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelCompanyName.setTargetView(etCompanyNameLay, 4, LabelView.Gravity.RIGHT_TOP);

        etTradingNumber.setFocusable(false);
        labelTradingNumber = new LabelView(this);
        labelTradingNumber.setText("不可修改");
        labelTradingNumber.setTextSize(8);
        labelTradingNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelTradingNumber.setTargetView(etTradingNumberLay, 4, LabelView.Gravity.RIGHT_TOP);
        etTradingAddress.setFocusable(false);

        labelTradingAddress = new LabelView(this);
        labelTradingAddress.setText("不可修改");
        labelTradingAddress.setTextSize(8);
        labelTradingAddress.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelTradingAddress.setTargetView(etTradingAddressLay, 4, LabelView.Gravity.RIGHT_TOP);

        tvSumbit.setVisibility(View.GONE);
    }
    // 针对完整进件非OU单商,部分不可修改
    private void focusNoO() {
        // Mode for 完整进件 with flag not "Y" and immediate "Y", splitting the fields the opposite way
        // from focusYesO. Name, ID number, both phones, the bank card and both ID photos are
        // locked and labelled. The switch, trading picture, company name, trading number and
        // address are made editable again, and submit stays visible.
        etAgentName.setFocusable(false);
        labelAgent = new LabelView(this);
        labelAgent.setText("不可修改");
        labelAgent.setTextSize(8);
        labelAgent.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelAgent.setTargetView(etAgentLay, 4, LabelView.Gravity.RIGHT_TOP);
        etCardNumber.setFocusable(false);
        labelCardNumber = new LabelView(this);
        labelCardNumber.setText("不可修改");
        labelCardNumber.setTextSize(8);
        labelCardNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelCardNumber.setTargetView(etCardNumberLay, 4, LabelView.Gravity.RIGHT_TOP);

        etPhoneNumber.setFocusable(false);
        labelPhoneNumber = new LabelView(this);
        labelPhoneNumber.setText("不可修改");
        labelPhoneNumber.setTextSize(8);
        labelPhoneNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelPhoneNumber.setTargetView(etPhoneNumberLay, 4, LabelView.Gravity.RIGHT_TOP);

        etBankNumber.setFocusable(false);
        labelBankNumber = new LabelView(this);
        labelBankNumber.setText("不可修改");
        labelBankNumber.setTextSize(8);
        labelBankNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelBankNumber.setTargetView(etBankNumberLay, 4, LabelView.Gravity.RIGHT_TOP);

        etBankPhoneNumber.setFocusable(false);
        labelBankPhoneNumber = new LabelView(this);
        labelBankPhoneNumber.setText("不可修改");
        labelBankPhoneNumber.setTextSize(8);
        labelBankPhoneNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelBankPhoneNumber.setTargetView(etBankPhoneNumberLay, 4, LabelView.Gravity.RIGHT_TOP);

        switch1.setClickable(true);

        rlFont.setClickable(false);
        labelFont = new LabelView(this);
        labelFont.setText("不可修改");
        labelFont.setTextSize(8);
        labelFont.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelFont.setTargetView(rlFont, 4, LabelView.Gravity.RIGHT_TOP);

        rlBack.setClickable(false);
        labelBack = new LabelView(this);
        labelBack.setText("不可修改");
        labelBack.setTextSize(8);
        labelBack.setBackgroundColor(ContextCompat.getColor(this, R.color.c_999999));
        labelBack.setTargetView(rlBack, 4, LabelView.Gravity.RIGHT_TOP);

        rlTradingPic.setClickable(true);

        etCompanyName.setFocusable(true);
        etTradingNumber.setFocusable(true);
        etTradingAddress.setFocusable(true);
        tvSumbit.setVisibility(View.VISIBLE);
    }


    private void commit() {
        // Copies all eight fields into the str fields, then validates them in order, stopping at
        // the first failure with a toast. The order is name, ID number, phone, bank card, bank
        // phone, then the two ID photo URLs. Company name, trading number, address and the trading
        // picture are not required.
        strAgentName = etAgentName.getText().toString();
        strCardNumber = etCardNumber.getText().toString();
        strMobile = etPhoneNumber.getText().toString();
        strBankNumber = etBankNumber.getText().toString();
        strBankMobile = etBankPhoneNumber.getText().toString();
        strCompanyName = etCompanyName.getText().toString();
        strTradingNumber = etTradingNumber.getText().toString();
        strTradingAddress = etTradingAddress.getText().toString();

        if (TextUtils.isEmpty(strAgentName)) {
            ToastUtils.showShortToast(this, "请输入代理商名称!");
            return;
        }
        if (TextUtils.isEmpty(strCardNumber)) {
            ToastUtils.showShortToast(this, "请输入身份证号!");
            return;
        }
        if (TextUtils.isEmpty(strMobile)) {
            ToastUtils.showShortToast(this, "请输入手机号码!");
            return;
        }
        // Only a minimum length is checked. "0123456789" (10 characters) fails, while any text of
        // 11 or more characters passes, including text with '*', which is swapped out below.
        if (strMobile.length() < 11) {
            ToastUtils.showShortToast(this, "手机号码格式不正确!");
            return;
        }
        if (TextUtils.isEmpty(strBankNumber)) {
            ToastUtils.showShortToast(this, "请输入银行卡号!");
            return;
        }
        if (TextUtils.isEmpty(strBankMobile)) {
            ToastUtils.showShortToast(this, "请输入银行预留手机号码!");
            return;
        }
        if (strBankMobile.length() < 11) {
            ToastUtils.showShortToast(this, "银行预留手机号码格式不正确!");
            return;
        }
        // webStatus is set before the photo checks, so each attempt overwrites it even when commit
        // returns early afterwards.
        if (switch1.isChecked()) {
            webStatus = "Y";
        } else {
            webStatus = "N";
        }
        if (TextUtils.isEmpty(fontUrl)) {
            ToastUtils.showShortToast(this, "请上传身份证正面!");
            return;
        }
        if (TextUtils.isEmpty(backUrl)) {
            ToastUtils.showShortToast(this, "请上传身份证反面!");
            return;
        }
        // A phone field still containing '*' was not retyped, so the stored number from baseInfo
        // is sent instead. When baseInfo is null, the text goes out as typed.
        if (baseInfo != null) {
            if (strMobile.contains("*")) {
                strMobile = baseInfo.getMobileNo();
            }
            if (strBankMobile.contains("*")) {
                strBankMobile = baseInfo.getBankMobile();
            }

        }
        updateMerNew();
    }

    /**
     * Snapshot of the form taken by commit and read by updateMerNew; these fields hold the values
     * from the last commit attempt.
     */
    private String strTradingAddress;//营业地址
    private String strTradingNumber;//营业执照号
    private String strCompanyName;//公司名称
    private String strBankNumber;//银行卡号
    private String strCardNumber;//身份证号
    private String strAgentName;//代理商名称
    private String strBankMobile;
    private String strMobile;
    /**
     * References to the labels the mode methods create. Each call builds a new LabelView and
     * overwrites the reference.
     */
    private LabelView label1;
    private LabelView labelFont;
    private LabelView labelBack;
    private LabelView labelCompanyName;
    private LabelView labelTradingNumber;
    private LabelView labelTradingAddress;
    private LabelView labelTradingPic;
    private LabelView labelAgent;

    private LabelView labelCardNumber;
    private LabelView labelPhoneNumber;
    private LabelView labelBankNumber;
    private LabelView labelBankPhoneNumber;

    private void dispatchTakePictureIntent() {
        // The camera opens only when CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are
        // all granted. Otherwise all three are requested under CAMERA_PERMISSIONS_REQUEST_CODE and
        // no capture starts on this tap.
        if ((ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            // If no activity can handle ACTION_IMAGE_CAPTURE, the tap does nothing.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (intent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File

                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // getUriForFile turns the file into a content URI. The authority string must
                    // match a FileProvider declared for this app, or the call throws.
                    Uri photoURI = FileProvider.getUriForFile(this,
                            "com.sytebex.ycsf.fileprovider",
                            photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // Read and write access is granted to every activity that can resolve the
                    // intent. The camera app writes into the URI it receives through EXTRA_OUTPUT.
                    List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        this.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // The same request code serves all three photo slots; types tells them apart.
                    startActivityForResult(intent, REQUEST_TAKE_PHOTO_FONT);
                }
            }
        } else {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                // The rationale check only adds a toast; the permission request is made either
                // way.
                Toast.makeText(this, "您已经拒绝过一次", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);//自定义的code
        }
    }

    // 创建拍照用的图片文件
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat(
                "yyyyMMdd_HHmmss").format(new Date());
        // createTempFile inserts a random part between this prefix and ".jpg". Two captures within
        // the same second therefore get names like JPEG_<yyyyMMdd_HHmmss>_<random>.jpg that still
        // differ.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Uses the app's own Pictures directory on external storage.
        File storageDir = getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Save the path for uploading after capture
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Which photo slot the next upload fills: 1 is the front, 2 the back and 3 the trading
     * picture. onClick sets it before each capture, and setPostData treats any value other than 1
     * or 2 as the trading slot.
     */
    private int types = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is read from mCurrentPhotoPath rather than from data, because with
        // EXTRA_OUTPUT the camera writes straight to the file. A result other than RESULT_OK
        // uploads nothing.
        if (requestCode == REQUEST_TAKE_PHOTO_FONT && resultCode == RESULT_OK) {
            Logger.i(tag, " upLoadIcon  REQUEST_TAKE_PHOTO");
            setPostData(mCurrentPhotoPath);
        }
    }


    /**
     * The file goes through ImageUtils.getimage before upload. The response data is the stored
     * image URL.
     */
    private void setPostData(String filePath) {
        // The progress dialog opened here is closed on every path of the callback: success, error
        // code and request failure.
        showDialog("");
            File old = ImageUtils.getInstance().getimage(filePath);
        // Uploads only the file, with no parameter map, and uses the application context.
        new BaseOkHttp(getApplicationContext(), FrameConfig.FILE_UPLOAD, null,old) {

            @Override
            public void getData(String body, String code, String msg) throws JSONException {
                Logger.i(tag, body);
                Type type = new TypeToken<Result<String>>() {
                }.getType();
                Result<String> appResult = new Gson().fromJson(body, type);
                // On success, data is the stored image URL. A null URL changes nothing but still
                // closes the dialog.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    String url = appResult.data;
                    if (url != null) {
                        // types is read when the response arrives, not when the upload starts, so
                        // it reflects the slot picked most recently in onClick.
                        if (types == 1) {
                            fontUrl = appResult.data;
                            GlideUtil.loadRoundImage(BaseInfoActivity.this, url, ivFront, 3);
                        } else if (types == 2) {
                            backUrl = appResult.data;
                            GlideUtil.loadRoundImage(BaseInfoActivity.this, url, ivBack, 3);
                        } else {

                            tradingUrl = appResult.data;
                            GlideUtil.loadRoundImage(BaseInfoActivity.this, url, ivTrading, 3);
                        }
                    }
                    dismissDialog();
                } else {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    dismissDialog();
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };
    }

    //提交基本信息
    private void updateMerNew() {
        // Sends the snapshot as a JSON body to UPDATE_MERNEW. On success it posts a MerNewEvent
        // for EventBus subscribers and closes the screen. On a failure code or a request error the
        // form stays open for another attempt.
        Map<String, String> map = new HashMap<>();
        map.put("bankMobile", strBankMobile);
        map.put("bankNo", strBankNumber);
        map.put("businessLicenseNo", strTradingNumber);
        map.put("businessRegisteredAddress", strTradingAddress);
        map.put("id", id);
        map.put("idCardBack", backUrl);
        map.put("idCardFront", fontUrl);
        map.put("idCardNo", strCardNumber);
        map.put("merName", strAgentName);
        // merNo comes from the merchant number MyApplication holds, while merchantNo is the edited
        // record's own number, empty when no dataBean was passed.
        map.put("merNo", MyApplication.getMerchantNo(this));
        map.put("merShortName", strCompanyName);
        map.put("merchantNo", merchantNo);
        map.put("mobileNo", strMobile);
        // registeredAddress carries the trading picture URL, matching requestData, which loads
        // getRegisteredAddress into ivTrading. The typed address goes in
        // businessRegisteredAddress.
        map.put("registeredAddress", tradingUrl);
        map.put("webStatus", webStatus);//代理商的网页Y

        String jsonMap = new Gson().toJson(map);
        // The dialog is shown once the JSON is built and is closed in both callbacks.
        showDialog("");
        new BaseOkHttp(BaseInfoActivity.this, FrameConfig.UPDATE_MERNEW, jsonMap) {

            @Override
            public void getData(String body, String code, String msg) throws JSONException {
                Logger.i(tag, body);
                dismissDialog();
                Type type = new TypeToken<Result<MerNew>>() {
                }.getType();
                Result<MerNew> appResult = new Gson().fromJson(body, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    MerNew merBasicInfo = appResult.data;
                    // The event carries the id and merchant number from the server's reply, with
                    // the id turned into text through String.valueOf.
                    EventBus.getDefault().post(new MerNewEvent(String.valueOf(merBasicInfo.getId()), merBasicInfo.getMerchantNo()));
                    ToastUtils.showShortToast(BaseInfoActivity.this, "提交成功!");
                    finish();
                } else {
                    ToastUtils.showShortToast(BaseInfoActivity.this, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();

            }
        };
    }
}
