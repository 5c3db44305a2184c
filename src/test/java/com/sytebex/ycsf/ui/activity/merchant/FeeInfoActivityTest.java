package com.sytebex.ycsf.ui.activity.merchant;

import static com.sytebex.ycsf.App.text;
import static com.sytebex.ycsf.App.type;
import static com.sytebex.ycsf.ui.activity.merchant.Agents.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An agent's fee rates in the three variants: 2019, 2020 and the no-price terminals. */
@RunWith(RobolectricTestRunner.class)
public class FeeInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    @Test
    public void theRatesOfAllThreeVariantsLoadAndSave() throws Exception {
        AgentDetailsActivity d = open(search(1), "赵六");
        int[] rows = {R.id.rl_fee_info, R.id.rl_fee_info2020, R.id.rl_fee_noprice};
        String[] variants = {"2019", "2020", "NoPrice"};
        for (int i = 0; i < rows.length; i++) {
            App.click(d, rows[i]);
            Activity f = App.next(d);
            App.await(() -> "0.600".equals(text(f, R.id.et_xyk)));
            assertEquals("20.00", text(f, R.id.et_cxk_max));
            type(f, R.id.et_xyk, "0.62");
            App.click(f, R.id.tv_sumbit);
            App.await(f::isFinishing);
            assertEquals("费率信息保存成功!", ShadowToast.getTextOfLatestToast());
            assertEquals(0.62, agent("2").getAsJsonObject("fee" + variants[i]).get("creditRate").getAsDouble(), 0);
        }
    }

    @Test
    public void anUnsetAgentGetsTheRangeAsHintsEachRateIsCheckedAndNonDirectIsReadOnly() throws Exception {
        SearchResultActivity s = search(0);
        AgentDetailsActivity d = open(s, "孙氏");
        App.click(d, R.id.rl_fee_info);
        FeeInfoActivity f = App.next(d);
        App.await(() -> "0.550-0.650".equals(String.valueOf(((EditText) f.findViewById(R.id.et_xyk)).getHint())));
        int[] fields = {R.id.et_xyk, R.id.et_cxk, R.id.et_cxk_max, R.id.et_ysf, R.id.et_sm};
        String[] values = {"0.7", "0.55", "20", "0.38", "0.38"};
        String[] toasts = {"信用卡手续费", "储蓄卡手续费", "储蓄卡手续费封顶值", "云闪付手续费", "二维码手续费"};
        for (int i = 0; i < fields.length; i++) {
            App.click(f, R.id.tv_sumbit);
            assertEquals("请输入" + toasts[i] + "!", ShadowToast.getTextOfLatestToast());
            type(f, fields[i], values[i]);
        }
        App.click(f, R.id.tv_sumbit);
        App.await(() -> "信用卡手续费须在0.55-0.65之间".equals(ShadowToast.getTextOfLatestToast()));
        type(f, R.id.et_xyk, "0.6");
        App.click(f, R.id.tv_sumbit);
        App.await(f::isFinishing);
        assertEquals(0.6, agent("4").getAsJsonObject("fee2019").get("creditRate").getAsDouble(), 0);

        AgentDetailsActivity chen = open(s, "陈氏");
        App.click(chen, R.id.rl_fee_info);
        FeeInfoActivity ro = App.next(chen);
        assertEquals("只允许修改直属代理商", ShadowToast.getTextOfLatestToast());
        App.await(() -> "0.600".equals(text(ro, R.id.et_xyk)));
        assertEquals(View.GONE, ro.findViewById(R.id.tv_sumbit).getVisibility());
    }
}
