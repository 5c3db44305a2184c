/*
 * Shows ZbjNetCheck.ZbjNetCheckData entries in a RecyclerView and lets the user approve or reject
 * each one through a network call. setData replaces the list and addData appends to it, and both
 * redraw the whole list. onBindViewHolder fills each row and wires its two buttons: one calls
 * reject with status 1 at once, the other with status 2 after a WarnDialog confirmation. The type
 * given to the constructor fixes the look of every row: only type 1 shows the llCheck button row,
 * while 2 and 3 show a colored status label. On success, reject drops the handled entry, or posts
 * an EmptyEvent when it was the last one.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.EmptyEvent;
import com.sytebex.ycsf.model.ZbjNetCheck;
import com.sytebex.ycsf.ui.dialog.WarnDialog;
import com.sytebex.ycsf.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ZbjNetCheckAdapter extends RecyclerView.Adapter<ZbjNetCheckAdapter.ZbjNetCheckHolder> {

    private final Context mContext;
    /**
     * Set once per adapter, so onBindViewHolder takes the same branch for every row. A value other
     * than 1, 2 or 3 leaves visibility, color and status text as inflated or as left by a recycled
     * row.
     */
    private final int mType;
    private String tag = "ZbjNetCheckAdapter";
    /**
     * Created here and never reassigned, only changed in place by setData, addData and reject.
     * Callers' lists are copied into it rather than kept.
     */
    private List<ZbjNetCheck.ZbjNetCheckData> dataList = new ArrayList<>();
    /**
     * Holds the latest rejection prompt; each tap on tvReturn replaces it with a new dialog.
     */
    private WarnDialog warnDialog;

    public ZbjNetCheckAdapter(Context context, int type) {
        this.mContext = context;
        this.mType = type;
    }

    @Override
    public ZbjNetCheckHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zbjnet_check, parent, false);
        return new ZbjNetCheckHolder(view);
    }

    @Override
    public void onBindViewHolder(ZbjNetCheckHolder holder, final int position) {
        // The row is filled only when the entry at this position is non-null; a null entry leaves
        // the holder showing whatever it was last bound to.
        if (dataList != null && dataList.get(position) != null) {
            switch (mType) {
                case 1:
                    // 未审核
                    holder.llCheck.setVisibility(View.VISIBLE);
                    holder.tvCheckStatus.setVisibility(View.GONE);
                    break;
                case 2:
                    // 已同意
                    holder.llCheck.setVisibility(View.GONE);
                    holder.tvCheckStatus.setVisibility(View.VISIBLE);
                    holder.tvCheckStatus.setTextColor(mContext.getResources().getColor(R.color.c_358eff));
                    holder.tvCheckStatus.setText("已同意");
                    break;
                case 3:
                    // 已驳回
                    holder.llCheck.setVisibility(View.GONE);
                    holder.tvCheckStatus.setVisibility(View.VISIBLE);
                    holder.tvCheckStatus.setTextColor(mContext.getResources().getColor(R.color.c_70101));
                    holder.tvCheckStatus.setText("已驳回");
                    break;
            }
            ZbjNetCheck.ZbjNetCheckData data = dataList.get(position);
            holder.tvTitle1.setText("SN序列号:  " + data.getTermSn());
            holder.tvTitle2.setText("厂商名称:  " + data.getManufacture());
            holder.tvTitle3.setText("机具型号:  " + data.getTermModel());
            holder.tvTime.setText(data.getSubmitTime());
            // Approval sends status 1 immediately, with no confirmation step. The entry is read
            // from dataList at click time using the position captured at bind;
            // notifyDataSetChanged after a removal rebinds visible rows, which renews that
            // captured position.
            holder.tvAggree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reject(1, dataList.get(position));
                }
            });
            holder.tvReturn.setOnClickListener(new View.OnClickListener() {

                public int mPosition;

                @Override
                public void onClick(View v) {
                    // reject(2, ...) runs only from the dialog's OK button, which dismisses the
                    // dialog first; the dialog's cancel button sends nothing.
                    warnDialog = new WarnDialog(mContext, "确认驳回?", "取消", "确认") {
                        @Override
                        public void onOkClick() {
                            dismiss();
                            reject(2, dataList.get(position));
                        }
                    };
                    warnDialog.show();
                }
            });
        }
    }

    /**
     * Sends the entry's id, the merchant number from MyApplication and the status as a string to
     * FrameConfig.ZBPOS_NETIN through BaseOkHttp, as JSON built by Gson from a map. For example, a
     * rejection carries "status":"2". The status is 1 for approval and 2 for rejection, as passed
     * in from onBindViewHolder.
     */
    private void reject(final int status, final ZbjNetCheck.ZbjNetCheckData data) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", data.getId());
        params.put("merchantNo", MyApplication.getMerchantNo(mContext));
        params.put("status", String.valueOf(status));
        String json = new Gson().toJson(params);
        new BaseOkHttp(mContext, FrameConfig.ZBPOS_NETIN, json) {
            @Override
            public void getData(String result, String code, String msg) throws JSONException {
                Logger.i(tag, result);
                // Only a code equal to FrameConfig.SUCCESS_CODE counts as success. Any other code
                // shows the returned msg in a toast and leaves the list untouched.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    if (status == 1) {
                        ToastUtils.showShortToast(mContext, "已同意");
                    } else {
                        ToastUtils.showShortToast(mContext, "已驳回");
                    }
                    // When only one entry is left, it is not removed; an EmptyEvent goes to the
                    // default EventBus instead, and the adapter keeps showing the entry. Otherwise
                    // remove(data) drops the matching entry by equals and the whole list is
                    // redrawn.
                    if (dataList.size() == 1){
                        EventBus.getDefault().post(new EmptyEvent());
                    } else{
                        dataList.remove(data);
                        notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShortToast(mContext, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {
            }
        };
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Holder for one item_zbjnet_check row. Its fields are filled by ButterKnife.bind in the
     * constructor, so they are ready by the time onBindViewHolder runs.
     */
    class ZbjNetCheckHolder extends RecyclerView.ViewHolder {
        TextView tvTitle1;
        TextView tvTitle2;
        TextView tvTitle3;
        TextView tvTime;
        TextView tvAggree;
        TextView tvReturn;
        LinearLayout llCheck;
        TextView tvCheckStatus;

        public ZbjNetCheckHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Clears and refills the existing list instead of keeping the argument, so later changes to
     * the caller's list do not reach the adapter.
     */
    public void setData(List<ZbjNetCheck.ZbjNetCheckData> data) {
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current entries. A null argument adds nothing but still redraws the whole
     * list.
     */
    public void addData(List<ZbjNetCheck.ZbjNetCheckData> data) {
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }
}
