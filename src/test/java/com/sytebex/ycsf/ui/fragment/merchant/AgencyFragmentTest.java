package com.sytebex.ycsf.ui.fragment.merchant;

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

import server.BackendServer;

/** Cooperating-agent and merchant lists, each hosted as any host would, paged by 10. */
@RunWith(RobolectricTestRunner.class)
public class AgencyFragmentTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    @Test
    public void cooperatingAgentAndMerchantLists() throws Exception {
        App.login();
        AgencyFragment agencies = new AgencyFragment();
        FragmentActivity host = More.host(agencies);
        View rv = host.findViewById(R.id.rv);
        App.await(() -> App.count(rv) == 10);
        agencies.onLoadmore(null);
        App.await(() -> App.count(rv) == BackendServer.running().where("agents", "parentNo", "M100001").size());
        View row = App.row(rv, 0);
        assertEquals("已实名", text(row, R.id.tv_status));
        assertEquals("2020-05-02 09:00:00", text(row, R.id.tv_time));
        assertEquals("未实名", text(App.row(rv, 1), R.id.tv_status));

        MerchantFragment merchants = new MerchantFragment();
        FragmentActivity host2 = More.host(merchants);
        View rv2 = host2.findViewById(R.id.rv);
        App.await(() -> App.count(rv2) == 10);
        merchants.onLoadmore(null);
        App.await(() -> App.count(rv2) == BackendServer.running().where("merchants", "agentNo", "M100001").size());
        row = App.row(rv2, 0);
        assertEquals("SN30000001", text(row, R.id.tv_phone));
        assertEquals("已激活", text(row, R.id.tv_status));
        assertEquals("已装机", text(App.row(rv2, 1), R.id.tv_status));
    }
}
