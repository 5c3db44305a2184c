/*
 * Lists stock entries with their name and remaining count, and opens MachinesAllotActivity for a
 * row's entry when its buy button is tapped. putOffSale posts the entry's repId to
 * FrameConfig.PUT_OFF_SALE through BaseOkHttp. On a success code it flips the entry's
 * productStatus and refreshes the list.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.model.StockInquiryBean;
import com.sytebex.ycsf.ui.activity.merchant.MachinesAllotActivity;
import com.sytebex.ycsf.utils.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class StockAdapter extends CommonAdapter<StockInquiryBean.DataBean> {
    private String id;
    private String tag = "StockAdapter";

    public StockAdapter(Context context, int layoutId, List<StockInquiryBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, StockInquiryBean.DataBean dataBean, int position) {
        holder.setText(R.id.tv_name, dataBean.getName());
        // The count appears as "剩余库存: N台", so a repertory of 5 reads "剩余库存: 5台".
        holder.setText(R.id.tv_repertory, "剩余库存: " + dataBean.getRepertory() + "台");
        id = dataBean.getRepId();
        initListener(holder, dataBean);
    }

    private void initListener(final ViewHolder holder, final StockInquiryBean.DataBean dataBean) {
        holder.setOnClickListener(R.id.tv_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound bean itself goes to MachinesAllotActivity.startActivity. The listener
                // is reattached on each bind, so a recycled row opens the entry it currently
                // shows.
                MachinesAllotActivity.startActivity(mContext, dataBean);
            }
        });
    }

    private void putOffSale(final ViewHolder holder, final StockInquiryBean.DataBean dataBean) {
        Map<String, String> params = new HashMap<>();
        params.put("id", dataBean.getRepId());

        new BaseOkHttp(mContext, FrameConfig.PUT_OFF_SALE, params, 1) {
            @Override
            public void getData(String json, String code, String desc) throws JSONException {
                Logger.i(tag, json);

                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    // The toast is chosen from the status before the flip. Status 1 shows "下架成功"
                    // and then becomes 0; any other status shows "上架成功" and becomes 1.
                    Toast.makeText(mContext, dataBean.getProductStatus() == 1 ? "下架成功" : "上架成功", Toast.LENGTH_SHORT).show();
                    dataBean.setProductStatus(dataBean.getProductStatus() == 1 ? 0 : 1);

                    notifyDataSetChanged();
                } else {
                    // On any other code the server's desc text is shown, and the bean and list
                    // stay unchanged.
                    Toast.makeText(mContext, desc, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }
}
