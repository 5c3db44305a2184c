package com.sytebex.ycsf.ui.activity.merchant;

import static com.sytebex.ycsf.App.row;
import static com.sytebex.ycsf.App.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.fragment.merchant.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My merchants, direct and non-direct, paged, and their search. */
@RunWith(RobolectricTestRunner.class)
public class MyPartnerActivityTest {

    static final int[] ROW = {R.id.tv_merchant_name, R.id.tv_sn_number, R.id.tv_jj_name, R.id.tv_active_time, R.id.tv_deal_amount};

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    @Test
    public void directAndNonDirectMerchantsArePagedAndSearched() throws Exception {
        MainActivity main = App.login();
        App.click(App.frag(main, HomeFragment.class).getView().findViewById(R.id.tv_partner));
        MyPartnerActivity partner = App.next(main);
        Fragment[] tabs = partner.getSupportFragmentManager().getFragments().toArray(new Fragment[0]);
        RecyclerView direct = tabs[0].getView().findViewById(R.id.rv);
        RecyclerView other = tabs[1].getView().findViewById(R.id.rv);
        App.await(() -> direct.getAdapter().getItemCount() == 10 && other.getAdapter().getItemCount() == 3);
        ((SmartRefreshLayout) tabs[0].getView().findViewById(R.id.sRefreshLayout)).autoLoadmore();
        App.await(() -> direct.getAdapter().getItemCount() == 12);
        assertEquals("张记便利店 SN30000001 ME31 2020-06-01 10:00:00 ¥ 1000.00(仅贷记卡)", text(row(direct, 0), ROW));
        assertEquals(View.VISIBLE, row(direct, 0).findViewById(R.id.tv_standard).getVisibility());
        // no update time: "---"; the badge needs terminalType 0 and activityStatus Y
        assertEquals("---", text(row(direct, 2), R.id.tv_active_time));
        assertEquals(View.GONE, row(direct, 1).findViewById(R.id.tv_standard).getVisibility());
        assertEquals(View.GONE, row(direct, 6).findViewById(R.id.tv_standard).getVisibility());

        // the non-direct tab's search, on each keystroke
        ((ViewPager) partner.findViewById(R.id.viewpager)).setCurrentItem(1);
        App.click(partner, R.id.ll_search);
        MerchantSearchResultActivity search = App.next(partner);
        RecyclerView found = search.findViewById(R.id.rv);
        assertEquals("非直属", text(search, R.id.tv_agency));
        ((EditText) search.findViewById(R.id.et_content)).setText("便利");
        App.await(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("王记便利店", text(row(found, 0), R.id.tv_merchant_name));
        ((EditText) search.findViewById(R.id.et_content)).setText("花店");
        App.await(() -> search.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, found.getVisibility());
    }
}
