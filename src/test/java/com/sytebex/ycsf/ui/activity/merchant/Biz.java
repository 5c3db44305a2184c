package com.sytebex.ycsf.ui.activity.merchant;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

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
        App.click(frag(main, BusinessFragment.class).getView().findViewById(entry));
        return App.next(main);
    }

    public static <F> F frag(FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /** Lays root out at 480x800, so lists create their rows. */
    public static View layout(View root) {
        int w = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        root.measure(w, View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return root;
    }

    /** Row i of the list listId, after a layout. */
    public static View row(View root, int listId, int i) {
        return ((RecyclerView) layout(root).findViewById(listId)).getChildAt(i);
    }

    public static View row(Activity a, int listId, int i) {
        return row(a.getWindow().getDecorView(), listId, i);
    }

    public static int count(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    public static int count(Activity a, int listId) {
        return count(a.getWindow().getDecorView(), listId);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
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
