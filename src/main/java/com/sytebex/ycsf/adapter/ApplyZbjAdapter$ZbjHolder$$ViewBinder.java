/*
 * Connects the three views of a ZbjHolder row to its fields. bind looks up each view by id in the
 * source and casts it to the field's type, and unbind sets the same fields back to null.
 * ButterKnife finds this binder by its class name when ZbjHolder's constructor calls
 * ButterKnife.bind.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.view.ClearEditText;

public class ApplyZbjAdapter$ZbjHolder$$ViewBinder<T extends ApplyZbjAdapter.ZbjHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks the id, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tv_name2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.et_sn_number, "field 'etSnNumber'");
    target.etSnNumber = finder.castView(view, R.id.et_sn_number, "field 'etSnNumber'");
  }

  @Override public void unbind(T target) {
    target.tvName2 = null;
    target.ivDelete = null;
    target.etSnNumber = null;
  }
}
