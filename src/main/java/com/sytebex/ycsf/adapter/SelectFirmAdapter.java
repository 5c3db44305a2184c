/*
 * Lists manufacturers by name for SelectFirmActivity. Tapping a row hands the whole FirmData back
 * as the "firmData" extra with result code 1 and finishes the activity.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.FirmData;
import com.sytebex.ycsf.ui.activity.merchant.SelectFirmActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectFirmAdapter extends CommonAdapter<FirmData> {
    private SelectFirmActivity activity;

    public SelectFirmAdapter(Context context, int layoutId, List<FirmData> datas) {
        super(context, layoutId, datas);
    }

    public SelectFirmAdapter(Context context, int layoutId, List<FirmData> datas, SelectFirmActivity activity) {
        this(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, FirmData firmData, final int position) {
        holder.setText(R.id.tv_name, firmData.getManufactureName());

        initListener(holder, firmData);
    }

    /**
     * putExtra accepts a FirmData only because FirmData is Serializable or Parcelable, so the
     * caller reads the object back from the Intent. The activity is set only by the four-argument
     * constructor.
     */
    private void initListener(ViewHolder holder, final FirmData firmData) {
        holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("firmData", firmData);

                activity.setResult(1, intent);
                activity.finish();
            }
        });
    }
}
