/*
 * Binds the seven TextViews of a DealFormHolder row by id and casts each one to its field's type.
 * These are a title plus a name view and an amount view for the parent and for each of the two
 * children. unbind sets the same seven fields to null. Every lookup is required, so a layout
 * missing any of these ids fails when the holder is built, not later.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class DealFormAdapter$DealFormHolder$$ViewBinder<T extends DealFormAdapter.DealFormHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The pairs are bound in row order: title, then name and amount for the parent, child1 and
    // child2.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_parent_name, "field 'tvParentName'");
    target.tvParentName = finder.castView(view, R.id.tv_parent_name, "field 'tvParentName'");
    view = finder.findRequiredView(source, R.id.tv_parent_left, "field 'tvParentLeft'");
    target.tvParentLeft = finder.castView(view, R.id.tv_parent_left, "field 'tvParentLeft'");
    view = finder.findRequiredView(source, R.id.tv_child1_name, "field 'tvChild1Name'");
    target.tvChild1Name = finder.castView(view, R.id.tv_child1_name, "field 'tvChild1Name'");
    view = finder.findRequiredView(source, R.id.tv_child1_left, "field 'tvChild1Left'");
    target.tvChild1Left = finder.castView(view, R.id.tv_child1_left, "field 'tvChild1Left'");
    view = finder.findRequiredView(source, R.id.tv_child2_name, "field 'tvChild2Name'");
    target.tvChild2Name = finder.castView(view, R.id.tv_child2_name, "field 'tvChild2Name'");
    view = finder.findRequiredView(source, R.id.tv_child2_left, "field 'tvChild2Left'");
    target.tvChild2Left = finder.castView(view, R.id.tv_child2_left, "field 'tvChild2Left'");
  }

  /**
   * Any field added to bind must also be cleared here, or the holder keeps a reference to that
   * view after unbind.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvParentName = null;
    target.tvParentLeft = null;
    target.tvChild1Name = null;
    target.tvChild1Left = null;
    target.tvChild2Name = null;
    target.tvChild2Left = null;
  }
}
