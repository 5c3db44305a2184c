/*
 * Merchant fragment that gives BaseFragment layout id 0 and does nothing in its lazy-data step.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import com.sytebex.ycsf.ui.fragment.base.BaseFragment;

public class ProfitFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initLazyData() {

    }
}
