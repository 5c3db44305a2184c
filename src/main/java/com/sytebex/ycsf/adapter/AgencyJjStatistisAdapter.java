package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.PosStatics;
import com.sytebex.ycsf.ui.activity.merchant.ActivateDetailActivity;
import com.sytebex.ycsf.utils.CommonUtils;
import com.sytebex.ycsf.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows activated and not-activated terminal counts per agent for one terminal model. Tapping a
 * row opens ActivateDetailActivity for that agent with the same model.
 */
public class AgencyJjStatistisAdapter extends RecyclerView.Adapter<AgencyJjStatistisAdapter.AgencyJjStatistisHolder> {

    private final Context mContext;
    private List<PosStatics.DataBean> dataList = new ArrayList<>();
    private final String termModel;

    public AgencyJjStatistisAdapter(Context context,String termModel) {
        mContext = context;
        this.termModel = termModel;
    }

    @Override
    public AgencyJjStatistisAdapter.AgencyJjStatistisHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agency_statistics, parent, false);
        return new AgencyJjStatistisAdapter.AgencyJjStatistisHolder(view);
    }

    @Override
    public void onBindViewHolder(final AgencyJjStatistisAdapter.AgencyJjStatistisHolder holder, final int position) {
        if (dataList != null) {
            PosStatics.DataBean dataBean = dataList.get(position);
            if (dataBean != null) {
                // A null or empty avatar uses the default icon instead of a Glide load.
                if (TextUtils.isEmpty(dataBean.getAvatar())) {
                    holder.ivAvatar.setImageResource(R.drawable.mine_icon_default);
                } else {
                    GlideUtil.loadImage(mContext, dataBean.getAvatar(), holder.ivAvatar);
                }
                if (TextUtils.isEmpty(dataBean.getAgentName())) {
                    holder.tvName.setText("---");
                } else {
                    holder.tvName.setText(dataBean.getAgentName());
                }
                holder.tvPhoneNumber.setText(CommonUtils.changeTel(dataBean.getMobileNo()));
                holder.tvActivate.setText("已激活: " + dataBean.getActivateNum() + "台");
                holder.tvNonactivate.setText("未激活: " + dataBean.getUnActivateNum() + "台");
                // The click looks the row up again by the bound position, so it reads dataList as
                // it is at click time.
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivateDetailActivity.startActivity(mContext, dataList.get(position).getAgentNo(),termModel);
                    }
                });
            }
        }
    }

    /**
     * Replaces all rows with beanList and refreshes.
     */
    public void setData(List<PosStatics.DataBean> beanList) {
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(beanList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rows, such as a further page. Null only refreshes.
     */
    public void addData(List<PosStatics.DataBean> beanList) {
        if (beanList != null) {
            dataList.addAll(beanList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class AgencyJjStatistisHolder extends RecyclerView.ViewHolder {

        CircleImageView ivAvatar;
        TextView tvName;
        TextView tvZhishu;
        TextView tvPhoneNumber;
        TextView tvActivate;
        TextView tvNonactivate;
        LinearLayout llItem;

        public AgencyJjStatistisHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
