package com.sytebex.ycsf.ui.activity.merchant;

import static com.sytebex.ycsf.App.count;
import static com.sytebex.ycsf.App.row;
import static com.sytebex.ycsf.App.text;
import static com.sytebex.ycsf.ui.activity.merchant.Biz.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Stock inquiry, allotting machines to a sub-agent, and the allot history. */
@RunWith(RobolectricTestRunner.class)
public class StockInquiryActivityTest {
    private BackendServer server;
    private StockInquiryActivity stock;

    @Before
    public void setUp() throws Exception {
        server = App.server();
        stock = open(R.id.tv_machines_allot);
        App.await(() -> count(stock.findViewById(R.id.rv)) == 3);
    }

    private MachinesAllotActivity allotFirst() throws Exception {
        App.click(row(stock.findViewById(R.id.rv), 0).findViewById(R.id.tv_buy));
        MachinesAllotActivity allot = App.next(stock);
        App.await(() -> count(allot.findViewById(R.id.rlv)) == 2);
        return allot;
    }

    @Test
    public void allotAMachineToASubAgentThenStockAndHistoryShowIt() throws Exception {
        assertEquals("新大陆ME31", text(row(stock.findViewById(R.id.rv), 0), R.id.tv_name));
        assertEquals("剩余库存: 2台", text(row(stock.findViewById(R.id.rv), 0), R.id.tv_repertory));
        ((SmartRefreshLayout) stock.findViewById(R.id.sRefreshLayout)).autoLoadmore();
        App.idle();
        assertEquals("没有更多数据了", getTextOfLatestToast());

        MachinesAllotActivity allot = allotFirst();
        App.click(allot, R.id.tv_commit);
        assertEquals("请选择代理商!", getTextOfLatestToast());
        App.click(allot, R.id.tv_agency);
        Intent asked = shadowOf(allot).peekNextStartedActivity();
        SelectAgencyActivity pick = App.next(allot);
        App.await(() -> count(pick.findViewById(R.id.rv)) > 1);
        View agent = row(pick.findViewById(R.id.rv), 0);
        String name = text(agent, R.id.tv_name);
        String agentNo = BackendServer.str(server.find("agents", "mobileNo", text(agent, R.id.tv_phone)), "merchantNo");
        App.click(agent.findViewById(R.id.rl));
        shadowOf(allot).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        App.idle();
        assertEquals(name, text(allot, R.id.tv_agency));
        App.click(allot, R.id.tv_commit);
        assertEquals("请至少选择一台机器!", getTextOfLatestToast());

        String sn = text(row(allot.findViewById(R.id.rlv), 0), R.id.tv_sn_number).replace("SN号: ", "");
        App.click(row(allot.findViewById(R.id.rlv), 0).findViewById(R.id.ll_itemview));
        App.click(allot, R.id.tv_commit);
        App.await(allot::isFinishing);
        assertEquals("调拨成功!", getTextOfLatestToast());
        assertEquals(agentNo, BackendServer.str(server.find("terminals", "termSn", sn), "agentNo"));

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(stock);
        App.await(() -> "剩余库存: 1台".equals(text(row(stock.findViewById(R.id.rv), 0), R.id.tv_repertory)));
        App.click(stock, R.id.rightText);
        AllotDetailsActivity details = App.next(stock);
        App.await(() -> count(details.findViewById(R.id.rv)) == 3);
        View newest = row(details.findViewById(R.id.rv), 0);
        assertEquals("新大陆ME31 1 " + name, text(newest, R.id.tv_name) + " " + text(newest, R.id.tv_count) + " " + text(newest, R.id.tv_agency_name));
    }

    @Test
    public void pullToRefreshDropsTheSelectionAndAnEmptyHistorySaysSo() throws Exception {
        MachinesAllotActivity allot = allotFirst();
        App.click(row(allot.findViewById(R.id.rlv), 0).findViewById(R.id.ll_itemview));
        assertEquals("1", text(allot, R.id.tv_select_count));
        ((SmartRefreshLayout) allot.findViewById(R.id.sRefreshLayout)).autoRefresh();
        App.settle();
        assertEquals("0", text(allot, R.id.tv_select_count));

        server.db.add("allots", new com.google.gson.JsonArray());
        App.click(stock, R.id.rightText);
        AllotDetailsActivity details = App.next(stock);
        App.await(() -> details.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无调拨明细", text(details, R.id.tv_empty));
    }
}
