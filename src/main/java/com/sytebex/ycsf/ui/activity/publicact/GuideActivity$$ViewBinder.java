/*
 * Binds GuideActivity's two banners, skip text and enter button by id through ButterKnife, without
 * click listeners. The banner wires the skip and enter views itself from the ids GuideActivity
 * passes to it. unbind nulls the four fields.
 */
package com.sytebex.ycsf.ui.activity.publicact;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sytebex.ycsf.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id fails binding with the given field description, so the layout must contain all
    // four views.
    target.mBackgroundBanner = (BGABanner) finder.castView((View) finder.findRequiredView(source, R.id.banner_guide_background, "field 'mBackgroundBanner'"), R.id.banner_guide_background, "field 'mBackgroundBanner'");
    target.mForegroundBanner = (BGABanner) finder.castView((View) finder.findRequiredView(source, R.id.banner_guide_foreground, "field 'mForegroundBanner'"), R.id.banner_guide_foreground, "field 'mForegroundBanner'");
    target.tvGuideSkip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_guide_skip, "field 'tvGuideSkip'"), R.id.tv_guide_skip, "field 'tvGuideSkip'");
    target.btnGuideEnter = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_guide_enter, "field 'btnGuideEnter'"), R.id.btn_guide_enter, "field 'btnGuideEnter'");
  }

  @Override
  public void unbind(T target) {
    target.mBackgroundBanner = null;
    target.mForegroundBanner = null;
    target.tvGuideSkip = null;
    target.btnGuideEnter = null;
  }
}
