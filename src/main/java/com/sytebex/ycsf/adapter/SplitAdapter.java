/*
 * Renders profit-split records as rows showing the merchant name, the split amount, the source
 * order number, the time, the transaction amount and a label for the transaction type code.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.SplitData;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SplitAdapter extends CommonAdapter<SplitData> {
    private int flag;

    public SplitAdapter(Context context, int layoutId, List<SplitData> datas) {
        super(context, layoutId, datas);
    }

    public SplitAdapter(Context context, int layoutId, List<SplitData> datas, int flag) {
        this(context, layoutId, datas);
        this.flag = flag;
    }

    @Override
    protected void convert(ViewHolder holder, SplitData splitData, final int position) {
        // Only a record with a non-null type gets its views set; for a null type, convert leaves
        // the row's views as they are.
        if (splitData.getType() != null) {
            holder.setText(R.id.tv_name, splitData.getTerminalMerchantName());
            // Both amounts pass through MyApplication.getPrice and get a "¥ " prefix.
            holder.setText(R.id.tv_split_amount, "¥ " + MyApplication.getPrice(splitData.getProfitAmount()));
            holder.setText(R.id.tv_order_number, splitData.getSourceNo());
            holder.setText(R.id.tv_deal_time, splitData.getCreateTime());
            holder.setText(R.id.tv_deal_amount, "¥ " + MyApplication.getPrice(splitData.getTransactionAmount()));


            // Type codes "0" to "3" map to two POS card labels, credit for "0" and debit for "1",
            // and two QR-code payment labels for "2" and "3". Any other code leaves tv_deal_type
            // unchanged.
            switch (splitData.getType()) {
                case "0":
                    //POS信用卡
                    holder.setText(R.id.tv_deal_type, "POS信用卡");
                    break;
                case "1":
                    //POS储蓄卡
                    holder.setText(R.id.tv_deal_type, "POS储蓄卡支付");
                    break;
                case "2":
                    //二维码云闪付
                    holder.setText(R.id.tv_deal_type, "二维码云闪付支付");
                    break;
                case "3":
                    //二维码二维码支付
                    holder.setText(R.id.tv_deal_type, "二维码二维码支付");
                    break;
            }
        }
    }
}
