/*
 * Connects AgentJjStatistisActivity's view fields to the views in its layout and clears them
 * again. bind looks up each of the thirteen ids in source through the Finder, casts the view to
 * the field's type and stores it on target; it also sends clicks on the back view to
 * target.onClick. unbind nulls the same thirteen fields. bind runs through ButterKnife.bind(this)
 * in the activity's onCreate, after setContentView.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class AgentJjStatistisActivity$$ViewBinder<T extends com.sytebex.ycsf.ui.activity.merchant.AgentJjStatistisActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is missing, so each id here must
        // exist in activity_agentjj_statists. The back view is both stored and given a click
        // handler.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener drops rapid repeat taps, so a burst of taps on back calls
        // onClick, and so finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.left, "field 'left'");
        target.left = finder.castView(view, R.id.left, "field 'left'");
        view = finder.findRequiredView(source, R.id.info, "field 'info'");
        target.info = finder.castView(view, R.id.info, "field 'info'");
        view = finder.findRequiredView(source, R.id.rightText, "field 'rightText'");
        target.rightText = finder.castView(view, R.id.rightText, "field 'rightText'");
        view = finder.findRequiredView(source, R.id.rightImage, "field 'rightImage'");
        target.rightImage = finder.castView(view, R.id.rightImage, "field 'rightImage'");
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        // No cast is needed here because vLine is declared as a plain View.
        target.vLine = view;
        view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
        target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
        view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
        target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views. Reading them after
        // unbind would throw a NullPointerException.
        target.back = null;
        target.left = null;
        target.info = null;
        target.rightText = null;
        target.rightImage = null;
        target.right = null;
        target.rlTitle = null;
        target.vLine = null;
        target.rlv = null;
        target.llTop = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.llEmpty = null;
    }
}
