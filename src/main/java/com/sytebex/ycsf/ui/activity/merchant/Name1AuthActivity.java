/*
 * Collects a real-name verification: ID card front and back photos, a name and an ID number, then
 * submits them as JSON. Tapping a photo area records which side in picType and opens the picker.
 * The picked image returns through onActivityResult, and setPostData uploads it, storing the
 * server path in frontPic or backPic. commit validates the four inputs and postData sends them,
 * refusing repeats within 3 seconds. On success, the screen either continues to
 * SettleAccountActivity with the flag from its launching Intent, or sets result 1 and closes.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.sytebex.ycsf.model.NameAuthParamBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.GlideUtil;
import com.sytebex.ycsf.utils.ImageUtils;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.view.PhotographAndPhotoAlbum;

import java.io.File;
import java.lang.reflect.Type;

import org.json.JSONException;

public class Name1AuthActivity extends BaseActivity {

    ImageView back;
    TextView info;
    View vLine;
    ImageView ivFront;
    ImageView ivBack;
    TextView left;
    TextView rightText;
    ImageView rightImage;
    RelativeLayout right;
    RelativeLayout rlTitle;
    RelativeLayout rlFont;
    RelativeLayout rlBack;
    EditText etName;
    EditText etId;
    TextView tvApply;
    private String tag = "Name1AuthActivity";

    //图片的类型  ：身份证正面  0  ； 反面 1
    private int picType = 0;
    /**
     * Server paths of the uploaded photos; they stay empty until an upload succeeds, and commit
     * refuses to submit while either is empty.
     */
    private String frontPic = "";
    private String backPic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_auth_item1);
        ButterKnife.bind(this);
        //动态获取权限
        verifyStoragePermissions(this);

        init();
    }


    /**
     * picType is set before the picker opens, so the upload that follows knows which side it is
     * for.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_font:
                picType = 0;
                PhotographAndPhotoAlbum.showPhotoPop(this);
                break;
            case R.id.rl_back:
                picType = 1;
                PhotographAndPhotoAlbum.showPhotoPop(this);
                break;
            case R.id.tv_apply:
                commit();
                break;
        }
    }

    /**
     * Checks run in this order: front photo, back photo, name, ID number. The first missing one
     * shows a toast and stops. The text is not trimmed, so a name of " " passes.
     */
    private void commit() {
        String name = etName.getText().toString();
        String id = etId.getText().toString();
        if (TextUtils.isEmpty(frontPic)) {
            ToastUtils.showShortToast(this, "请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(backPic)) {
            ToastUtils.showShortToast(this, "请上传身份证反面照片");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShortToast(this, "请输入身份证号码");
            return;
        }
        NameAuthParamBean paramBean = new NameAuthParamBean();
        paramBean.idCardFront = frontPic;
        paramBean.idCardBack = backPic;
        paramBean.idCardNo = id;
        paramBean.merchantNo = MyApplication.getMerchantNo(this);
        paramBean.realName = name;
        Gson gson = new Gson();
        String requestStr = gson.toJson(paramBean);
        postData(requestStr);
    }

    /**
     * Local path of the image just picked, read by setPostData.
     */
    private String url;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 takes the path stored in PhotographAndPhotoAlbum.mCurrentPhotoPath;
        // request code 2 converts the returned Uri, so data must be non-null there. Other codes
        // and cancelled results are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            url = PhotographAndPhotoAlbum.mCurrentPhotoPath;
            setPostData();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            url = ImageUtils.convertIconToString(this, data.getData());
            setPostData();
        }
    }

    private void setPostData() {
        File file = ImageUtils.getInstance().getimage(url);

        // Uploads the image with no params. picType is captured when the upload starts, so a later
        // pick cannot change which side the response belongs to.
        final int uploadType = picType;
        new BaseOkHttp(this.getApplicationContext(), FrameConfig.FILE_UPLOAD, null, file) {
            @Override
            public void getData(String apiResult, String status, String msg) throws JSONException {
                Logger.i(tag, apiResult);
                Type type = new TypeToken<Result<String>>() {
                }.getType();
                Result<String> uploadResult = new Gson().fromJson(apiResult, type);
                if (FrameConfig.SUCCESS_CODE.equals(status)) {
                    String filePath = uploadResult.data;
                    // A null path leaves the previous photo and its path unchanged.
                    if (filePath != null) {
                        if (uploadType == 0) {
                            frontPic = filePath;
                            GlideUtil.loadImage(Name1AuthActivity.this, frontPic, ivFront);
                        } else {
                            backPic = filePath;
                            GlideUtil.loadImage(Name1AuthActivity.this, backPic, ivBack);
                        }
                    }
                } else {
                    // Application context is used for the toast, so it can still show if the
                    // activity has closed.
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {
            }
        };
    }

    private long lastClickTime;
    /**
     * Submissions within 3000 ms of the last accepted one are refused with a toast. lastClickTime
     * is set before the request is sent, so a request the server rejects still blocks a retry for
     * that window; a network error clears it so the user can retry at once.
     */
    private double DELAY = 3000;

    private void init() {
        back.setVisibility(View.VISIBLE);
        info.setText("实名认证");
        // The flag comes from the launching Intent's flags, as set by MyWalletActivity (2, 3 or
        // 4), and is 0 when the Intent carries no flags.
        flag = getIntent().getFlags();
    }

    /**
     * Values 1 to 4 send the user on to SettleAccountActivity after success; any other value
     * returns result 1 to the caller.
     */
    private int flag = 0;

    private void postData(final String requestStr) {
        Logger.i(tag, requestStr);
        long currentTime = System.currentTimeMillis();
        // The comparison is strict: with lastClickTime at 10000 and now at 13000, the difference
        // of 3000 is refused, while 13001 is accepted. The first submit always passes because
        // lastClickTime starts at 0.
        if (currentTime - lastClickTime > DELAY) {
            lastClickTime = currentTime;
            new BaseOkHttp(this, FrameConfig.NAME_AUTHENTICATION, requestStr) {
                @Override
                public void getData(String apiResult, String status, String msg) throws JSONException {
                    Logger.i(tag, apiResult);
                    if (FrameConfig.SUCCESS_CODE.equals(status)) {
                        Toast.makeText(getApplicationContext(), "实名认证成功！", Toast.LENGTH_SHORT).show();


                        if (flag == 1 || flag == 2 || flag == 3 || flag == 4) {
                            Intent intent = new Intent(Name1AuthActivity.this, SettleAccountActivity.class);
                            intent.setFlags(flag);
                            startActivity(intent);
                        } else {
                            // The caller sees result code 1 in its onActivityResult.
                            setResult(1);
                        }
                        // Both branches close this screen after a success; only the failure path
                        // keeps it open.
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onErrorText(Exception e) {
                    lastClickTime = 0;
                }
            };
        } else {
            // A repeat tap inside the window sends nothing and only shows this toast.
            Toast.makeText(getApplicationContext(), "请勿重复点击", Toast.LENGTH_SHORT).show();
        }
    }


}
