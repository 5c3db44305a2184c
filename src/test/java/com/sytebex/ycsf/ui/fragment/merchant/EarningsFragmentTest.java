package com.sytebex.ycsf.ui.fragment.merchant;

import static com.sytebex.ycsf.App.count;
import static com.sytebex.ycsf.App.frag;
import static com.sytebex.ycsf.App.row;
import static com.sytebex.ycsf.App.text;
import static com.sytebex.ycsf.ui.activity.merchant.Biz.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Profit share, cashback and dividend records; the dividend tab only for bonusFlag Y. */
@RunWith(RobolectricTestRunner.class)
public class EarningsFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = App.server();
    }

    private static ViewPager tabs(MainActivity main) {
        App.click(main, R.id.tv_earnings);
        return frag(main, EarningsFragment.class).getView().findViewById(R.id.viewpager);
    }

    private static int color(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void threeTabsPageTheProfitShareAndShowCashbackAndDividendRecords() throws Exception {
        MainActivity main = App.login();
        ViewPager tabs = tabs(main);
        assertEquals(3, tabs.getAdapter().getCount());
        View fenrun = frag(main, FenRunFragment.class).getView();
        App.await(() -> count(fenrun.findViewById(R.id.rv)) == 10);
        assertEquals("便民超市11 二维码云闪付支付", text(row(fenrun.findViewById(R.id.rv), 0), R.id.tv_name) + " " + text(row(fenrun.findViewById(R.id.rv), 0), R.id.tv_deal_type));
        ((SmartRefreshLayout) fenrun.findViewById(R.id.sRefreshLayout)).autoLoadmore();
        App.await(() -> count(fenrun.findViewById(R.id.rv)) == 11);
        // Home, then 收益 again: the list starts over, each record once; the open tab stands out
        App.click(main, R.id.tv_home);
        tabs(main);
        App.quiet();
        assertEquals(10, App.distinct(fenrun.findViewById(R.id.rv), R.id.tv_order_number));
        assertNotEquals(color(main, R.id.tv_home), color(main, R.id.tv_earnings));

        // a record with no cashback type is listed with an empty type
        server.table("fanxianRecords").add(JsonParser.parseString("{agentNo:M100001,merchantName:'便民超市3',activeAmount:20,termSn:SN10000003,createTime:'2020-06-05 10:00:00'}"));
        tabs.setCurrentItem(1);
        View fanxian = frag(main, FanxianFragment.class).getView();
        App.await(() -> count(fanxian.findViewById(R.id.rv)) == 4);
        assertEquals("", text(row(fanxian.findViewById(R.id.rv), 3), R.id.tv_cashback_type));
        assertEquals("未激活扣款", text(row(fanxian.findViewById(R.id.rv), 0), R.id.tv_cashback_type));
        assertEquals("终端SN未装机", text(row(fanxian.findViewById(R.id.rv), 1), R.id.tv_name));
        tabs.setCurrentItem(2);
        View fenhong = frag(main, FenHongFragment.class).getView();
        App.await(() -> count(fenhong.findViewById(R.id.rv)) == 2);
        assertEquals("¥ 8.00", text(row(fenhong.findViewById(R.id.rv), 0), R.id.tv_profit_amount));
    }

    @Test
    public void withoutTheBonusFlagTwoTabsAndAnEmptyListSaysSo() throws Exception {
        Activity guide = App.launch();
        App.click(guide, R.id.tv_guide_skip);
        MainActivity main = App.login(App.next(guide), "13800000002", "abc223456");
        server.table("fanxianRecords").remove(3);
        ViewPager tabs = tabs(main);
        assertEquals(2, tabs.getAdapter().getCount());
        tabs.setCurrentItem(1);
        View fanxian = frag(main, FanxianFragment.class).getView();
        App.await(() -> fanxian.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(fanxian, R.id.tv_empty));
    }
}
