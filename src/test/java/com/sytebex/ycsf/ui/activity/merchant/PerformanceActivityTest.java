package com.sytebex.ycsf.ui.activity.merchant;

import static com.sytebex.ycsf.App.row;
import static com.sytebex.ycsf.App.text;
import static com.sytebex.ycsf.ui.fragment.merchant.HomeFragmentTest.pick;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.fragment.merchant.DealSplitFragment;
import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.fragment.merchant.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The monthly ranking, both tabs; an agent's detail with its two month pickers. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceActivityTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    /** Home -> 业绩排行: the lists of its two tabs (flow, activations). */
    static RecyclerView[] ranking(PerformanceActivity[] perf) throws Exception {
        MainActivity main = App.login();
        App.click(App.frag(main, HomeFragment.class).getView().findViewById(R.id.tv_deal_form));
        perf[0] = App.next(main);
        java.util.List<RecyclerView> tabs = new java.util.ArrayList<>();
        for (DealSplitFragment f : App.frags(perf[0], DealSplitFragment.class)) {
            tabs.add(f.getView().findViewById(R.id.rv));
        }
        // the first load (this month) is in before a month is picked
        App.await(() -> tabs.get(0).getAdapter().getItemCount() == 10 && tabs.get(1).getAdapter().getItemCount() == 10);
        return tabs.toArray(new RecyclerView[0]);
    }

    static String rowText(RecyclerView rv, int position) {
        return text(row(rv, position), R.id.tv_name, R.id.tv_money);
    }

    /** Picks 2020-06 on the ranking. */
    static void june(PerformanceActivity perf, RecyclerView[] tabs) throws Exception {
        App.click(perf, R.id.tv_time);
        pick(perf, "pvTime", 2020, 6, 1);
        App.await(() -> rowText(tabs[0], 0).equals("王五商贸 3.00万元") && rowText(tabs[1], 0).equals("王五商贸 1个"));
    }

    @Test
    public void monthRankingOfBothTabs() throws Exception {
        PerformanceActivity[] perf = new PerformanceActivity[1];
        RecyclerView[] tabs = ranking(perf);
        // this month has no records yet: every agent below at 0
        assertEquals("王五商贸 0.00元", rowText(tabs[0], 0));

        june(perf[0], tabs);
        assertEquals("2020-06", text(perf[0], R.id.tv_time));
        assertEquals("赵六科技有限公司 6000.00元", rowText(tabs[0], 1));
        assertEquals("--- 0.00元", rowText(tabs[0], 2));
        assertEquals("赵六科技有限公司 1个", rowText(tabs[1], 1));
        // 14 agents: the rest on load-more
        ((SmartRefreshLayout) ((View) tabs[0].getParent()).findViewById(R.id.sRefreshLayout)).autoLoadmore();
        App.await(() -> tabs[0].getAdapter().getItemCount() == 14);
    }

    @Test
    public void detailOfARankedAgentAndItsTwoMonthPickers() throws Exception {
        PerformanceActivity[] perf = new PerformanceActivity[1];
        RecyclerView[] tabs = ranking(perf);
        june(perf[0], tabs);
        App.click(row(tabs[0], 0).findViewById(R.id.ll_item));
        PerformanceDetailActivity detail = App.next(perf[0]);
        View v = detail.getWindow().getDecorView();
        int[] trans = {R.id.tv_deal_date, R.id.tv_sum_deal, R.id.tv_deal_pos, R.id.tv_deal_code};
        int[] act = {R.id.tv_active_date, R.id.tv_active, R.id.tv_un_active};
        App.await(() -> text(v, R.id.tv_active_sum, R.id.tv_deal_sum).equals("4台 3.15万元"));
        assertEquals("2020-06 3.00万元 2.50万元 5000.00元", text(v, trans));
        assertEquals("2020-06 1台 2台", text(v, act));

        App.click(detail, R.id.tv_deal_date);
        pick(detail, "pvTime", 2020, 7, 1);
        App.await(() -> text(v, trans).equals("2020-07 1500.00元 1500.00元 0.00元"));
        assertEquals("2020-06 1台 2台", text(v, act));

        App.click(detail, R.id.tv_active_date);
        pick(detail, "pvTime", 2020, 5, 1);
        App.await(() -> text(v, act).equals("2020-05 0台 0台"));
        assertEquals("2020-07 1500.00元 1500.00元 0.00元", text(v, trans));
    }
}
