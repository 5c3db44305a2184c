package com.sytebex.ycsf.ui.activity.merchant;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.fragment.merchant.message.AwardFragment;
import com.sytebex.ycsf.ui.fragment.merchant.message.NoticeFragment;
import com.sytebex.ycsf.ui.fragment.merchant.message.WithdrawDepositFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.BackendServer;

/** The message center's three tabs, paged. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    private MainActivity main;
    private MessageCenterActivity center;

    @Before
    public void setUp() throws Exception {
        main = App.login();
    }

    private void open() throws Exception {
        App.click(main, R.id.tv_mine);
        App.click(main, R.id.iv_msg);
        center = App.next(main);
    }

    private View tab(int i) {
        ArrayList<View> found = new ArrayList<>();
        center.findViewById(R.id.stl).findViewsWithText(found, new String[]{"公告", "奖励", "提现"}[i], View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private View page(int i) {
        Class<? extends Fragment> c = new Class[]{NoticeFragment.class, AwardFragment.class, WithdrawDepositFragment.class}[i];
        return App.frag(center, c).getView();
    }

    private int rows(int i) {
        return App.count(page(i).findViewById(R.id.rv));
    }

    @Test
    public void threeTabsListTheAccountsMessagesNewestFirst() throws Exception {
        open();
        App.await(() -> rows(0) == 3);
        App.click(tab(1));
        App.await(() -> rows(1) == 3);
        App.click(tab(2));
        App.await(() -> rows(2) == 2);
        assertEquals("分润金额", App.text(App.row(page(1).findViewById(R.id.rv), 0), R.id.tv_title));
    }

    @Test
    public void noticesLoadMoreByPagesOfTenAndAnEmptyTabSaysSo() throws Exception {
        JsonArray messages = BackendServer.running().db.getAsJsonArray("messages");
        for (int i = 0; i < 10; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("type", "0");
            m.addProperty("title", "公告" + i);
            m.addProperty("createTime", "2020-07-0" + (i % 9 + 1) + " 08:00:00");
            messages.add(m);
        }
        for (int i = messages.size() - 1; i >= 0; i--) {
            if ("3".equals(messages.get(i).getAsJsonObject().get("type").getAsString())) {
                messages.remove(i);
            }
        }
        open();
        App.await(() -> rows(0) == 10);
        ((SmartRefreshLayout) page(0).findViewById(R.id.srl)).autoLoadmore();
        App.await(() -> rows(0) == 13);
        App.click(tab(2));
        App.await(() -> page(2).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无消息", App.text(page(2), R.id.tv_empty));
        assertEquals(View.GONE, page(2).findViewById(R.id.rv).getVisibility());
    }
}
