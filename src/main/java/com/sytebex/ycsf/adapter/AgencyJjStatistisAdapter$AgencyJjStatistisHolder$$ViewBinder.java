package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife finds this binder by the holder's class name. It must be renamed together with
 * AgencyJjStatistisHolder.
 */
public class AgencyJjStatistisAdapter$AgencyJjStatistisHolder$$ViewBinder<T extends AgencyJjStatistisAdapter.AgencyJjStatistisHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must be present in item_agency_statistics. findRequiredView fails and names the
   * quoted field if one is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (CircleImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_zhishu, "field 'tvZhishu'");
    target.tvZhishu = (TextView) finder.castView(view, R.id.tv_zhishu, "field 'tvZhishu'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = (TextView) finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_activate, "field 'tvActivate'");
    target.tvActivate = (TextView) finder.castView(view, R.id.tv_activate, "field 'tvActivate'");
    view = finder.findRequiredView(source, R.id.tv_nonactivate, "field 'tvNonactivate'");
    target.tvNonactivate = (TextView) finder.castView(view, R.id.tv_nonactivate, "field 'tvNonactivate'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  /**
   * Drops all view references held by the holder.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvZhishu = null;
    target.tvPhoneNumber = null;
    target.tvActivate = null;
    target.tvNonactivate = null;
    target.llItem = null;
  }
}
