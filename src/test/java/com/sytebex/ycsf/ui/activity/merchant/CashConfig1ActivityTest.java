package com.sytebex.ycsf.ui.activity.merchant;

import static com.sytebex.ycsf.App.row;
import static com.sytebex.ycsf.App.text;
import static com.sytebex.ycsf.App.type;
import static com.sytebex.ycsf.ui.activity.merchant.Agents.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.AgentManager;
import com.sytebex.ycsf.ui.dialog.CommonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An agent's cashback in the three variants, and the single-form cashback screen. */
@RunWith(RobolectricTestRunner.class)
public class CashConfig1ActivityTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    static EditText amount(Activity c, int list, int pos) {
        return row(c.findViewById(list), pos).findViewById(R.id.et_money);
    }

    @Test
    public void theCashbackOfAllThreeVariantsLoadsAndSavesAndFailuresAreShown() throws Exception {
        AgentDetailsActivity d = open(search(1), "赵六");
        int[] rows = {R.id.rl_cash_info, R.id.rl_cash_info2020, R.id.rl_cash_noprice};
        String[] variants = {"2019", "2020", "NoPrice"};
        for (int i = 0; i < rows.length; i++) {
            App.click(d, rows[i]);
            Activity c = App.next(d);
            App.await(() -> ((RecyclerView) c.findViewById(R.id.rlv_hd)).getAdapter().getItemCount() == 2);
            assertEquals("50.00", amount(c, R.id.rlv_hd, 0).getText().toString());
            assertEquals("返现金额限制:20-100", amount(c, R.id.rlv_hd, 0).getHint().toString());
            amount(c, R.id.rlv_jh, 0).setText("120");
            App.click(c, R.id.tv_sumbit);
            App.await(c::isFinishing);
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
            assertEquals("120", agent("2").getAsJsonArray("cash" + variants[i]).get(0).getAsJsonObject().get("actAmount").getAsString());
        }

        App.click(d, R.id.rl_cash_info);
        Activity c = App.next(d);
        App.await(() -> ((RecyclerView) c.findViewById(R.id.rlv_jh)).getAdapter().getItemCount() == 2);
        amount(c, R.id.rlv_jh, 1).setText("");
        App.click(c, R.id.tv_sumbit);
        assertEquals("请输入激活返现金额", ShadowToast.getTextOfLatestToast());
        amount(c, R.id.rlv_jh, 1).setText("500");
        App.click(c, R.id.tv_sumbit);
        App.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // a call that fails (the server answers 500) closes the loading dialog
        agent("2").addProperty("cash2019", "unreadable");
        App.click(d, R.id.rl_cash_info);
        App.next(d);
        idle();
    }

    @Test
    public void theSingleFormLoadsBothRowsAndSavesWithTheBackOfficeSwitch() throws Exception {
        App.login();
        AgentManager.DataBean bean = new AgentManager.DataBean();
        bean.setMerchantNo("M200001");
        bean.setImmediate("Y");
        bean.setInfo("已完善");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CashConfigActivity.class).putExtra("dataBean", bean);
        CashConfigActivity c = Robolectric.buildActivity(CashConfigActivity.class, i).setup().get();
        App.await(() -> "100.00".equals(text(c, R.id.et_jh1)));
        assertEquals("联迪A8", text(c, R.id.tv_hd_name2));
        ((CheckBox) c.findViewById(R.id.cb_true)).setChecked(false);
        App.click(c, R.id.tv_sumbit);
        assertEquals("请选择是否开放后台", ShadowToast.getTextOfLatestToast());
        type(c, R.id.et_jh1, "150");
        App.click(c, R.id.ll_false);
        App.click(c, R.id.tv_sumbit);
        App.await(c::isFinishing);
        assertEquals("150", agent("1").getAsJsonArray("cash2019").get(0).getAsJsonObject().get("actAmount").getAsString());
        assertEquals("N", agent("1").get("webStatus").getAsString());
    }
}
