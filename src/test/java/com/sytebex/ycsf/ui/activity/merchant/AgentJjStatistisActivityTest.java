package com.sytebex.ycsf.ui.activity.merchant;

import static com.sytebex.ycsf.App.list;
import static com.sytebex.ycsf.App.row;
import static com.sytebex.ycsf.App.text;
import static com.sytebex.ycsf.App.type;
import static com.sytebex.ycsf.ui.activity.merchant.Agents.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.fragment.merchant.activate.HasActivateFragment;
import com.sytebex.ycsf.ui.fragment.merchant.activate.NoActivateFragment;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The terminal summary, its agents per model (paged, sorted), their search, activation details. */
@RunWith(RobolectricTestRunner.class)
public class AgentJjStatistisActivityTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    /** From the summary: its first model (新大陆ME31) opened, its first page loaded. */
    static AgentStatisticsDetailsActivity model() throws Exception {
        AgentJjStatistisActivity s = Agents.<AgentJjStatistisActivity>fromHome(R.id.tv_machines_statistis).get();
        RecyclerView rlv = s.findViewById(R.id.rlv);
        App.await(() -> rlv.getAdapter().getItemCount() == 2);
        View me31 = row(rlv, 0);
        assertEquals("新大陆ME31", text(me31, R.id.tv_agent_name));
        assertEquals("6", text(me31, R.id.tv_sum));
        assertEquals("3", text(me31, R.id.tv_unactive));
        App.click(me31.findViewById(R.id.tv_statistics));
        assertEquals("新大陆ME31", SharedPreferenceUtil.getString(s, "JjName", ""));
        AgentStatisticsDetailsActivity d = App.next(s);
        RecyclerView list = d.findViewById(R.id.rlv);
        App.await(() -> list.getAdapter().getItemCount() == 10);
        return d;
    }

    @Test
    public void agentsOfAModelPageAndSortThenTheirTerminalsShowByActivation() throws Exception {
        AgentStatisticsDetailsActivity d = model();
        RecyclerView list = d.findViewById(R.id.rlv);
        assertEquals("王五商贸有限公司", text(row(list, 0), R.id.tv_name));
        loadMore(list);
        App.await(() -> list.getAdapter().getItemCount() == 14);

        App.click(d, R.id.tv_sort);
        PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        App.click(row(sorts.getContentView().findViewById(R.id.rlv), 1).findViewById(R.id.ll_item));
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals("0", text(row(list, 0), R.id.tv_sum));
        View last = row(list, 13);
        assertEquals("3", text(last, R.id.tv_sum));

        App.click(last.findViewById(R.id.tc_details));
        ActivateDetailActivity ad = App.next(d);
        SlidingTabLayout stl = ad.findViewById(R.id.stl);
        App.await(() -> "未激活(2)".equals(stl.getTitleView(0).getText().toString())
                && "已激活(1)".equals(stl.getTitleView(1).getText().toString()));
        RecyclerView no = list(ad, NoActivateFragment.class);
        View sn3 = row(no, 0);
        assertEquals("SN10000003", text(sn3, R.id.tv_sn_number));
        assertEquals("20天 (即将到期)", text(sn3, R.id.tv_residue_time));
        assertEquals("(已到期)", text(row(no, 1), R.id.tv_residue_time));
        View sn5 = row(list(ad, HasActivateFragment.class), 0);
        assertEquals("2020-06-10 15:30:00", text(sn5, R.id.tv_activate_time));
        assertEquals("15天 (即将到期)", text(sn5, R.id.tv_residue_time));
        assertEquals(ad.getResources().getColor(R.color.red), ((TextView) sn5.findViewById(R.id.tv_residue_time)).getCurrentTextColor());
    }

    @Test
    public void searchingTheAgentsOfAModelPagesOn() throws Exception {
        AgentStatisticsDetailsActivity d = model();
        App.click(d, R.id.ll_search);
        AgencySearchActivity s = App.next(d);
        type(s, R.id.et_content, "有限公司");
        s.onKeyboardHide();
        RecyclerView rv = s.findViewById(R.id.rv);
        App.await(() -> rv.getAdapter().getItemCount() == 10);
        loadMore(rv);
        App.await(() -> rv.getAdapter().getItemCount() == 13);
        // hiding the keyboard again searches over from the first page
        s.onKeyboardHide();
        App.quiet();
        assertEquals(10, rv.getAdapter().getItemCount());
    }
}
