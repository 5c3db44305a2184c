/*
 * Read-only screen that shows the fees of one FeeChangeBean.DataBean, which the static
 * startActivity helper passes in the "dataBean" extra. A termsn of "0" shows the settlement-rate
 * title and hides the SN row; any other value shows the merchant-rate title and the SN. The four
 * fee rates are formatted by getPrice3, while the cash-card fee cap is parsed to a double and
 * formatted by getPrice.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.FeeChangeBean;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;

public class FeeChangeDetailActivity extends BaseActivity {
    TextView tvSn;
    TextView tvXyk;
    TextView tvCxk;
    TextView tvCxkMax;
    TextView tvYsf;
    TextView tvSm;
    ImageView back;
    TextView info;
    RelativeLayout rlSn;

    private FeeChangeBean.DataBean dataBean;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feechange_detail);
        // The bound views must exist before initView and the data block use them.
        ButterKnife.bind(this);

        initView();
        dataBean = (FeeChangeBean.DataBean) getIntent().getSerializableExtra("dataBean");

        // Without the extra, only the back button is set up, and every text keeps its value from
        // the layout.
        if (dataBean != null) {

            if (dataBean.getTermsn().equals("0")) {
                info.setText("修改我的结算费率");
                rlSn.setVisibility(View.GONE);
            } else {
                info.setText("修改商户费率");
                rlSn.setVisibility(View.VISIBLE);
                tvSn.setText(dataBean.getTermsn());
            }
            tvXyk.setText(MyApplication.getPrice3(dataBean.getCreditCardFee()));
            tvCxk.setText(MyApplication.getPrice3(dataBean.getCashCardFee()));
            // Unlike the other fees, the cap arrives as a string and is parsed to a double before
            // it is formatted.
            tvCxkMax.setText(MyApplication.getPrice(Double.parseDouble(dataBean.getCashCardFeeCap())));
            tvYsf.setText(MyApplication.getPrice3(dataBean.getCloudFlushPayFee()));
            tvSm.setText(MyApplication.getPrice3(dataBean.getQrFee()));
        }
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
    }

    /**
     * The bean travels as a Serializable extra, which is how onCreate reads it back with
     * getSerializableExtra.
     */
    public static void startActivity(Context context, FeeChangeBean.DataBean dataBean) {
        Intent intent = new Intent(context, FeeChangeDetailActivity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    /**
     * back is the only id the binder wires to this method.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.back)
            finish();
    }
}
