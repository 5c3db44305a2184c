package com.sytebex.ycsf.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sytebex.ycsf.ui.dialog.LoadingDialog;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutId(), binds the subclass's views
 * with ButterKnife, then calls initView, initData and initListener in that order. initLazyData
 * runs once per view, the first time the view exists while the fragment is visible to the user
 * (a ViewPager page becomes visible through setUserVisibleHint).
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    /** Whether the fragment is visible to the user (the pager's current page). */
    protected boolean isVisible;
    private boolean isPrepared;
    private boolean isLazyLoaded;
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    /** Loads the data of the page when it is first shown. */
    protected abstract void initLazyData();

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, view);
        isVisible = getUserVisibleHint();
        initView(view);
        initData();
        initListener();
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (isPrepared && isVisible && !isLazyLoaded) {
            isLazyLoaded = true;
            initLazyData();
        }
    }

    protected void showDialog(String msg) {
        dismissDialog();
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        loadingDialog = new LoadingDialog(mActivity, msg);
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
        isPrepared = false;
        isLazyLoaded = false;
        ButterKnife.unbind(this);
    }
}
