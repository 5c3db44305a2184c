/*
 * Binds product rows (logo, name, two descriptions and a unit price) and turns what the user types
 * into each row's quantity field into SelectProductBean entries, which it reports to an
 * OnItemClickListener. Only the rows at adapter positions 0 and 1 produce entries. Each of those
 * two entries is held in its own field and shared through productBeanList, so every keystroke
 * hands the listener the whole current selection. Each quantity field keeps its one live
 * TextWatcher as a view tag, so when a recycled view is bound again the old watcher is swapped
 * out.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.ProductBean;
import com.sytebex.ycsf.model.SelectProductBean;
import com.sytebex.ycsf.view.MyEditText;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends CommonAdapter<ProductBean.ProductData> implements MyEditText.BackListener {
    private List<ProductBean.ProductData> dataList;
    private ProductBean.ProductData data;
    private EditText etNumber;
    /**
     * Entry for the row at position 0. It is created on the first edit and reused after that, so
     * the list never holds more than one object for that row.
     */
    private SelectProductBean selectProductBean;
    /**
     * Entry for the row at position 1, with the same lifecycle as selectProductBean.
     */
    private SelectProductBean selectProductBean1;
    /**
     * May be null; it is checked before each callback.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Selection handed to the listener. Row 0's entry is inserted at index 0 and row 1's is
     * appended, so when both exist row 0 comes first.
     */
    private final List<SelectProductBean> productBeanList = new ArrayList<>();
    private double sumPrice = 0;

    public StoreAdapter(Context context, int layoutId, List<ProductBean.ProductData> dataList) {
        super(context, layoutId, dataList);
        this.dataList = dataList;
    }

    public StoreAdapter(Context context, int layoutId, List<ProductBean.ProductData> dataList, int type) {
        this(context, layoutId, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, final ProductBean.ProductData data, final int position) {
        if (data == null) {
            return;
        }
        // Keeps the most recently bound item. The watcher below uses the captured data parameter,
        // not this field.
        this.data = data;
        Glide.with(mContext).load(data.getLogo())
                .into((ImageView) holder.getView(R.id.home_comm_iv));

        holder.setText(R.id.tv_name, data.getName());  //标题
        holder.setText(R.id.tv_content, data.getReaReturnDesc());  //内容
        holder.setText(R.id.tv_back, data.getActReturnDesc());  //利润
        holder.setText(R.id.tv_price, "¥" + MyApplication.getPrice(data.getPrice()));  //单价
        MyEditText etNumber = (MyEditText) holder.getView(R.id.et_number);
        // Routes the field's back events to back() below.
        etNumber.setBackListener(this);

        // A recycled field still carries the watcher of the row it showed before. Removing it
        // stops edits here from updating that row's entry. The new watcher is stored under the
        // same tag key at the end of this method.
        Object oldWatcher = etNumber.getTag(R.id.et_number);
        if (oldWatcher instanceof TextWatcher) {
            etNumber.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // position is fixed when the watcher is created. Any position other than 0 or 1
                // leaves the list unchanged but still notifies the listener.
                if (position == 0) {
                    if (selectProductBean == null) {
                        selectProductBean = new SelectProductBean();
                    }
                    selectProductBean.setId(data.getId());
                    // Empty text counts as 0, and the entry stays in the list. For example, typing
                    // 3 on a product priced 10 gives count 3 and sum 30; deleting the digit gives
                    // 0 and 0.
                    if (s.toString().isEmpty()) {
                        selectProductBean.setProductCount(0);
                    } else {
                        selectProductBean.setProductCount(Integer.parseInt(s.toString()));
                    }
                    selectProductBean.setProductSumPrice(selectProductBean.getProductCount() * data.getPrice());
                    // contains goes by the bean's equals. Because the same object is reused, it is
                    // added only on the first edit.
                    if (!productBeanList.contains(selectProductBean)) {
                        productBeanList.add(0, selectProductBean);
                    }
                } else if (position == 1) {
                    if (selectProductBean1 == null) {
                        selectProductBean1 = new SelectProductBean();
                    }
                    selectProductBean1.setId(data.getId());
                    if (s.toString().isEmpty()) {
                        selectProductBean1.setProductCount(0);
                    } else {
                        selectProductBean1.setProductCount(Integer.parseInt(s.toString()));
                    }
                    selectProductBean1.setProductSumPrice(selectProductBean1.getProductCount() * data.getPrice());
                    if (!productBeanList.contains(selectProductBean1)) {
                        productBeanList.add(selectProductBean1);
                    }
                }
                // The listener receives the whole list, not just the entry that changed.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(productBeanList);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etNumber.addTextChangedListener(watcher);
        etNumber.setTag(R.id.et_number, watcher);
    }

    public interface OnItemClickListener {
        void onItemClick(List<SelectProductBean> productBeanList);
    }

    @Override
    public void back(TextView view) {
        // Shows the field's current text as a short toast whenever MyEditText calls back.
        Toast.makeText(mContext, view.getText(), Toast.LENGTH_SHORT).show();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
