package com.sytebex.ycsf.ui.activity.merchant;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.fragment.merchant.BusinessFragment;

import java.util.List;

/** Test support for the Business, Code and Earnings tab jobs. */
public final class Biz {

    /** Log in, tab 业务办理, then the menu entry: the screen it opened. */
    public static <T extends Activity> T open(int entry) throws Exception {
        MainActivity main = App.login();
        App.click(main, R.id.tv_mall);
        App.click(App.frag(main, BusinessFragment.class).getView().findViewById(entry));
        return App.next(main);
    }

    /** The view id in the newest window (a pop-up) that has one. */
    public static View window(int id) {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).findViewById(id) != null) {
                return views.get(i).findViewById(id);
            }
        }
        throw new AssertionError(id);
    }
}
