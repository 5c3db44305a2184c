/*
 * Binds merchant rows for a CommonAdapter list. Each row shows a name or a placeholder, the
 * tv_zhishu marker and the terminal SN. When the adapter is built with flag 1, each row also shows
 * a right-hand panel with an activation status and a creation time. The flag is set only at
 * construction, so one instance serves one of the two list styles.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.MerchantBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MerchantAdapter extends CommonAdapter<MerchantBean.DataBean> {


    /**
     * The three-argument constructor leaves this at 0, which hides the right-hand panel in every
     * row.
     */
    private int flag;//flag为1时是激活商户

    public MerchantAdapter(Context context, int layoutId, List<MerchantBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    public MerchantAdapter(Context context, int layoutId, List<MerchantBean.DataBean> datas, int flag) {
        this(context, layoutId, datas);
        this.flag = flag;
    }


    @Override
    protected void convert(ViewHolder holder, MerchantBean.DataBean item, int position) {
        String merchantname = item.getMerchantName();//商户的名字
        // TextUtils.isEmpty treats null and "" alike, so both show the dash placeholder.
        if (TextUtils.isEmpty(merchantname)) {
            holder.setText(R.id.tv_name, "---");
        }else {
            holder.setText(R.id.tv_name, merchantname);
        }
        String direct = item.getDirect();//得到Y
        // tv_zhishu is shown only when direct is exactly Y and hidden for any other non-null
        // value.
        if(direct!=null){
            if (direct.equals("Y")) {
                holder.getView(R.id.tv_zhishu).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_zhishu).setVisibility(View.GONE);
            }
        }
        holder.setText(R.id.tv_phone, item.getTermSn());//商户的sn
        String status = item.getStatus();//得到商户的状态
        LinearLayout ll_right = holder.getView(R.id.ll_right);
        if (flag == 1) {//激活时候的commonadapter
            ll_right.setVisibility(View.VISIBLE);

            // Any status other than exactly ACTIVE, null included, selects the second label.
            if ("ACTIVE".equals(status)) {
                holder.setText(R.id.tv_status, "已激活");
            } else {
                holder.setText(R.id.tv_status, "已装机");
            }
            holder.setText(R.id.tv_time, item.getCreateTime());
        } else {
            ll_right.setVisibility(View.GONE);
        }
    }
}
