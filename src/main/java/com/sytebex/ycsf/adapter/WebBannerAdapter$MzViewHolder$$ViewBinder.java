/*
 * Finds five banner page views by id inside source and assigns each, cast to its field type, to
 * the MzViewHolder: the rounded photo, the code image, the code text and two containers. unbind
 * nulls the same five fields so that the holder drops its references to them.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.view.RoundImageView;

public class WebBannerAdapter$MzViewHolder$$ViewBinder<T extends WebBannerAdapter.MzViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, if the id is missing, so the item layout must
    // define all five ids.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.code_image, "field 'codeImage'");
    target.codeImage = finder.castView(view, R.id.code_image, "field 'codeImage'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.rl_code, "field 'rlCode'");
    target.rlCode = finder.castView(view, R.id.rl_code, "field 'rlCode'");
    view = finder.findRequiredView(source, R.id.ll_code, "field 'llCode'");
    target.llCode = finder.castView(view, R.id.ll_code, "field 'llCode'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.codeImage = null;
    target.tvCode = null;
    target.rlCode = null;
    target.llCode = null;
  }
}
