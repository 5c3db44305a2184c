package com.sytebex.ycsf.ui.fragment.merchant.zbjnetcheck;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.More;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Review self-owned-POS requests: agree, reject after "确认驳回?", then the agreed and rejected tabs. */
@RunWith(RobolectricTestRunner.class)
public class ZbjNetCheckFragmentTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    @Test
    public void review() throws Exception {
        App.login();
        More.review(new ZbjNetCheckFragment1(), new ZbjNetCheckFragment2(), new ZbjNetCheckFragment3(), "posZbj", "SN90000001");
    }
}
