/*
 * Lists agencies for SelectAgencyActivity to choose from, and each row shows an avatar, a name and
 * a phone number. Tapping a row returns the agency's name, merchantNo and mobileNo to the caller
 * through setResult with code 1, then closes the activity. Clicks therefore need the activity
 * passed to the four-argument constructor.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.AgencyData;
import com.sytebex.ycsf.ui.activity.merchant.SelectAgencyActivity;
import com.sytebex.ycsf.utils.GlideUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectAdapter extends CommonAdapter<AgencyData> {
    private SelectAgencyActivity activity;

    public SelectAdapter(Context context, int layoutId, List<AgencyData> datas) {
        super(context, layoutId, datas);
    }

    public SelectAdapter(Context context, int layoutId, List<AgencyData> datas, SelectAgencyActivity activity) {
        this(context, layoutId, datas);
        this.activity = activity;
    }


    @Override
    protected void convert(ViewHolder holder, AgencyData agencyData, final int position) {

        String avatar = agencyData.getAvatar();
        // A row without an avatar URL shows the bundled default icon. Otherwise GlideUtil loads
        // the URL into the same ImageView, so a recycled row always gets one or the other.
        if (TextUtils.isEmpty(avatar)) {
            holder.setImageResource(R.id.iv_icon, R.drawable.other_icon_default);
        } else {
            GlideUtil.loadImage(mContext, avatar, (ImageView) holder.getView(R.id.iv_icon));
        }

        final String name = agencyData.getName();
        final String merchantNo = agencyData.getMerchantNo();
        final String mobileNo = agencyData.getMobileNo();
        // A null or empty name shows "未实名". A click still returns the raw name, not this label.
        if (!TextUtils.isEmpty(name)) {
            holder.setText(R.id.tv_name, name);
        } else {
            holder.setText(R.id.tv_name, "未实名");
        }
        holder.setText(R.id.tv_phone, agencyData.getMobileNo());
        initListener(holder, name, merchantNo, mobileNo);
    }

    /**
     * The three strings are captured per bind, so each convert call replaces the row's listener
     * with one that carries the current item's values.
     */
    private void initListener(ViewHolder holder, final String name, final String merchantNo, final String mobileNo) {
        holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("merchantNo", merchantNo);
                intent.putExtra("mobileNo", mobileNo);
                activity.setResult(1, intent);
                activity.finish();
            }
        });
    }
}
