package com.sytebex.ycsf.ui.activity.merchant;

import static com.sytebex.ycsf.App.row;
import static com.sytebex.ycsf.App.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.fragment.merchant.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Test support for the agent screens: the paths from the home tab, paging, the state. */
final class Agents {

    /** Logs in and taps the home menu item id; gives the screen it started, in its controller. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> fromHome(int id) throws Exception {
        MainActivity main = App.login();
        App.click(App.frag(main, HomeFragment.class).getView().findViewById(id));
        Intent i = shadowOf(main).getNextStartedActivity();
        ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
        App.idle();
        return c;
    }

    /** From the agent list to the search of its tab. */
    static SearchResultActivity search(int tab) throws Exception {
        AgentManageActivity a = Agents.<AgentManageActivity>fromHome(R.id.tv_my_agent).get();
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(tab);
        App.click(a, R.id.ll_search);
        return App.next(a);
    }

    /** From search: the one agent whose name holds key, opened from its row, statuses loaded. */
    static AgentDetailsActivity open(SearchResultActivity s, String key) throws Exception {
        App.type(s, R.id.et_content, key);
        RecyclerView rv = s.findViewById(R.id.rv);
        App.await(() -> rv.getAdapter().getItemCount() == 1 && text(row(rv, 0), R.id.tv_name).contains(key));
        App.click(row(rv, 0).findViewById(R.id.ll_item));
        AgentDetailsActivity d = App.next(s);
        idle();
        return d;
    }

    /** Waits until the latest (loading) dialog is gone. */
    static void idle() throws InterruptedException {
        App.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        });
    }

    /** Pulls up the refresh layout around v: the next page. */
    static void loadMore(View v) {
        while (!(v instanceof SmartRefreshLayout)) {
            v = (View) v.getParent();
        }
        ((SmartRefreshLayout) v).autoLoadmore();
    }

    static JsonObject agent(String id) {
        return BackendServer.running().find("agents", "id", id);
    }
}
