package com.sytebex.ycsf.ui.fragment.merchant;

import static com.sytebex.ycsf.App.frag;
import static com.sytebex.ycsf.App.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import cn.bingoogolapple.bgabanner.BGABanner;
import server.BackendServer;

/** Home dashboard; helpers of the Home tab's tests. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    /** Turns the date picker in owner's field to y-m-d and confirms. */
    public static void pick(Object owner, String field, int y, int m, int d) throws Exception {
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        TimePickerView picker = (TimePickerView) f.get(owner);
        Calendar c = Calendar.getInstance();
        c.set(y, m - 1, d);
        picker.setDate(c);
        picker.returnData();
        picker.dismiss();
        App.idle();
    }

    @Test
    public void dashboardShowsTodaysFiguresAndPullReloadsThem() throws Exception {
        MainActivity main = App.login();
        View home = frag(main, HomeFragment.class).getView();
        BGABanner banner = home.findViewById(R.id.bga_banner);
        App.await(() -> banner.getViewPager() != null && banner.getViewPager().getAdapter() != null && text(home, R.id.tv_split, R.id.tv_cashback).equals("0.000 0.000"));
        assertEquals(3, banner.getViewPager().getAdapter().getCount());

        // today: own transaction, one of an agent below (month flow only), a cashback
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonArray fenrun = BackendServer.running().db.getAsJsonArray("fenrunRecords");
        fenrun.add(JsonParser.parseString("{agentNo:M100001,type:'0',transactionAmount:5000,profitAmount:8.8,createTime:'" + now + "'}"));
        fenrun.add(JsonParser.parseString("{agentNo:M200001,type:'2',transactionAmount:20000,profitAmount:9,createTime:'" + now + "'}"));
        BackendServer.running().db.getAsJsonArray("fanxianRecords").add(JsonParser.parseString("{agentNo:M100001,activeAmount:100,createTime:'" + now + "'}"));
        ((SmartRefreshLayout) home.findViewById(R.id.sRefreshLayout)).autoRefresh();
        App.await(() -> text(home, R.id.tv_split, R.id.tv_cashback, R.id.tv_dal_amount).equals("8.800 100.000 2.500"));
    }
}
