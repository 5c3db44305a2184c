package com.sytebex.ycsf.ui.activity.merchant;

import static com.sytebex.ycsf.App.count;
import static com.sytebex.ycsf.App.row;
import static com.sytebex.ycsf.App.text;
import static com.sytebex.ycsf.ui.activity.merchant.Biz.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Apply for self-owned POS network access. */
@RunWith(RobolectricTestRunner.class)
public class ApplyZbjActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = App.server();
    }

    private void pickFirm(Activity apply, String name) throws Exception {
        App.click(apply, R.id.rl_1);
        Intent asked = shadowOf(apply).peekNextStartedActivity();
        SelectFirmActivity firm = App.next(apply);
        App.await(() -> count(firm.findViewById(R.id.rv)) == 3);
        for (int i = 0; !firm.isFinishing(); i++) {
            if (name.equals(text(row(firm.findViewById(R.id.rv), i), R.id.tv_name))) {
                App.click(row(firm.findViewById(R.id.rv), i).findViewById(R.id.rl));
            }
        }
        shadowOf(apply).receiveResult(asked, shadowOf(firm).getResultCode(), shadowOf(firm).getResultIntent());
        App.idle();
    }

    private void pickPolicy(Activity apply, int i) {
        App.click(apply, R.id.rl_3);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        App.click(row(dialog.findViewById(R.id.rlv), i).findViewById(R.id.tv_text));
    }

    private void submits(Activity apply, String toast) {
        App.click(apply, R.id.tv_sumbit);
        assertEquals(toast, getTextOfLatestToast());
    }

    @Test
    public void anApplicationIsStoredPendingForReview() throws Exception {
        ApplyZbjActivity apply = open(R.id.tv_machines_net);
        App.settle();
        pickFirm(apply, "新大陆");
        assertEquals("新大陆", text(apply, R.id.tv_firm));
        pickPolicy(apply, 0);
        App.await(() -> "ME31".equals(text(apply, R.id.tv_jj_number)));
        ((EditText) row(apply.findViewById(R.id.rlv), 0).findViewById(R.id.et_sn_number)).setText("SN88880001");
        App.click(apply, R.id.tv_sumbit);
        App.await(apply::isFinishing);
        assertEquals("申请入网成功！", getTextOfLatestToast());
        String stored = server.find("posZbj", "termSn", "SN88880001").toString();
        assertEquals(true, stored.contains("\"manufacture\":\"新大陆\",\"termModel\":\"ME31\""));
        assertEquals(true, stored.contains("\"status\":0,\"merNo\":\"M100001\""));
    }

    @Test
    public void checksInOrder() throws Exception {
        ApplyZbjActivity apply = open(R.id.tv_machines_net);
        App.settle();
        App.click(apply, R.id.rl_3);
        assertEquals("请先选择厂商名称", getTextOfLatestToast());
        App.click(apply, R.id.rl_2);
        assertEquals("暂无机具型号", getTextOfLatestToast());
        submits(apply, "请先选择厂商");
        pickFirm(apply, "联迪");
        submits(apply, "请先选择业务政策");
        pickPolicy(apply, 1);
        App.settle();
        submits(apply, "请先选择机具型号");
        pickPolicy(apply, 0);
        App.await(() -> "A8".equals(text(apply, R.id.tv_jj_number)));
        submits(apply, "请输入SN号");
        ((EditText) row(apply.findViewById(R.id.rlv), 0).findViewById(R.id.et_sn_number)).setText("SN10000001");
        App.click(apply, R.id.tv_sumbit);
        App.await(() -> "SN号SN10000001已存在".equals(getTextOfLatestToast()));
    }
}
