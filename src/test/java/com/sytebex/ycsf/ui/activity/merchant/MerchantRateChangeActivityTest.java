package com.sytebex.ycsf.ui.activity.merchant;

import static com.sytebex.ycsf.App.text;
import static com.sytebex.ycsf.ui.activity.merchant.Biz.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Change a merchant terminal's rate. */
@RunWith(RobolectricTestRunner.class)
public class MerchantRateChangeActivityTest {
    private static final int[] FEES = {R.id.et_xyk, R.id.et_cxk, R.id.et_cxk_max, R.id.et_sm, R.id.et_ysf};

    private static EditText field(MerchantRateChangeActivity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void theSnShowsTheCurrentFeesAndNewOnesAreStoredWithANotice() throws Exception {
        BackendServer server = App.server();
        MerchantRateChangeActivity rate = open(R.id.tv_fee_change);
        field(rate, R.id.et_sn).requestFocus();
        field(rate, R.id.et_sn).setText("SN10000001");
        field(rate, R.id.et_xyk).requestFocus();
        App.await(() -> "当前手续费0.600".equals(String.valueOf(field(rate, R.id.et_xyk).getHint())));
        assertEquals("当前封顶值20.00", field(rate, R.id.et_cxk_max).getHint().toString());
        String[] values = {"0.55", "0.45", "18", "0.35", "0.36"};
        for (int i = 0; i < FEES.length; i++) {
            field(rate, FEES[i]).setText(values[i]);
        }
        App.click(rate, R.id.tv_sumbit);
        App.await(rate::isFinishing);
        assertEquals("修改成功！", getTextOfLatestToast());
        JsonObject fee = server.find("terminalFees", "termSn", "SN10000001");
        assertEquals("0.55", BackendServer.str(fee, "creditCardFee"));
        assertEquals(18.0, fee.get("cashCardFeeCap").getAsDouble(), 0);
        JsonObject notice = server.find("feeChanges", "termsn", "SN10000001");
        assertEquals("0", BackendServer.str(notice, "auditStatus"));
        assertEquals("0.36", BackendServer.str(notice, "cloudFlushPayFee"));
    }

    @Test
    public void eachEmptyFieldIsPointedAtInOrderAndAnUnknownSnIsRefused() throws Exception {
        App.server();
        MerchantRateChangeActivity rate = open(R.id.tv_fee_change);
        String[] pops = {"请输入SN号", "请输入信用卡手续费", "请输入储蓄卡手续费", "请输入储蓄卡手续费封顶值", "请输入扫码支付手续费", "请输入云闪付手续费"};
        field(rate, R.id.et_sn).setText("");
        for (int i = 0; i < pops.length; i++) {
            App.click(rate, R.id.tv_sumbit);
            assertEquals(pops[i], text(window(R.id.pop_toast_text), R.id.pop_toast_text));
            field(rate, i == 0 ? R.id.et_sn : FEES[i - 1]).setText(i == 0 ? "SN99999999" : "0.5");
        }
        App.click(rate, R.id.tv_sumbit);
        App.await(() -> "终端不存在".equals(getTextOfLatestToast()));
        assertEquals(false, rate.isFinishing());
    }
}
