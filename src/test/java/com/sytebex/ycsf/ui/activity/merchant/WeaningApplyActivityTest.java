package com.sytebex.ycsf.ui.activity.merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.widget.EditText;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Machine withdrawal request. */
@RunWith(RobolectricTestRunner.class)
public class WeaningApplyActivityTest {

    @Test
    public void emptyAndAlreadyWaitingSnsAreRefusedThenARequestIsStoredPending() throws Exception {
        BackendServer server = App.server();
        WeaningApplyActivity apply = Biz.open(R.id.tv_merchant_cj);
        App.click(apply, R.id.tv_sure);
        assertEquals("请输入SN号", getTextOfLatestToast());
        EditText sn = apply.findViewById(R.id.et_amount);
        sn.setText("SN10000003");
        App.click(apply, R.id.tv_sure);
        App.await(() -> "该终端已提交撤机申请".equals(getTextOfLatestToast()));
        assertEquals(false, apply.isFinishing());

        sn.setText("SN20000001");
        App.click(apply, R.id.tv_sure);
        App.await(apply::isFinishing);
        assertEquals("提交成功", getTextOfLatestToast());
        String stored = server.find("weaning", "termSn", "SN20000001").toString();
        assertEquals(true, stored.contains("\"termModel\":\"A8\""));
        assertEquals(true, stored.contains("\"terminalStatus\":\"INIT\",\"status\":0,\"applyType\":0,\"agentNo\":\"M100001\""));
    }
}
