/*
 * Shows a list of fee templates as collapsible rows, each with a title bar, a check box and a
 * hidden panel of rate lines. getView picks the checked row from a saved preference index and
 * restores each row's expanded state from a per-position map. It also wires the title bar to
 * report clicks to an outside listener and to toggle the panel with an animated arrow. The
 * selected index, the one-time auto-expand flag and the expanded map live on the adapter, so they
 * survive view recycling, while the holder only caches views.
 */
package com.sytebex.ycsf.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.Template;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import java.util.List;

public class MyIntroductionAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Template> templateList;
    /**
     * -1 means no row is chosen yet, and getView sets it to 0 when no position is saved.
     */
    private int selected = -1;
    /**
     * Cleared after the selected row auto-expands on its first bind, so that expansion happens
     * once per adapter.
     */
    private boolean isFirst = true;
    /**
     * Keyed by list position, and missing keys read as false, so rows start collapsed.
     */
    private final SparseBooleanArray expanded = new SparseBooleanArray();
    private OnItemClickListener mOnItemClickLitener;

    public MyIntroductionAdapter(Context context, List<Template> templateList) {
        this.mContext = context;
        this.templateList = templateList;
    }

    @Override
    public int getCount() {
        return templateList == null ? 0 : templateList.size();
    }

    @Override
    public Object getItem(int position) {
        return templateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyViewHoder hoder;
        // A new row is inflated and its holder stored as the tag, while a recycled row reuses the
        // tagged holder, so every field below must be reset on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_template, null);
            hoder = new MyViewHoder(convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (MyViewHoder) convertView.getTag();
        }
        if (templateList != null) {
            final Template mTemplate = templateList.get(position);
            // Example: with a saved index of 2, rows 0 and 1 stay unchecked, and row 2 becomes
            // selected and fires the listener. With nothing saved (-1), row 0 becomes the selected
            // row.
            int mPosition = SharedPreferenceUtil.getInt(mContext, "template_position", -1);
            if (mPosition == -1) {
                selected = 0;
            } else {
                // Binding the saved row fires the listener as if its title were clicked, so the
                // caller learns the saved template; only once, as the listener rebinds the rows.
                if (position == mPosition && selected != mPosition) {
                    selected = mPosition;
                    //自己调用点击事件
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(hoder.rlTitle, position, mTemplate);
                    }
                }
            }

            hoder.tvTitle.setText(mTemplate.getName());
            hoder.tvXyk.setText("信用卡手续费:  "+MyApplication.getPrice3(mTemplate.getCreditRate())+"%");
            hoder.tvCxk.setText("储蓄卡手续费:  "+MyApplication.getPrice3(mTemplate.getDebitRate())+"%");
            hoder.tvCxkMax.setText("储蓄卡手续费封顶值:  "+MyApplication.getPrice(mTemplate.getDebitCapAmount())+"元");
            hoder.tvYsf.setText("云闪付手续费:  "+MyApplication.getPrice3(mTemplate.getQuickPayRate())+"%");
            hoder.tvSm.setText("扫码支付手续费:  "+MyApplication.getPrice3(mTemplate.getQrRate())+"%");
            // Reapplied on every bind because a recycled view may still carry another row's panel
            // state and arrow angle.
            boolean isExpanded = expanded.get(position);
            hoder.llContent.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                hoder.ivRight.setRotation(isExpanded ? 90 : 0);
            }
            // Each bind attaches a new listener that captures this row's position and template,
            // replacing the one left by a previous row.
            hoder.rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(hoder.rlTitle, position,mTemplate);
                    }
                    //折叠布局
                    if(hoder.llContent.getVisibility()==View.VISIBLE){
                        rotationExpandIcon(hoder.ivRight, 90, 0);
                        hoder.llContent.setVisibility(View.GONE);
                        expanded.put(position, false);
                    }else {
                        rotationExpandIcon(hoder.ivRight, 0, 90);
                        hoder.llContent.setVisibility(View.VISIBLE);
                        expanded.put(position, true);
                    }
                }
            });
            if (selected == position) {
                hoder.cbCheck.setChecked(true);
                // Only the first bind of the selected row expands it; later binds rely on the map,
                // so the user can collapse it.
                if(isFirst){
                    rotationExpandIcon(hoder.ivRight, 0, 90);
                    hoder.llContent.setVisibility(View.VISIBLE);
                    expanded.put(position, true);
                    isFirst = false;
                }
            } else {
                hoder.cbCheck.setChecked(false);
            }
        }
        return convertView;
    }

    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /**
     * 播放属性动画
     *
     * @param ivRight
     * @param from
     * @param to
     */
    private void rotationExpandIcon(final ImageView ivRight, float from, float to) {
        // Below Honeycomb nothing animates, and getView also skips setting the rotation there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator valueAnimator;
            valueAnimator = ValueAnimator.ofFloat(from, to);
            // Runs for 500 ms and slows toward the end, writing the current angle each frame; for
            // example, 0 to 90 ends with the arrow turned a quarter.
            valueAnimator.setDuration(500);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ivRight.setRotation((Float) animation.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * The listener is called on title clicks and also when the saved row binds.
     */
    public void setOnItemClickLitener(OnItemClickListener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public class MyViewHoder{

        TextView tvTitle;
        ImageView ivRight;
        RelativeLayout rlTitle;
        TextView tvXyk;
        TextView tvCxk;
        TextView tvCxkMax;
        TextView tvYsf;
        TextView tvSm;
        LinearLayout llContent;
        CheckBox cbCheck;
        LinearLayout rlCheck;

        MyViewHoder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(RelativeLayout view, int position, Template mTemplate);
    }

}
