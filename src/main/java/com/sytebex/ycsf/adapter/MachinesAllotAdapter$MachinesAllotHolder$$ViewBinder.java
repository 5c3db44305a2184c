/*
 * Connects a MachinesAllotAdapter row holder to its item view with ButterKnife: the SN number
 * text, the checkbox and the clickable row layout. Unbind nulls the same three fields.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class MachinesAllotAdapter$MachinesAllotHolder$$ViewBinder<T extends MachinesAllotAdapter.MachinesAllotHolder> implements ButterKnife.ViewBinder<T> {

    public MachinesAllotAdapter$MachinesAllotHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails, naming the field, when the layout lacks the id, and castView casts
        // the view to the field's type.
        target.tvSnNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sn_number, "field \'tvSnNumber\'"), R.id.tv_sn_number, "field \'tvSnNumber\'");
        target.cb = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb, "field \'cb\'"), R.id.cb, "field \'cb\'");
        target.llItemview = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_itemview, "field \'llItemview\'"), R.id.ll_itemview, "field \'llItemview\'");
    }

    @Override
    public void unbind(T holder) {
        holder.tvSnNumber = null;
        holder.cb = null;
        holder.llItemview = null;
    }
}
