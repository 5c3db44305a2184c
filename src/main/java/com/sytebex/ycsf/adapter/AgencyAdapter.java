package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.AgencyBean;
import com.sytebex.ycsf.utils.CommonUtils;
import com.sytebex.ycsf.utils.GlideUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Agent list row. With flag 1 the right panel shows real-name status and authentication time. Any
 * other flag hides that panel, including the default 0 from the three-argument constructor.
 */
public class AgencyAdapter extends CommonAdapter<AgencyBean.DataBean> {

    private int flag;

    public AgencyAdapter(Context context, int layoutId, List<AgencyBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    public AgencyAdapter(Context context, int layoutId, List<AgencyBean.DataBean> datas, int flag) {
        this(context, layoutId, datas);
        this.flag = flag;
    }

    @Override
    protected void convert(ViewHolder holder, AgencyBean.DataBean dataBean, int position) {
        String avatar = dataBean.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            holder.setImageResource(R.id.iv_icon, R.drawable.other_icon_default);
        } else {
            GlideUtil.loadImage(mContext, avatar, (ImageView) holder.getView(R.id.iv_icon));
        }

        String realName = dataBean.getName();
        if (TextUtils.isEmpty(realName)) {
            holder.setText(R.id.tv_name, "---");
        } else {
            holder.setText(R.id.tv_name, realName);
        }

        holder.setText(R.id.tv_phone, CommonUtils.changeTel(dataBean.getMobileNo()));
        holder.setText(R.id.tv_name, dataBean.getName() == null || dataBean.getName().isEmpty() ? "---" : dataBean.getName());


        // Only "Y" shows the direct badge.
        String tValue = dataBean.getDirect();
        if (tValue != null) {
            if (tValue.equals("Y")) {
                holder.getView(R.id.tv_zhishu).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_zhishu).setVisibility(View.GONE);
            }
        }

        LinearLayout view = (LinearLayout) holder.getView(R.id.ll_right);

        if (flag == 1) {
            view.setVisibility(View.VISIBLE);
            // Any status other than "Y", including null, is shown as not verified.
            if ("Y".equals(dataBean.getStatus())) {
                holder.setText(R.id.tv_status, "已实名");
            } else {
                holder.setText(R.id.tv_status, "未实名");
            }

            // A null or empty authentication time is shown as "---".
            holder.setText(R.id.tv_time, dataBean.getAuTime() == null || dataBean.getAuTime().isEmpty() ? "---" : dataBean.getAuTime());
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
