/*
 * Binds the contract screen's title text, web view and back icon to ContractActivity's fields. The
 * back icon gets a debounced listener that forwards taps to onClick, and unbind clears all three
 * references.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class ContractActivity$$ViewBinder<T extends ContractActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.info = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info, "field 'info'"),
        R.id.info, "field 'info'");
    target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"),
        R.id.webView, "field 'webView'");
    // The back view is looked up once and reused for both the field and the listener; the
    // description names both uses if the view is missing.
    View view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.info = null;
    target.webView = null;
    target.back = null;
  }
}
