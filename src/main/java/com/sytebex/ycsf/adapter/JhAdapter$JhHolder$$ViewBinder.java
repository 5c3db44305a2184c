/*
 * Fills the tvName and etMoney fields of a JhAdapter row holder from its item view through
 * ButterKnife, and sets them back to null on unbind.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class JhAdapter$JhHolder$$ViewBinder<T extends JhAdapter.JhHolder> implements ButterKnife.ViewBinder<T> {

    public JhAdapter$JhHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, naming the field, when the id is missing; castView then turns
        // the found view into the field's type.
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'"), R.id.tv_name, "field \'tvName\'");
        target.etMoney = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_money, "field \'etMoney\'"), R.id.et_money, "field \'etMoney\'");
    }

    @Override
    public void unbind(T holder) {
        holder.tvName = null;
        holder.etMoney = null;
    }
}
