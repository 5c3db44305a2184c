/*
 * Lists terminal applications for review. The type given to the constructor sets a single mode for
 * every row: 1 shows the agree and reject buttons, while 2 and 3 show a fixed "agreed" or
 * "rejected" label. Agree acts at once; reject first asks for confirmation in a WarnDialog. Both
 * paths call reject, which sends the id, the status and the SN as JSON to FrameConfig.REJECT. On
 * the success code it removes that row, or, when that row is the last one, posts an EmptyEvent
 * instead.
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
import com.sytebex.ycsf.evntbus.EmptyEvent;
import com.sytebex.ycsf.model.WeaningApplyCheck;
import com.sytebex.ycsf.ui.dialog.WarnDialog;
import com.sytebex.ycsf.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class WeaningApplyCheckAdapter extends RecyclerView.Adapter<WeaningApplyCheckAdapter.WeaningApplyCheckHolder> {
    private final Context mContext;
    /**
     * Display mode shared by all rows: 1 pending, 2 agreed, 3 rejected.
     */
    private final int mType;

    private List<WeaningApplyCheck.WeaningApplyCheckData> dataList = new ArrayList<>();
    /**
     * Item from the latest bind. The click handlers fetch from dataList again by position rather
     * than reading this field.
     */
    private WeaningApplyCheck.WeaningApplyCheckData weaningApplyCheckData;
    private WarnDialog warnDialog;
    /**
     * Log tag used when reject receives a response.
     */
    private String tag = "WeaningApplyCheckAdapter";

    public WeaningApplyCheckAdapter(Context context, int type) {
        this.mContext = context;
        mType = type;
    }

    @Override
    public WeaningApplyCheckHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_zbjnet_check, parent, false);
        return new WeaningApplyCheckHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final WeaningApplyCheckHolder holder, final int position) {
        if (dataList != null && dataList.get(position) != null) {
            // Any type other than 1 to 3 leaves both views as the layout or a previous bind left
            // them.
            switch (mType) {
                case 1:
                    holder.llCheck.setVisibility(View.VISIBLE);
                    holder.tvCheckStatus.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.llCheck.setVisibility(View.GONE);
                    holder.tvCheckStatus.setVisibility(View.VISIBLE);
                    // Mode 2 colours the label with c_358eff and mode 3 with c_70101.
                    holder.tvCheckStatus.setTextColor(mContext.getResources().getColor(R.color.c_358eff));
                    holder.tvCheckStatus.setText("已同意");
                    break;
                case 3:
                    holder.llCheck.setVisibility(View.GONE);
                    holder.tvCheckStatus.setVisibility(View.VISIBLE);
                    holder.tvCheckStatus.setTextColor(mContext.getResources().getColor(R.color.c_70101));
                    holder.tvCheckStatus.setText("已驳回");
                    break;
            }

            weaningApplyCheckData = dataList.get(position);
            holder.tvTitle1.setText("SN序列号:  " + weaningApplyCheckData.getTermSn());
            holder.tvTitle2.setText("机具型号:  " + weaningApplyCheckData.getTermModel());
            holder.tvTime.setText(weaningApplyCheckData.getCreateTime());
            // Only the exact status INIT reads as not activated; every other value reads as
            // activated.
            if (weaningApplyCheckData.getTerminalStatus().equals("INIT")) {
                holder.tvTitle3.setText("激活状态:  未激活");
            } else {
                holder.tvTitle3.setText("激活状态:  已激活");

            }

            holder.tvAggree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agree sends status 1 straight away, without confirmation.
                    reject(1, dataList.get(position));  //1已同意    2已驳回
                }
            });

            holder.tvReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's buttons read cancel and confirm. Only the confirm path sends
                    // status 2, after closing the dialog.
                    warnDialog = new WarnDialog(mContext, "确认驳回?", "取消", "确认") {
                        @Override
                        public void onOkClick() {
                            dismiss();
                            reject(2, dataList.get(position));  //1已同意    2已驳回
                        }
                    };
                    warnDialog.show();

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Refills the existing list in place rather than replacing the reference.
     */
    public void setData(List<WeaningApplyCheck.WeaningApplyCheckData> data) {
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<WeaningApplyCheck.WeaningApplyCheckData> data) {
        // Appends rows for the next page. A null page adds nothing but still redraws.
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    class WeaningApplyCheckHolder extends RecyclerView.ViewHolder {


        TextView tvTitle1;
        TextView tvTitle2;
        TextView tvTitle3;
        TextView tvTime;
        TextView tvAggree;
        TextView tvReturn;
        LinearLayout llCheck;
        TextView tvCheckStatus;


        public WeaningApplyCheckHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 驳回
     *
     * @param status 1已同意    2已驳回
     */
    private void reject(final int status, final WeaningApplyCheck.WeaningApplyCheckData data) {

        // Request body fields: id, status (1 or 2) and termSn, all as strings, serialised to JSON
        // by Gson.
        Map<String, String> map = new HashMap<>();
        map.put("id", data.getId());
        map.put("status", String.valueOf(status));
        map.put("termSn", data.getTermSn());

        // Passes the context, the REJECT endpoint and the JSON body to BaseOkHttp. The getData
        // override below handles the reply's result, code and message.
        new BaseOkHttp(mContext, FrameConfig.REJECT, new Gson().toJson(map)) {
            @Override
            public void getData(String result, String code, String message) throws JSONException {
                Logger.i(tag, result);
                // Only FrameConfig.SUCCESS_CODE counts as success. Any other code shows the
                // server's message and leaves the list as it is.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    if (status == 1) {
                        ToastUtils.showShortToast(mContext, "已同意");
                    } else {
                        ToastUtils.showShortToast(mContext, "已驳回");
                    }
                    // With one row left, that row is kept and an EmptyEvent is posted on the
                    // default EventBus instead.
                    if (dataList.size() == 1) {
                        EventBus.getDefault().post(new EmptyEvent());
                    } else {
                        // Removes the row whose data was sent in this request.
                        dataList.remove(data);
                        notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShortToast(mContext, message);
                }

            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }
}
