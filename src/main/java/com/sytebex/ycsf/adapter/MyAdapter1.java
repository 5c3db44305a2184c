/*
 * Builds a two-type RecyclerView list over Integer items. The adapter registers a header delegate
 * and a detail delegate, and MultiItemTypeAdapter asks each delegate's isForViewType which layout
 * a row gets. Position 0 gets the header layout with a fixed launcher image, and every later
 * position gets the detail layout with text built from its item.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;

import com.sytebex.ycsf.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyAdapter1 extends MultiItemTypeAdapter<Integer>{

    public MyAdapter1(Context context, List<Integer> datas) {
        super(context, datas);
        addItemViewDelegate(new HeadItemDelegate());
        addItemViewDelegate(new DetailItemDelegate());
    }

    private class HeadItemDelegate implements ItemViewDelegate<Integer> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.product_view;
        }

        @Override
        public boolean isForViewType(Integer item, int position) {
            // The two predicates are exact complements, so each position matches exactly one
            // delegate.
            return position==0;
        }

        @Override
        public void convert(ViewHolder holder, Integer integer, int position) {
            holder.setImageResource(R.id.iv, R.mipmap.ic_launcher_round);

        }
    }

    private class DetailItemDelegate implements ItemViewDelegate<Integer> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.agency_view;
        }

        @Override
        public boolean isForViewType(Integer item, int position) {
            return position!=0;
        }

        @Override
        public void convert(ViewHolder holder, Integer integer, int position) {
            // For item 5 at position 3 the text reads 第5条数据, because the number comes from the
            // list value, not the position.
            holder.setText(R.id.tv,"第"+mDatas.get(position)+"条数据");
            holder.setBackgroundRes(R.id.iv, R.mipmap.ic_launcher);

        }
    }
}
