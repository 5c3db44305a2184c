/*
 * Shows the ID card text and images captured earlier, lets the user correct the name and, when
 * allowed, the ID number, then either hands off to the liveness screen or ends the flow. onCreate
 * reads the parameters and card text from the intent extras and uses idCardOperation to choose
 * which card sides and info blocks are visible. onClick and onBackPressed only set flags
 * (modifyName, modifyIdNo, useCancel, sendCloseCommand, closeSdkType, closeErrorCode) and call
 * finish. onDestroy turns those flags into tracking events through resultPage and sends a close
 * report when sendCloseCommand is set, so every exit path must set its flags before finish.
 */
package com.belleria.faceu.sdk.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belleria.faceu.sdk.common.BitmapInstance;
import com.belleria.faceu.sdk.common.R;
import com.belleria.faceu.sdk.common.api.BusinessCloseAsyncTask;
import com.belleria.faceu.sdk.common.dialog.SureAndCancelDialog;
import com.belleria.faceu.sdk.common.inf.CommonEngine;
import com.belleria.faceu.sdk.common.inf.ErrorCode;
import com.belleria.faceu.sdk.common.inf.TrackEventBean;
import com.belleria.faceu.sdk.common.inf.TrackEventList;
import com.belleria.faceu.sdk.common.model.IDCardText;
import com.belleria.faceu.sdk.common.model.SpecifyParms;
import com.belleria.faceu.sdk.common.tool.IdCardUtil;

public class ZQCardInfoActivity extends Activity implements View.OnClickListener {

