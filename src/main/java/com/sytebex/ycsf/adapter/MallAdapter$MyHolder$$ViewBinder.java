/*
 * Links the nine view fields of a MallAdapter row holder to the views of its item layout with
 * ButterKnife, and unbind sets all nine back to null. bind resolves each field in two steps
 * against the source view: findRequiredView looks up the id and fails with the quoted field name
 * if it is absent, and castView converts the result to the field's declared type.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.view.MyEditText;

public class MallAdapter$MyHolder$$ViewBinder<T extends MallAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {

    public MallAdapter$MyHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.homeCommIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.home_comm_iv, "field \'homeCommIv\'"), R.id.home_comm_iv, "field \'homeCommIv\'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'"), R.id.tv_name, "field \'tvName\'");
        target.tvDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_des, "field \'tvDes\'"), R.id.tv_des, "field \'tvDes\'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field \'tvContent\'"), R.id.tv_content, "field \'tvContent\'");
        target.tvBack = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_back, "field \'tvBack\'"), R.id.tv_back, "field \'tvBack\'");
        target.tvDeadline = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_deadline, "field \'tvDeadline\'"), R.id.tv_deadline, "field \'tvDeadline\'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field \'tvPrice\'"), R.id.tv_price, "field \'tvPrice\'");
        // The et_number view must be a MyEditText, since the adapter attaches its count watcher to
        // this field.
        target.etNumber = (MyEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_number, "field \'etNumber\'"), R.id.et_number, "field \'etNumber\'");
        target.llItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field \'llItem\'"), R.id.ll_item, "field \'llItem\'");
    }

    /**
     * Only the view fields are cleared; the holder's watcher field is left to the adapter.
     */
    @Override
    public void unbind(T holder) {
        holder.homeCommIv = null;
        holder.tvName = null;
        holder.tvDes = null;
        holder.tvContent = null;
        holder.tvBack = null;
        holder.tvDeadline = null;
        holder.tvPrice = null;
        holder.etNumber = null;
        holder.llItem = null;
    }
}
