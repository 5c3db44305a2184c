package com.sytebex.ycsf.ui.fragment.merchant.message;

import static com.sytebex.ycsf.App.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.More;
import com.sytebex.ycsf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Procurement messages (MESSAGE type 2), hosted as any host would. */
@RunWith(RobolectricTestRunner.class)
public class ProcurementFragmentTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    @Test
    public void procurementMessages() throws Exception {
        App.login();
        FragmentActivity host = More.host(new ProcurementFragment());
        View rv = host.findViewById(R.id.rv);
        App.await(() -> App.count(rv) == 2);
        View row = App.row(rv, 0);
        assertEquals("采购订单已发货", text(row, R.id.tv_title));
        assertEquals("您的订单已发货。", text(row, R.id.tv_status));
    }
}
