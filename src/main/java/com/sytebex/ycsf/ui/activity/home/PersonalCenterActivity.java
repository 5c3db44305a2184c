/*
 * Shows the signed-in merchant's profile and lets them replace their avatar. onCreate binds views,
 * fills the phone and merchant number from MyApplication, then asks the server for verification
 * status to fill the name, masked ID and masked card number. Tapping the avatar row opens a bottom
 * sheet. The camera or gallery result comes back through onActivityResult, which stores a path in
 * url and uploads that file with setPostData; on success the returned address is shown and passed
 * with the phone to uploadAvatar. photoFile and mCurrentPhotoPath are set just before the camera
 * launches and are read when it returns.
 */
package com.sytebex.ycsf.ui.activity.home;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AuthStatusBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.UpLoadAvatar;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.CommonUtils;
import com.sytebex.ycsf.utils.GlideUtil;
import com.sytebex.ycsf.utils.HideDataUtil;
import com.sytebex.ycsf.utils.ImageUtils;
import com.sytebex.ycsf.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class PersonalCenterActivity extends BaseActivity {

    /**
     * Assigned by the generated binder from the layout; null until ButterKnife.bind runs and again
     * after unbind.
     */
    LinearLayout llRoot;
    ImageView back;
    TextView info;
    ImageView userIcon;
    RelativeLayout rlIcon;
    TextView tvName;
    TextView tvUsername;
    TextView tvInviteCode;
    TextView tvIdCard;
    TextView tvBank;

    private String tag = "PersonalCenterActivity";
    /**
     * These request codes tell camera and gallery results apart in onActivityResult, and the two
     * permission requests from each other.
     */
    public static final int REQUEST_TAKE_PHOTO = 1;
    public static final int REQUEST_TAKE_PIC = 2;
    public static final int CAMERA_PERMISSIONS_REQUEST_CODE = 444;
    public static final int STORAGE_PERMISSIONS_REQUEST_CODE = 555;
    private File photoFile;
    /**
     * Absolute path of the last file created for the camera; it outlives the camera launch so
     * onActivityResult can read it.
     */
    private String mCurrentPhotoPath;
    /**
     * Path handed to setPostData, set by whichever picker branch of onActivityResult ran.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_center_item);
        // Must come before init, which writes into the bound views.
        ButterKnife.bind(this);
        verifyStoragePermissions(this);

        init();
        initData();
        // Supplied by the caller through startActivity; TextUtils.isEmpty treats null and an empty
        // string alike, so both fall back to the default drawable.
        String avatar = getIntent().getStringExtra("avatar");

        if (TextUtils.isEmpty(avatar)) {
            userIcon.setImageResource(R.drawable.mine_icon_default);
        } else {
            GlideUtil.loadCircleImage(this, avatar, userIcon);
        }
    }

    private void init() {
        back.setVisibility(View.VISIBLE);
        info.setText("个人中心");
        tvUsername.setText(CommonUtils.changeTel(MyApplication.getPhone(getApplicationContext())));
        tvInviteCode.setText(MyApplication.getMerchantNo(getApplicationContext()));
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("merchantNo", MyApplication.getMerchantNo(getApplicationContext()));

        // Posts the merchant number to the status endpoint; the anonymous subclass receives the
        // raw body plus a separate status and message in getData.
        new BaseOkHttp(getApplicationContext(), FrameConfig.GET_STATUS, map) {
            @Override
            public void getData(String data, String status, String msg) throws JSONException {
                Logger.i(tag, data);
                Type type1 = new TypeToken<Result<AuthStatusBean>>() {
                }.getType();
                // The body is parsed before the status check, so only a success status uses
                // result.data; on any other status the name, ID and bank views keep their layout
                // text.
                Result<AuthStatusBean> result = new Gson().fromJson(data, type1);
                if (FrameConfig.SUCCESS_CODE.equals(status)) {
                    AuthStatusBean authStatusBean = result.data;
                    String nameStatus = authStatusBean.getNameStatus();
                    String cardStatus = authStatusBean.getCardStatus();
                    String name = authStatusBean.getName();
                    String idNo = authStatusBean.getIdNo();
                    String cardNo = authStatusBean.getCardNo();

                    // Name and ID are shown only when nameStatus is exactly "Y"; any other value,
                    // including null, puts the not-verified text in both views.
                    if ("Y".equals(nameStatus)) {
                        tvName.setText(name);
                        // Keeps the first 6 and last 4 characters of an 18-character ID, so
                        // 123456789012345678 becomes 123456********5678; an ID that does not
                        // contain this pattern is shown unchanged.
                        String replace = idNo.replaceAll("(\\d{6})\\d{8}(\\w{4})", "$1********$2");
                        tvIdCard.setText(replace);
                    } else {
                        tvName.setText("未实名");
                        tvIdCard.setText("未实名");
                    }

                    // The card number is masked by HideDataUtil only when cardStatus is "Y";
                    // otherwise the not-bound text is shown.
                    if ("Y".equals(cardStatus)) {
                        tvBank.setText(HideDataUtil.hideCardNo(cardNo));
                    } else {
                        tvBank.setText("未绑定");
                    }
                }
            }

            // Request failures are ignored here, leaving the views as the layout and init set
            // them.
            @Override
            public void onErrorText(Exception e) {
            }
        };
    }

    /**
     * Entry point for callers; the avatar string travels as the "avatar" extra that onCreate
     * reads.
     */
    public static void startActivity(Context context, String avatar) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        intent.putExtra("avatar", avatar);
        context.startActivity(intent);
    }

    /**
     * Target of the binder's debounced listeners; any other view ID does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_icon:
                showSelectAvatarDialog();
                break;
        }
    }

    private void showSelectAvatarDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.item_avatar_dialog, null);

        // The dialog is themed transparent and stretched to full width; its window animation and
        // position are set before show so the sheet appears with them.
        final Dialog avatarDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        avatarDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = avatarDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Offsets the window vertically by the full display height, pushing the sheet toward the
        // bottom edge; onWindowAttributesChanged then applies these values.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        avatarDialog.onWindowAttributesChanged(wl);
        avatarDialog.setCanceledOnTouchOutside(true);
        avatarDialog.show();
        //初始化控件
        TextView takePic = (TextView) view.findViewById(R.id.tv_take_pic);
        TextView fromGallery = (TextView) view.findViewById(R.id.tv_from_gallery);
        TextView cancel = (TextView) view.findViewById(R.id.btn_cancle);

        // Each choice starts its action and then dismisses the sheet; the picked image arrives
        // later in onActivityResult.
        fromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpenPic();
                avatarDialog.dismiss();
            }
        });
        takePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchTakePictureIntent();
                avatarDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatarDialog.dismiss();
            }
        });

    }

    /**
     * Needs both camera and storage read permission; if either is missing, both are requested with
     * CAMERA_PERMISSIONS_REQUEST_CODE and the camera is not opened in this call.
     */
    private void dispatchTakePictureIntent() {
        // 如果有权限的话直接调用相机
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Proceeds only when some app can handle the capture intent; otherwise nothing
            // happens.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                try {
                    this.photoFile = createImageFile();
                } catch (IOException ex) {
                    //  Error occurred while creating the File

                }
                File photoFile = this.photoFile;
                // Continue only if a File is available
                if (photoFile != null) {
                    // The authority string must match the FileProvider declared for the app or
                    // getUriForFile throws; the content URI lets the camera app write into this
                    // app's private Pictures folder.
                    Uri photoURI = FileProvider.getUriForFile(this, "com.sytebex.ycsf.fileprovider", photoFile);

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    List<ResolveInfo> resInfoList = getPackageManager()
                            .queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    // Grants read and write on the URI to every activity that can resolve the
                    // intent, because the chosen camera app must write the photo through it.
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, photoURI,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
                }
            }
        } else {
            // The rationale check is true only after an earlier refusal, so the toast appears on
            // repeat requests; the permission request is made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                Toast.makeText(this, "您已经拒绝过一次", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * The gallery needs only storage read permission; without it, the request is made and the
     * picker is not opened in this call.
     */
    private void setOpenPic() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请存储权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            //跳转相册
            Intent i = new Intent(Intent.ACTION_PICK,
                    null);
            // ACTION_PICK over the external image collection limits the picker to images; the
            // chosen item's URI comes back as the result data.
            i.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(i, REQUEST_TAKE_PIC);
        }
    }

    /**
     * 创建图片文件位置
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The timestamped prefix plus the random part createTempFile adds keeps names unique
        // within one second, giving JPEG_yyyyMMdd_HHmmss_ followed by digits and .jpg; the path is
        // kept for onActivityResult.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataa) {
        super.onActivityResult(requestCode, resultCode, dataa);

        // Cancelled or failed results fall through both checks and upload nothing.
        if ((requestCode == REQUEST_TAKE_PHOTO) && (resultCode == RESULT_OK)) {
            // The camera wrote into the file made by createImageFile, so that saved path is the
            // photo.
            url = mCurrentPhotoPath;
            Logger.i(tag, " upLoadIcon  REQUEST_TAKE_PHOTO");
            // 调用上传头像方法
            setPostData();
        }
        if ((requestCode == REQUEST_TAKE_PIC) && (resultCode == RESULT_OK)) {

            // For a gallery pick the selected image is the intent's data URI, which ImageUtils
            // turns into the string stored as url.
            Uri data = dataa.getData();
            Logger.i(tag, data + "   相册");
            url = ImageUtils.convertIconToString(this, data);
            // 调用上传头像方法
            setPostData();
        }
    }

    private void setPostData() {
        // ImageUtils supplies the File to send from url; the request passes null for the field map
        // and carries only that file.
        File imageFile = ImageUtils.getInstance().getimage(url);
        new BaseOkHttp(getApplicationContext(), FrameConfig.FILE_UPLOAD, null, imageFile) {

            @Override
            public void getData(String data, String status, String msg) throws JSONException {
                Logger.i(tag, data);
                Type type1 = new TypeToken<Result<String>>() {
                }.getType();
                Result<String> result = new Gson().fromJson(data, type1);

                // On success result.data is the stored image address, and a null address skips
                // both the display and the avatar update; any other status toasts the server's
                // message.
                if (FrameConfig.SUCCESS_CODE.equals(status)) {
                    String image = result.data;
                    // 设置头像地址
                    if (image != null) {
                        GlideUtil.loadCircleImage(PersonalCenterActivity.this, image, userIcon);
                        // 请求Post接口 跟新头像
                        uploadAvatar(image);
                    }
                } else {
                    Toast.makeText(PersonalCenterActivity.this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {
            }
        };
    }

    private void uploadAvatar(String image) {
        // The address and the user's phone are serialized with Gson into the JSON body sent to the
        // update endpoint.
        UpLoadAvatar upLoadBankBean = new UpLoadAvatar(image, MyApplication.getPhone(getApplicationContext()));
        String str = new Gson().toJson(upLoadBankBean);

        // The reply body is not parsed; only the status chooses between the success and failure
        // toasts.
        new BaseOkHttp(PersonalCenterActivity.this, FrameConfig.UPDATE_AVATAR, str) {
            @Override
            public void getData(String data, String status, String msg) throws JSONException {
                Logger.i(tag, data);
                if (FrameConfig.SUCCESS_CODE.equals(status)) {
                    Toast.makeText(PersonalCenterActivity.this, "头像上传成功！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PersonalCenterActivity.this.getApplicationContext(), "头像上传失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {
            }
        };
    }

}