    private EditText mEtName;
    private EditText mEtCardNo;
    private boolean mAuth;
    /**
     * mOcr_Check_side is derived from idCardOperation in onCreate: 1 shows only the front card
     * layout, 2 only the back, 3 both.
     */
    private int idCardOperation, mOcr_Check_side;
    /**
     * mIsStrench tracks whether the extra-info panel is expanded; it starts false, so the first
     * tap on load-more expands it.
     */
    private boolean mOcr_head_display, mIsOCRFirst, mIsModifyIdNo, mIsStrench;
    //身份证正反面信息
    private IDCardText mIdCardText;
    private SpecifyParms mSpecifyParms;
    private LinearLayout mLl_other_info;
    private TextView mTv_loadmore;
    private ImageView mIv_loadmore;
    /**
     * Captured in onCreate and reported by resultPage as the start time of the "result_page"
     * event.
     */
    private Long mStartTime;
    /**
     * Set only on paths that end the flow here; the hand-off to the liveness screen leaves it
     * false, so onDestroy sends no close report in that case.
     */
    protected boolean sendCloseCommand = false;
    /**
     * Written as the event status of "sdk_close" in onDestroy; confirm paths set 4 and cancel
     * paths set 1.
     */
    private int closeSdkType = 4;
    /**
     * Empty unless the user cancels; onDestroy attaches it to the close event only when it is
     * non-empty.
     */
    protected String closeErrorCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.ac_zq_cardinfo);
        mStartTime = System.currentTimeMillis();
        LinearLayout ll_back = (LinearLayout) findViewById(R.id.ll_back);
        LinearLayout ll_card_front = (LinearLayout) findViewById(R.id.ll_card_front);
        LinearLayout ll_card_back = (LinearLayout) findViewById(R.id.ll_card_back);
        ImageView ocr_id_card = (ImageView) findViewById(R.id.ocr_id_card);
        ImageView ocr_id_card_back = (ImageView) findViewById(R.id.ocr_id_card_back);
        mLl_other_info = (LinearLayout) findViewById(R.id.ll_other_info);
        RelativeLayout rl_header = (RelativeLayout) findViewById(R.id.rl_header);
        ImageView iv_header = (ImageView) findViewById(R.id.iv_header);
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtCardNo = (EditText) findViewById(R.id.tv_cardno);
        TextView tv_gender = (TextView) findViewById(R.id.tv_gender);
        TextView tv_nation = (TextView) findViewById(R.id.tv_nation);
        TextView tv_birth = (TextView) findViewById(R.id.tv_birth);
        TextView tv_address = (TextView) findViewById(R.id.tv_address);
        TextView tv_police = (TextView) findViewById(R.id.tv_police);
        TextView tv_enddate = (TextView) findViewById(R.id.tv_enddate);
        LinearLayout ll_back_info = (LinearLayout) findViewById(R.id.ll_back_info);
        LinearLayout ll_ed_name = (LinearLayout) findViewById(R.id.ll_ed_name);
        LinearLayout ll_ed_card = (LinearLayout) findViewById(R.id.ll_ed_card);
        LinearLayout ll_loadmore = (LinearLayout) findViewById(R.id.ll_loadmore);
        mTv_loadmore = (TextView) findViewById(R.id.tv_loadmore);
        mIv_loadmore = (ImageView) findViewById(R.id.iv_loadmore);
        TextView tv_sure = (TextView) findViewById(R.id.tv_sure);
        LinearLayout ll_front_info1 = (LinearLayout) findViewById(R.id.ll_front_info1);
        LinearLayout ll_front_info2 = (LinearLayout) findViewById(R.id.ll_front_info2);
        ll_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        ll_loadmore.setOnClickListener(this);
        ll_ed_name.setOnClickListener(this);
        ll_ed_card.setOnClickListener(this);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // The keys must match the ones the caller used; the same "specify_parms" key is reused
        // when forwarding to the liveness screen.
        mSpecifyParms = (SpecifyParms) bundle.getSerializable("specify_parms");
        mIdCardText = (IDCardText) bundle.getSerializable("idcardtext");
        // Text fields are filled only when card text was passed; otherwise they keep their layout
        // defaults.
        if (mIdCardText != null) {
            mEtName.setText(mIdCardText.getName());
            tv_gender.setText(mIdCardText.getGender());
            tv_address.setText(mIdCardText.getAddress());
            tv_birth.setText(mIdCardText.getBirth());
            tv_nation.setText(mIdCardText.getRace());
            mEtCardNo.setText(mIdCardText.getIdNo());
            tv_police.setText(mIdCardText.getIssuedBy());
            tv_enddate.setText(mIdCardText.getValidDate());
        }
        if (mSpecifyParms != null) {
            mAuth = mSpecifyParms.isAuth();
            mOcr_head_display = mSpecifyParms.isOcr_head_display();
            idCardOperation = mSpecifyParms.getIdCardOperation();
            mIsOCRFirst = mSpecifyParms.isOcr_first();
            mIsModifyIdNo = mSpecifyParms.isModifyIdNo();
        }
        // The same mIsModifyIdNo flag also gates ID number validation and the ID number change
        // report in onClick.
        if (mIsModifyIdNo) {
            ll_ed_card.setVisibility(View.VISIBLE);
        } else {
            ll_ed_card.setVisibility(View.GONE);
        }
        // Example: idCardOperation 16 gives side 2, so the front layout is hidden below; 51 falls
        // to side 3 and both sides stay visible.
        if (idCardOperation == 1 || idCardOperation == 3) {
            mOcr_Check_side = 1;
        } else if (idCardOperation == 16 || idCardOperation == 48) {
            mOcr_Check_side = 2;
        } else {
            mOcr_Check_side = 3;
        }
        // Images come from a per-order cache keyed by zqOrderId; any of them may be null, in which
        // case the matching ImageView is left unchanged.
        Bitmap frontBitmap = BitmapInstance.getInstance(mSpecifyParms.getZqOrderId()).getFrontBitmap();
        Bitmap backBitmap = BitmapInstance.getInstance(mSpecifyParms.getZqOrderId()).getBackBitmap();
        Bitmap faceBitmap = BitmapInstance.getInstance(mSpecifyParms.getZqOrderId()).getFaceBitmap();
        boolean isAuth = mAuth;
        // Only auth together with OCR-first gets the "next step, liveness" label, matching the one
        // branch in onClick that opens the liveness screen.
        if (isAuth) {
            if (mIsOCRFirst) {
                tv_sure.setText("下一步,活体检测");
            } else {
                tv_sure.setText("确认");
            }
        } else {
            tv_sure.setText("确认");
        }
        if (frontBitmap != null) ocr_id_card.setImageBitmap(frontBitmap);
        if (backBitmap != null) ocr_id_card_back.setImageBitmap(backBitmap);
        // The portrait header is shown only when the display flag is on and a face bitmap exists.
        if (mOcr_head_display) {
            if (faceBitmap != null) {
                rl_header.setVisibility(View.VISIBLE);
                iv_header.setImageBitmap(faceBitmap);
            } else {
                rl_header.setVisibility(View.GONE);
            }
        } else {
            rl_header.setVisibility(View.GONE);
        }
        if (mOcr_Check_side == 1) {
            ll_card_back.setVisibility(View.GONE);
        } else if (mOcr_Check_side == 2) {
            ll_card_front.setVisibility(View.GONE);
        }
        // 51 reveals the back-side info block; 48 shows only the other-info block and hides both
        // front rows and the load-more toggle; any other value hides the back-side info.
        if (idCardOperation == 51) {
            ll_back_info.setVisibility(View.VISIBLE);
        } else if (idCardOperation == 48) {
            mLl_other_info.setVisibility(View.VISIBLE);
            ll_front_info1.setVisibility(View.GONE);
            ll_front_info2.setVisibility(View.GONE);
            ll_loadmore.setVisibility(View.GONE);
        } else {
            ll_back_info.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_sure) {
            // Marks this exit as a confirmation, so resultPage records "result_page" with status
            // "2".
            useCancel = false;
            // With operation 48 there are no editable fields to check, so confirm just closes with
            // type 4.
            if (idCardOperation != 48) {
                String name = mEtName.getText().toString().trim();
                String cardNo = mEtCardNo.getText().toString().trim();
                // Validation blocks only when ID editing is allowed; with editing disabled an
                // invalid number still passes.
                if (!IdCardUtil.isValidIdCardNo(cardNo) && mIsModifyIdNo) {
                    Toast.makeText(this, "身份证号有误，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Auth with OCR-first forwards the same parameters to the liveness screen without
                // setting sendCloseCommand; every other case closes with type 4.
                if (mAuth) {
                    if (mIsOCRFirst) {
                        Intent intent = new Intent(this, ZQFaceLivenessActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("specify_parms", mSpecifyParms);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    } else {
                        closeSdkType = 4;
                        sendCloseCommand = true;
                        finish();
                    }
                } else {

                    closeSdkType = 4;
                    sendCloseCommand = true;
                    finish();
                }
                // These checks run after finish(); finish only schedules destruction, so the flags
                // are set before onDestroy reads them.
                if (!name.equals(mIdCardText.getName())) {
                    modifyName = true;
                }
                if (!cardNo.equals(mIdCardText.getIdNo()) && mIsModifyIdNo) {
                    modifyIdNo = true;
                }
                // Both changed gives one callback carrying both values; otherwise each changed
                // field gets its own callback with "" for the other, e.g. only the name changed
                // sends (name, "").
                if (modifyName && modifyIdNo) {
                    CommonEngine.zqEngineCallback.notifyIDCardFrontModifyResult(ErrorCode.SUCCESS.getCode(), ErrorCode.SUCCESS.getErrorDesp(), ErrorCode.SUCCESS.getErrorDetail(), mSpecifyParms.getZqOrderId(), name, cardNo);
                } else {
                    if (modifyName) {
                        CommonEngine.zqEngineCallback.notifyIDCardFrontModifyResult(ErrorCode.SUCCESS.getCode(), ErrorCode.SUCCESS.getErrorDesp(), ErrorCode.SUCCESS.getErrorDetail(), mSpecifyParms.getZqOrderId(), name, "");
                    }
                    if (modifyIdNo) {
                        CommonEngine.zqEngineCallback.notifyIDCardFrontModifyResult(ErrorCode.SUCCESS.getCode(), ErrorCode.SUCCESS.getErrorDesp(), ErrorCode.SUCCESS.getErrorDetail(), mSpecifyParms.getZqOrderId(), "", cardNo);
                    }
                }
            } else {
                closeSdkType = 4;
                sendCloseCommand = true;
                finish();
            }

        } else if (i == R.id.ll_loadmore) {
            // Each tap flips the state and swaps the panel visibility, label and arrow icon
            // together.
            mIsStrench = !mIsStrench;
            if (mIsStrench) {
                mLl_other_info.setVisibility(View.VISIBLE);
                mTv_loadmore.setText("收起更多");
                mIv_loadmore.setImageDrawable(getResources().getDrawable(R.drawable.ic_strench_up));
            } else {
                mLl_other_info.setVisibility(View.GONE);
                mTv_loadmore.setText("查看更多");
                mIv_loadmore.setImageDrawable(getResources().getDrawable(R.drawable.ic_strench_down));
            }

        } else if (i == R.id.ll_back) {
            // Marks this exit as a cancel (status "1" in resultPage); outside operation 48 nothing
            // else happens until the dialog's OK is pressed, so dismissing the dialog keeps the
            // screen open.
            useCancel = true;
            if (idCardOperation != 48) {
                SureAndCancelDialog sureAndCancelDialog = new SureAndCancelDialog(this);
                sureAndCancelDialog.setOnOkClickLisenter(new SureAndCancelDialog.OnOkClickLisenter() {
                    @Override
                    public void OnOK() {
                        // Cancel reports USER_CANCEL with an empty name and ID number before
                        // closing with type 1.
                        CommonEngine.zqEngineCallback.notifyIDCardFrontModifyResult(ErrorCode.USER_CANCEL.getCode(), ErrorCode.USER_CANCEL.getErrorDesp(), ErrorCode.USER_CANCEL.getErrorDetail(),
                                mSpecifyParms.getZqOrderId(), "", "");
                        closeSdkType = 1;
                        // The numeric code is stored as a string so onDestroy can attach it to the
                        // close event.
                        closeErrorCode = ErrorCode.USER_CANCEL.getCode() + "";
                        sendCloseCommand = true;
                        finish();
                    }
                });
                sureAndCancelDialog.show();
            } else {
                closeSdkType = 1;
                closeErrorCode = ErrorCode.USER_CANCEL.getCode() + "";
                sendCloseCommand = true;
                finish();
            }


        } else if (i == R.id.ll_ed_name) {
            // Moves the cursor to the end of the text, makes the field focusable, focuses it and
            // then opens the soft keyboard for it.
            mEtName.setSelection(mEtName.getText().length());
            mEtName.setFocusable(true);
            mEtName.setFocusableInTouchMode(true);
            mEtName.requestFocus();
            InputMethodManager imm = (InputMethodManager) mEtName.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEtName, 0);

        } else if (i == R.id.ll_ed_card) {
            mEtCardNo.setSelection(mEtCardNo.getText().length());
            mEtCardNo.setFocusable(true);
            mEtCardNo.setFocusableInTouchMode(true);
            mEtCardNo.requestFocus();
            InputMethodManager imm1 = (InputMethodManager) mEtCardNo.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm1.showSoftInput(mEtCardNo, 0);

        }
    }


    @Override
    public void onBackPressed() {
        // Mirrors the back button; super is not called, so system back closes the screen only
        // through the dialog's OK or the operation 48 path.
        useCancel = true;
        if (idCardOperation != 48) {
            SureAndCancelDialog sureAndCancelDialog = new SureAndCancelDialog(this);
            sureAndCancelDialog.setOnOkClickLisenter(new SureAndCancelDialog.OnOkClickLisenter() {
                @Override
                public void OnOK() {
                    CommonEngine.zqEngineCallback.notifyIDCardFrontModifyResult(ErrorCode.USER_CANCEL.getCode(), ErrorCode.USER_CANCEL.getErrorDesp(), ErrorCode.USER_CANCEL.getErrorDetail(),
                            mSpecifyParms.getZqOrderId(), "", "");
                    closeSdkType = 1;
                    closeErrorCode = ErrorCode.USER_CANCEL.getCode() + "";
                    sendCloseCommand = true;
                    finish();
                }
            });
            sureAndCancelDialog.show();
        } else {
            closeSdkType = 1;
            closeErrorCode = ErrorCode.USER_CANCEL.getCode() + "";
            sendCloseCommand = true;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // resultPage runs on every destroy, including after the hand-off to liveness.
        resultPage();
        if (mSpecifyParms != null) {
            if (mSpecifyParms.getZqOrderId() != null) {
                if (sendCloseCommand) {
                    // The "sdk_close" event takes its status from closeSdkType and its start time
                    // from the moment of destruction.
                    TrackEventBean bean = TrackEventList.getInstance(mSpecifyParms.getZqOrderId()).getTrackEventBean();
                    bean.setEvent_name("sdk_close");
                    bean.setEvent_start_time(System.currentTimeMillis() + "");
                    bean.setEvent_status(closeSdkType + "");
                    if (!TextUtils.isEmpty(closeErrorCode)) {
                        bean.setEvent_error_code(closeErrorCode);
                    }
                    // Sends every event collected for this order, together with the order's
                    // service code and the app and secret keys, in a background task.
                    new BusinessCloseAsyncTask(this, CommonEngine.getRunEnv(), mSpecifyParms.getAppKey(), mSpecifyParms.getSecretKey(),
                            mSpecifyParms.getZqOrderId(), TrackEventList.getInstance(mSpecifyParms.getZqOrderId()).getServiceCode(), TrackEventList.getInstance(mSpecifyParms.getZqOrderId()).getTrackEventBeansList()).execute();
                }
            }
        }

        super.onDestroy();
    }

    /**
     * modifyName and modifyIdNo are only ever set to true in onClick, never reset; useCancel is
     * overwritten on each confirm or cancel.
     */
    private boolean modifyName, modifyIdNo, useCancel;

    /**
     * Fills three beans from the order's TrackEventList: page status "1" for cancel or "2"
     * otherwise, and name and ID number statuses "1" if changed or "0" if not.
     */
    private void resultPage() {
        TrackEventBean bean1 = TrackEventList.getInstance(mSpecifyParms.getZqOrderId()).getTrackEventBean();
        bean1.setEvent_name("result_page");
        bean1.setEvent_start_time(mStartTime + "");
        bean1.setEvent_end_time(System.currentTimeMillis() + "");
        if (useCancel) {
            bean1.setEvent_status("1");
        } else {
            bean1.setEvent_status("2");
        }
        TrackEventBean bean2 = TrackEventList.getInstance(mSpecifyParms.getZqOrderId()).getTrackEventBean();
        bean2.setEvent_name("result_page_name");
        if (modifyName) {
            bean2.setEvent_status("1");
        } else {
            bean2.setEvent_status("0");
        }
        TrackEventBean bean3 = TrackEventList.getInstance(mSpecifyParms.getZqOrderId()).getTrackEventBean();
        bean3.setEvent_name("result_page_id_no");
        if (modifyIdNo) {
            bean3.setEvent_status("1");
        } else {
            bean3.setEvent_status("0");
        }
    }
}
