/*
 * Drives an identity-card verification screen. A tap on either scan control starts an OCR engine
 * with this activity as its callback. Each side it recognizes is shown, compressed to a file and
 * uploaded, and the front's upload then asks the server to read the name and card number from the
 * stored image and fills the two fields. The apply button checks the shared state gathered along
 * that path (cache, idCardNo, idCardBack and the name) and posts it as JSON. On success it either
 * opens SettleAccountActivity or returns result code 1, depending on the flags the activity was
 * launched with.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.IdCardBean;
import com.sytebex.ycsf.model.NameAuthParamBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.ImageUtils;
import com.sytebex.ycsf.utils.Logger;
import com.belleria.faceu.sdk.common.inf.CommonParam;
import com.belleria.faceu.sdk.common.inf.ErrorCode;
import com.belleria.faceu.sdk.common.inf.IDCardBackInfo;
import com.belleria.faceu.sdk.common.inf.IDCardFrontInfo;
import com.belleria.faceu.sdk.common.inf.IDCardOperation;
import com.belleria.faceu.sdk.common.inf.LivenessCompareInfo;
import com.belleria.faceu.sdk.common.inf.ZQEngineCallback;
import com.belleria.faceu.sdk.inf.OcrEngine;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NameAuthActivity extends BaseActivity implements ZQEngineCallback {
    private String tag = NameAuthActivity.class.getSimpleName();
    ImageView back;
    TextView info;
    ImageView ivFront;
    ImageView ivBack;
    EditText etName;
    ImageView ivScan1;
    EditText etId;
    ImageView ivScan2;
    TextView tvContent;
    TextView tvApply;
    LinearLayout loading;

    /**
     * Read from the launching Intent's flags, not from an extra. Values 1 to 4 send the user on to
     * SettleAccountActivity after success. Any other value returns result code 1 to the caller.
     */
    private int flag;//判断来源
    /**
     * Time of the last apply request that passed postData's throttle. It starts at 0, so the first
     * request always passes.
     */
    private long lastClickTime;
    /**
     * Time of the last scan tap that started OCR, shared by all four scan controls. It also starts
     * at 0.
     */
    private long lastClickTime1;
    /**
     * Both throttles compare a millisecond difference against this value. A second action within 3
     * seconds of the last accepted one is refused.
     */
    private double DELAY = 3000;

    /**
     * 识别结果信息
     */
    private IDCardFrontInfo mIdCardFrontInfo;
    private IDCardBackInfo mIdCardBackInfo;
    /**
     * 用户上传身份证名字
     */
    private String realName;
    /**
     * 用户上传身份证号
     */
    private String idCardNo;
    /**
     * 用户上传身份证正面照片
     */
    private String idCardFront;
    /**
     * 用户上传身份证反面照片
     */
    private String idCardBack;
    /**
     * 身份证正面照片
     */
    private Bitmap frontImage;
    /**
     * 身份证反面照片
     */
    private Bitmap backImage;
    /**
     * 提交信息判断缓存判断
     */
    private int cache;

    /**
     * ocr实例
     */
    private OcrEngine ocrEngine;
    /**
     * 公共配置参数实例
     */
    private CommonParam commonParam;
    /**
     * Ocr配置参数实例
     */
    private IDCardOperation idCardOperation;
    /**
     * 识别模式
     */
    private int idCardOperationMode = 51;
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. init
        // must follow bind because it uses the bound fields.
        setContentView(R.layout.name_auth_item);
        ButterKnife.bind(this);
        verifyStoragePermissions(this);
        init();
        initListener();
    }

    private void initListener() {

    }

    private void init() {
        back.setVisibility(View.VISIBLE);
        info.setText("实名认证");
        Intent intent = getIntent();
        flag = intent.getFlags();
        // Both fields start locked. getInfo later unlocks the name so it can be corrected, while
        // the card number stays locked and comes only from the server's reading of the card.
        etName.setEnabled(false);
        etId.setEnabled(false);
        check();
    }

    /**
     * A fresh random id for each OCR start, handed to the engine in CommonParam.
     */
    private String getTraceId() {
        return UUID.randomUUID().toString();
    }

    /**
     * 设置输入框输入内容
     */
    private void check() {
        //输入限制
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!isChinese(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        // setFilters replaces the field's whole filter array, so this filter is the only one on
        // etName.
        etName.setFilters(new InputFilter[]{filter});
    }

    /**
     * 判断字符是否属于中文相关字符块
     */
    public boolean isChinese(char a) {
        // Accepts CJK ideographs plus several punctuation and full-width blocks. For example, '张'
        // and a full-width 'Ａ' pass, while 'A' and ASCII digits from Basic Latin fail.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(a);
        if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                ||
                block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                ||
                block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                ||
                block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    public void onClick(View view) {
        // One handler for every click wired by the view binder, told apart by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_scan_1:
            case R.id.iv_scan_2:
            case R.id.rl_font:
            case R.id.rl_back:
                // Example: with lastClickTime1 at 0, a tap at 10000 ms passes and sets it to
                // 10000. A tap at 12000 ms gives 2000, which is not above 3000, so it only shows
                // the toast.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime1 > DELAY) {
                    lastClickTime1 = currentTime;
                    auth();
                } else {
                    Toast.makeText(getApplicationContext(), "请勿重复点击", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_apply:
                // Apply needs cache set by a successful scan of either side, a non-empty name, a
                // card number from getInfo and a stored back-image path. If any is missing it
                // stops before the loading view is shown.
                if (!(cache == 1)||TextUtils.isEmpty(etName.getText().toString())||TextUtils.isEmpty(idCardNo)||TextUtils.isEmpty(idCardBack)) {
                    Toast.makeText(getApplicationContext(), "请上传全部资料", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Hidden again by getInfo's response and by postData's response, error or throttle.
                loading.setVisibility(View.VISIBLE);
                NameAuthParamBean nameAuthParamBean=new NameAuthParamBean();
                nameAuthParamBean.idCardFront = idCardFront;
                nameAuthParamBean.idCardBack = idCardBack;
                nameAuthParamBean.idCardNo = idCardNo;
                // The merchant number comes from MyApplication. The name is read from the field,
                // so any edits made after getInfo filled it are what gets sent.
                nameAuthParamBean.merchantNo = MyApplication.getMerchantNo(this);
                nameAuthParamBean.realName = etName.getText().toString();
                String jsonStr = new Gson().toJson(nameAuthParamBean);
                postData(jsonStr);
                break;
            default:
                break;
        }
    }

    /**
     * 启动身份证识别
     */
    private void auth() {
        // A new engine and parameter set are built on every accepted tap. Passing this as the
        // callback routes the results to the notify methods below.
        ocrEngine = new OcrEngine();
        commonParam = new CommonParam();
        commonParam.setContext(this);
        commonParam.setAppKey(FrameConfig.APP_KEY);
        commonParam.setSecretKey(FrameConfig.SECRET_KEY);
        commonParam.setTraceId(getTraceId());
        idCardOperation = new IDCardOperation();
        idCardOperation.setMode(idCardOperationMode);
        idCardOperation.setDisplayText(false);      //是否在实时预览界面实时显示相应的识别信息
        ocrEngine.startOCR(commonParam, idCardOperation, this);
    }

    /**
     * 上传身份证照片
     */
    private void setPostData(File path , final int flags){
        // Uploads one card image with fileType 5, and flags picks the side. 0 stores the returned
        // path in idCardBack; 1 stores it in idCardFront and then calls getInfo, so the server
        // reading starts only after the front upload succeeds. A failed reply shows the server
        // message, and onErrorText does nothing.
        Map<String,String> params=new HashMap<>();
        params.put("fileType","5");
        new BaseOkHttp(getApplicationContext(),FrameConfig.FILE_UPLOAD,params,path){
            @Override
            public void getData(String data, String code, String message) throws JSONException {
                Logger.i(tag,data);
                // The body is parsed before the code is checked, so a reply that is not JSON
                // throws here whatever its code.
                JSONObject jsonObject=new JSONObject(data);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    if (flags == 0){
                        idCardBack= jsonObject.getString("data");
                    }else if (flags == 1){
                        idCardFront = jsonObject.getString("data");
                        getInfo();
                    }
                } else {
                    Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    /**
     * 获取信息
     */
    private void getInfo() {
        // Asks the server to read the card at the stored front path. On success it keeps the name
        // and number in realName and idCardNo, shows them, unlocks the name field and puts the
        // cursor after its last character. On failure it shows the message.
        Map<String,String> maps = new HashMap<>();
        maps.put("imagePath",idCardFront);
        Logger.i(tag,idCardFront);
        new BaseOkHttp(getApplicationContext(), FrameConfig.ID_CARD_OCR,maps) {
            @Override
            public void getData(String data, String code, String message) throws JSONException {
                Logger.i(tag,data);
                // The loading view is hidden for every reply, success or not.
                loading.setVisibility(View.GONE);
                Gson gson = new Gson();
                Type type = new TypeToken<Result<IdCardBean>>(){}.getType();
                Result<IdCardBean> result= gson.fromJson(data,type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    IdCardBean idCardBean = result.data;
                    realName = idCardBean.getName();
                    idCardNo = idCardBean.getIdNo();
                    etName.setText(realName);
                    etId.setText(idCardNo);
                    etName.setEnabled(true);
                    etName.setSelection(realName.length());
                } else {
                    Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    /**
     * 请求实名认证服务
     */
    private void postData(final String jsonStr) {
        // Has its own 3-second throttle on lastClickTime, separate from the scan throttle.
        // Example: an accepted apply at 20000 ms and another at 21500 ms give 1500, so the second
        // hides the loading view and shows the repeat-click toast without sending a request.
        Logger.i(tag,jsonStr);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > DELAY) {
            lastClickTime = currentTime;
            new BaseOkHttp(this, FrameConfig.NAME_AUTHENTICATION, jsonStr) {
                @Override
                public void getData(String data, String code, String message) throws JSONException {
                    Logger.i(tag, data);
                    loading.setVisibility(View.GONE);
                    if (FrameConfig.SUCCESS_CODE.equals(code)) {
                        Toast.makeText(getApplicationContext(), "实名认证成功！", Toast.LENGTH_SHORT).show();
                        // Flags 1 to 4 pass straight on as the new activity's flags, and any other
                        // value returns result code 1. The screen finishes in both cases, but it
                        // stays open after a failed code so the user can retry.
                        if(flag==1||flag==2||flag==3||flag==4){
                            Intent intent=new Intent(NameAuthActivity.this, SettleAccountActivity.class);
                            intent.setFlags(flag);
                            startActivity(intent);
                        }else {
                            setResult(1);
                        }
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onErrorText(Exception e) {
                    // Hides the loading view after a request error so the screen is not left
                    // blocked.
                    loading.setVisibility(View.GONE);
                }
            };
        }else {
            loading.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "请勿重复点击", Toast.LENGTH_SHORT).show();
        }
    }

    //重写SDK回调接口
    @Override
    public void notifyEngineError(int i, String message, String s1) {
        // Shows the engine's message and changes no state.
        ToastUtils.showShortToast(this,message);
    }

    @Override
    public void notifyIDCardFrontResult(int errorCode, String traceId, String str, String str1, IDCardFrontInfo idCardFrontInfo) {
        // The recognition info is kept even when recognition fails. On success the card image is
        // shown, cache is set, and the image is compressed to a file and uploaded as the front
        // (flags 1).
        mIdCardFrontInfo = idCardFrontInfo;
        if (errorCode != ErrorCode.SUCCESS.getCode()) {
            ToastUtils.showShortToast(this,"身份证正面识别失败");
        }else{
            frontImage = idCardFrontInfo.getCardImage();
            isFirst = true;
            // Either side's success sets this, so a single successful scan satisfies the cache
            // part of the apply check.
            cache=1;
            ivFront.setImageBitmap(frontImage);
            setPostData(ImageUtils.getFilecompressImage(frontImage,"frontImage"),1);
        }
    }

    @Override
    public void notifyIDCardFrontModifyResult(int i, String s, String s1, String s2, String s3, String s4) {

    }

    @Override
    public void notifyIDCardBackResult(int errorCode, String traceId, String str, String str1, IDCardBackInfo idCardBackInfo) {
        // Works like the front result, but the upload uses flags 0, so only idCardBack is filled
        // and getInfo is not called.
        mIdCardBackInfo = idCardBackInfo;
        if (errorCode != ErrorCode.SUCCESS.getCode()) {
            ToastUtils.showShortToast(this,"身份证反面识别失败");
        }else{
            backImage = idCardBackInfo.getCardImage();
            isFirst = true;
            cache=1;
            ivBack.setImageBitmap(backImage);
            setPostData(ImageUtils.getFilecompressImage(backImage,"backImage"),0);


        }
    }
    @Override
    public void notifyLivenessCompareResult(int i, String s, String s1, String s2, LivenessCompareInfo livenessCompareInfo) {

    }
}
