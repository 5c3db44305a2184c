package com.sytebex.ycsf.ui.fragment.merchant.weaningapplycheck;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.More;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Review machine-withdrawal requests: agree, reject after "确认驳回?", then the agreed and rejected tabs. */
@RunWith(RobolectricTestRunner.class)
public class WeaningApplyCheckFragmentTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    @Test
    public void review() throws Exception {
        App.login();
        More.review(new WeaningApplyCheckFragment1(), new WeaningApplyCheckFragment2(), new WeaningApplyCheckFragment3(), "weaning", "SN10000003");
    }
}
