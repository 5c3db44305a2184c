/*
 * Binds ForgetPsdActivity's view fields and click handlers through ButterKnife. bind looks up each
 * view by id in the source and casts it into the matching target field. For the back, get-code and
 * confirm views it also attaches a debouncing listener that forwards to the activity's single
 * onClick, which switches on the view id. unbind nulls every field bind set, so the activity keeps
 * no view references afterwards.
 */
package com.sytebex.ycsf.ui.activity.publicact;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class ForgetPsdActivity$$ViewBinder<T extends ForgetPsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that also needs a listener, so the listener is set on the same view
    // that was just cast into the field.
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so every id
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which guards against double taps on the bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.etUsername = finder.castView(finder.findRequiredView(source, R.id.et_username, "field 'etUsername'"), R.id.et_username, "field 'etUsername'");
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etPsd = finder.castView(finder.findRequiredView(source, R.id.et_psd, "field 'etPsd'"), R.id.et_psd, "field 'etPsd'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etIspsd = finder.castView(finder.findRequiredView(source, R.id.et_ispsd, "field 'etIspsd'"), R.id.et_ispsd, "field 'etIspsd'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same eight fields that bind set; bind must run again before any of them is used.
    target.back = null;
    target.info = null;
    target.etUsername = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPsd = null;
    target.tvSure = null;
    target.etIspsd = null;
  }
}
