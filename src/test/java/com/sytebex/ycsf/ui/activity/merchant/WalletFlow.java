package com.sytebex.ycsf.ui.activity.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jungly.gridpasswordview.GridPasswordView;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.fragment.merchant.MineFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.BackendServer;

/** Test support for the wallet and real-name jobs: the Mine entries, the wallet rows, dialogs. */
final class WalletFlow {

    private WalletFlow() {
    }

    /** From the program's start, logged in as the seeded account that is verified and has a card. */
    static MainActivity loginVerified() throws Exception {
        App.server();
        Activity guide = App.launch();
        App.click(guide, R.id.tv_guide_skip);
        return App.login(App.next(guide), "13800000002", "abc223456");
    }

    static JsonObject user(String merchantNo) throws Exception {
        return BackendServer.running().find("users", "merchantNo", merchantNo);
    }

    /** Opens the Mine tab, waits for its data and taps the entry id. */
    static void mine(MainActivity main, int id) throws Exception {
        mineName(main);
        App.click(mineView(main).findViewById(id));
    }

    /** Opens the Mine tab and gives the name it shows once its data has come. */
    static String mineName(MainActivity main) throws Exception {
        if (mineView(main) != null) {
            ((TextView) mineView(main).findViewById(R.id.tv_name)).setText("");
        }
        App.click(main, R.id.tv_mine);
        TextView name = mineView(main).findViewById(R.id.tv_name);
        App.await(() -> name.getText().length() > 0);
        return name.getText().toString();
    }

    private static View mineView(MainActivity main) {
        List<MineFragment> mine = App.frags(main, MineFragment.class);
        return mine.isEmpty() ? null : mine.get(0).getView();
    }

    /** Mine → 我的钱包, with the wallet rows and the statuses loaded. */
    static MyWalletActivity wallet(MainActivity main) throws Exception {
        mine(main, R.id.tv_my_wallet);
        MyWalletActivity w = App.next(main);
        RecyclerView rv = w.findViewById(R.id.rv);
        App.await(() -> rv.getAdapter().getItemCount() > 0);
        App.settle();
        return w;
    }

    /** Taps 提现 on the wallet row. */
    static void withdraw(MyWalletActivity w, int row) {
        App.click(App.row(w.findViewById(R.id.rv), row).findViewById(R.id.tv_withdraw));
    }

    /** Wallet row 提现 through its gates to DepositActivity, with its card and minimum loaded. */
    static DepositActivity deposit(MainActivity main, int row) throws Exception {
        MyWalletActivity w = wallet(main);
        withdraw(w, row);
        App.await(() -> shadowOf(w).peekNextStartedActivity() != null);
        DepositActivity d = App.next(w);
        App.settle();
        return d;
    }

    /** Types the amount, ticks the agreement, confirms and enters the payment password. */
    static void submit(DepositActivity d, String amount, String password) {
        ((EditText) d.findViewById(R.id.et_amount)).setText(amount);
        ((CheckBox) d.findViewById(R.id.cb_contract)).setChecked(true);
        App.click(d, R.id.tv_sure);
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.psw_view)).setPassword(password);
    }

    /** The message of the latest alert dialog, after tapping its OK button. */
    static String confirm() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        String msg = String.valueOf(shadowOf(d).getMessage());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        return msg;
    }
}
