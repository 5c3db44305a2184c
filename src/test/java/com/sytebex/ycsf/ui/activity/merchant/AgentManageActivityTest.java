package com.sytebex.ycsf.ui.activity.merchant;

import static com.sytebex.ycsf.App.list;
import static com.sytebex.ycsf.App.row;
import static com.sytebex.ycsf.App.text;
import static com.sytebex.ycsf.App.type;
import static com.sytebex.ycsf.ui.activity.merchant.Agents.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.fragment.merchant.agentmanager.AgentManager1Fragment;
import com.sytebex.ycsf.ui.fragment.merchant.agentmanager.AgentManager2Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Browse the agents of both tabs, search them, and an agent's sections in their order. */
@RunWith(RobolectricTestRunner.class)
public class AgentManageActivityTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    @Test
    public void bothTabsListPagedAgentsAndTheListReloadsAfterADetail() throws Exception {
        ActivityController<AgentManageActivity> c = fromHome(R.id.tv_my_agent);
        AgentManageActivity a = c.get();
        RecyclerView web = list(a, AgentManager1Fragment.class);
        RecyclerView webC = list(a, AgentManager2Fragment.class);
        App.await(() -> web.getAdapter().getItemCount() == 10);
        assertEquals(0, webC.getAdapter().getItemCount());
        View top = row(web, 0);
        assertEquals("蒋氏实业", text(top, R.id.tv_name));
        assertEquals("139****0012", text(top, R.id.tv_mobile));
        View a3 = row(web, 9);
        assertEquals("未实名", text(a3, R.id.tv_name));
        assertEquals(View.GONE, a3.findViewById(R.id.tv_zs).getVisibility());

        App.click(top.findViewById(R.id.ll_item));
        assertEquals(AgentDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        agent("12").addProperty("merShortName", "蒋氏集团");
        c.pause().resume();
        App.await(() -> "蒋氏集团".equals(text(row(web, 0), R.id.tv_name)));
        loadMore(web);
        App.await(() -> web.getAdapter().getItemCount() == 11);
        // back from a detail after page 2: the list starts over, each agent once
        c.pause().resume();
        App.quiet();
        assertEquals(10, App.distinct(web, R.id.tv_name, R.id.tv_mobile));

        loadMore(web);
        App.await(() -> web.getAdapter().getItemCount() == 11);
        ViewPager pager = a.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        App.await(() -> webC.getAdapter().getItemCount() == 3);
        assertEquals("韩氏实业", text(row(webC, 0), R.id.tv_name));
        pager.setCurrentItem(0);
        App.quiet();
        assertEquals(10, App.distinct(web, R.id.tv_name, R.id.tv_mobile));
    }

    @Test
    public void searchFindsTheAgentsOfTheCurrentTabOnly() throws Exception {
        SearchResultActivity s0 = search(0);
        type(s0, R.id.et_content, "实业");
        App.await(() -> ((RecyclerView) s0.findViewById(R.id.rv)).getAdapter().getItemCount() == 9);
        type(s0, R.id.et_content, "韩氏");
        App.await(() -> s0.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailsShowTheStatusesAndOpenTheSectionsInTheirOrder() throws Exception {
        SearchResultActivity s = search(0);
        AgentDetailsActivity d = open(s, "王五");
        assertEquals("已完善", text(d, R.id.tv_cash_info));
        assertEquals("未完善", text(d, R.id.tv_fee_info2020));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_no_price).getVisibility());
        App.click(d, R.id.rl_cash_noprice);
        assertEquals("请先完成费率2020信息", ShadowToast.getTextOfLatestToast());
        App.click(d, R.id.rl_fee_info2020);
        assertTrue(App.next(d) instanceof FeeInfo2020Activity);

        AgentDetailsActivity chen = open(s, "陈氏");
        App.click(chen, R.id.rl_fee_info2020);
        assertEquals("信息未完善", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chen).getNextStartedActivity());
    }
}
