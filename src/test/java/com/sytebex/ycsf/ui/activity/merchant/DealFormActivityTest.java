package com.sytebex.ycsf.ui.activity.merchant;

import static com.sytebex.ycsf.App.row;
import static com.sytebex.ycsf.App.text;
import static com.sytebex.ycsf.ui.fragment.merchant.HomeFragmentTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.fragment.merchant.HomeFragment;
import com.sytebex.ycsf.ui.fragment.merchant.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The transaction report of a date range, from Home and from Mine. */
@RunWith(RobolectricTestRunner.class)
public class DealFormActivityTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    static String card(DealFormActivity a, int position) {
        return text(row(a.findViewById(R.id.rlv), position), R.id.tv_title, R.id.tv_parent_name, R.id.tv_parent_left,
                R.id.tv_child1_name, R.id.tv_child1_left, R.id.tv_child2_name, R.id.tv_child2_left);
    }

    @Test
    public void reportOfAPickedRangeFromHome() throws Exception {
        MainActivity main = App.login();
        App.click(App.frag(main, HomeFragment.class).getView().findViewById(R.id.tv_deal_form1));
        DealFormActivity form = App.next(main);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today + " " + today, text(form, R.id.tv_start, R.id.tv_end));
        App.await(() -> ((RecyclerView) form.findViewById(R.id.rlv)).getAdapter().getItemCount() == 3);
        assertEquals("交易流水 合计交易流水 0.00元 POS交易流水 0.00元 二维码交易流水 0.00元", card(form, 0));

        App.click(form, R.id.rl_start);
        pick(form, "startTimePick", 2020, 6, 1);
        App.click(form, R.id.rl_end);
        pick(form, "endTimePick", 2020, 6, 30);
        App.click(form, R.id.tv_sure);
        App.await(() -> card(form, 0).equals("交易流水 合计交易流水 10.200万元 POS交易流水 6.400万元 二维码交易流水 3.800万元"));
        assertEquals("交易分润 合计交易分润 89.50元 POS交易分润 51.50元 二维码交易分润 38.00元", card(form, 1));
        assertEquals("返现金额 合计返现金额 270.00元 激活返现 200.00元 活动返现 100.00元", card(form, 2));

        // the start can't pass the picked end
        App.click(form, R.id.rl_start);
        pick(form, "startTimePick", 2020, 7, 15);
        assertEquals("2020-06-30", text(form, R.id.tv_start));
    }

    @Test
    public void mineOpensTheReportToo() throws Exception {
        MainActivity main = App.login();
        App.click(main, R.id.tv_mine);
        App.click(App.frag(main, MineFragment.class).getView().findViewById(R.id.tv_performance));
        assertTrue(App.next(main) instanceof DealFormActivity);
    }
}
