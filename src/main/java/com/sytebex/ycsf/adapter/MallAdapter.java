/*
 * Shows ProductData items with logo, name, two descriptions, price and a quantity field, and keeps
 * each product's count in step with the field. Each bind detaches the recycled field's old
 * TextWatcher, optionally clears the count, attaches a watcher bound to this product and then
 * writes the product's count into the field. Every change of the field updates the product's count
 * and passes the whole data list to the OnItemClickListener, so the listener can recompute totals.
 * changeEditStatus switches the clearing mode on or off and rebinds all rows.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.ProductBean;
import com.sytebex.ycsf.model.SelectProductBean;
import com.sytebex.ycsf.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

public class MallAdapter extends RecyclerView.Adapter<MallAdapter.MyHolder> {

    private final Context mContext;
    private List<ProductBean.ProductData> data;
    private OnItemClickListener onItemClickListener;
    private final List<SelectProductBean> productBeanList = new ArrayList<>();
    /**
     * While true, every bind empties the count field and sets the bound product's count to 0.
     */
    private boolean isClear = false;

    public MallAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public interface OnItemClickListener {
        void onItemClick(List<ProductBean.ProductData> datas);
    }

    @Override
    public MyHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // View.inflate with a null root inflates the item without the RecyclerView's layout
        // parameters.
        final View view = View.inflate(mContext, R.layout.goods_item, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        if (data != null) {
            final ProductBean.ProductData productData = data.get(position);
            Glide.with(mContext)
                    .load(productData.getLogo())
                    .into(holder.homeCommIv);
            holder.tvName.setText(productData.getName());
            holder.tvContent.setText(productData.getReaReturnDesc());
            holder.tvBack.setText(productData.getActReturnDesc());
            holder.tvPrice.setText("¥" + MyApplication.getPrice(productData.getPrice()));
            // Role 1 hides the quantity field; any other role shows it.
            holder.etNumber.setVisibility(MyApplication.getRoleId(mContext) == 1 ? View.GONE : View.VISIBLE);
            // Detached before the field is cleared or refilled, so those writes cannot reach the
            // product this holder showed earlier.
            if (holder.watcher != null) {
                holder.etNumber.removeTextChangedListener(holder.watcher);
            }
            // The clear happens with no watcher attached; the zero count is still reported,
            // because the setText below fires the new watcher with an empty text.
            if (isClear) {
                holder.etNumber.getText().clear();
                productData.setCount(0);
            }
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().isEmpty()) {
                        productData.setCount(0);
                    } else {
                        // Integer.parseInt throws NumberFormatException on text that is not a
                        // whole number, such as 2.5.
                        productData.setCount(Integer.parseInt(s.toString()));
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(data);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            holder.etNumber.addTextChangedListener(holder.watcher);
            // A recycled row shows the bound product's own count. Set after the watcher, so the
            // totals follow what the rows show.
            holder.etNumber.setText(productData.getCount() == 0 ? "" : String.valueOf(productData.getCount()));
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the caller's list; counts set by the watchers change those same ProductData objects.
     */
    public void setDatas(List<ProductBean.ProductData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows, so passing true zeroes the count of every row bound while the flag stays
     * true, and each of those rows reports to the listener.
     */
    public void changeEditStatus(boolean is) {
        isClear = is;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView homeCommIv;
        TextView tvName;
        TextView tvDes;
        TextView tvContent;
        TextView tvBack;
        TextView tvDeadline;
        TextView tvPrice;
        MyEditText etNumber;
        LinearLayout llItem;
        TextWatcher watcher;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
