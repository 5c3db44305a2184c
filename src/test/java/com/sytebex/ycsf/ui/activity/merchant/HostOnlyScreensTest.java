package com.sytebex.ycsf.ui.activity.merchant;

import static com.sytebex.ycsf.App.await;
import static com.sytebex.ycsf.App.click;
import static com.sytebex.ycsf.App.count;
import static com.sytebex.ycsf.App.list;
import static com.sytebex.ycsf.App.pop;
import static com.sytebex.ycsf.App.row;
import static com.sytebex.ycsf.App.text;
import static com.sytebex.ycsf.App.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.More;
import com.sytebex.ycsf.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import com.sytebex.ycsf.ui.fragment.merchant.order.AllOrderFragment;
import com.sytebex.ycsf.ui.fragment.merchant.order.HasSendFragment;
import com.sytebex.ycsf.ui.fragment.merchant.order.UnSendFragment;

import server.BackendServer;

/** The screens only the host starts, each from its manifest entry after logging in. */
@RunWith(RobolectricTestRunner.class)
public class HostOnlyScreensTest {

    private BackendServer s;

    @Before
    public void setUp() throws Exception {
        s = App.server();
        App.login();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String hint(Activity a, int id) {
        return String.valueOf(((EditText) a.findViewById(id)).getHint());
    }

    @Test
    public void agentStatisticsByPos() throws Exception {
        AgencyJjStatistisActivity a = More.start(AgencyJjStatistisActivity.class, new Intent().putExtra("termModel", "ME31"));
        View rv = a.findViewById(R.id.rlv);
        await(() -> count(rv) == 10);
        a.onLoadmore(null);
        await(() -> count(rv) == 14);
        View first = row(rv, 0);
        assertEquals("已激活: 2台", text(first, R.id.tv_activate));
        assertEquals("未激活: 2台", text(first, R.id.tv_nonactivate));
        click(first.findViewById(R.id.ll_item));
        assertEquals("M200001", shadowOf(a).getNextStartedActivity().getStringExtra("AgentNo"));
    }

    @Test
    public void changeMySettlementRateAndItsNotice() throws Exception {
        AgentRateChangeActivity a = More.start(AgentRateChangeActivity.class);
        await(() -> "当前手续费0.550".equals(hint(a, R.id.et_xyk)));
        assertEquals("当前封顶值20.00", hint(a, R.id.et_cxk_max));
        click(a, R.id.tv_sumbit);
        assertEquals("请输入信用卡手续费", pop());
        type(a, R.id.et_xyk, "0.6");
        type(a, R.id.et_cxk, "0.52");
        click(a, R.id.tv_sumbit);
        assertEquals("请输入储蓄卡手续费封顶值", pop());
        type(a, R.id.et_cxk_max, "25");
        type(a, R.id.et_ysf, "0.38");
        type(a, R.id.et_sm, "0.39");
        click(a, R.id.tv_sumbit);
        await(a::isFinishing);
        assertEquals("修改成功！", toast());
        assertEquals("0.6", s.find("agentFees", "agenNo", "M100001").get("creditCardFee").getAsString());

        FeeChangeMessageActivity list = More.start(FeeChangeMessageActivity.class);
        View rv = list.findViewById(R.id.rv);
        await(() -> count(rv) == s.where("feeChanges", "agenNo", "M100001").size());
        View mine = row(rv, 0);
        assertEquals("待审核", text(mine, R.id.tv_status));
        click(mine.findViewById(R.id.ll_item));
        FeeChangeDetailActivity detail = App.next(list);
        assertEquals("修改我的结算费率", text(detail, R.id.info));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_sn).getVisibility());
        assertEquals("25.00", text(detail, R.id.tv_cxk_max));
    }

    @Test
    public void merchantFeeNoticeDetail() throws Exception {
        FeeChangeMessageActivity list = More.start(FeeChangeMessageActivity.class);
        View rv = list.findViewById(R.id.rv);
        await(() -> count(rv) > 1);
        View merchant = row(rv, 1);
        assertEquals("审核通过", text(merchant, R.id.tv_status));
        click(merchant.findViewById(R.id.ll_item));
        FeeChangeDetailActivity detail = App.next(list);
        assertEquals("修改商户费率", text(detail, R.id.info));
        assertEquals("SN10000002", text(detail, R.id.tv_sn));
        assertEquals("0.630", text(detail, R.id.tv_xyk));
    }

    @Test
    public void buyMachinesAndSubmitAnOrder() throws Exception {
        BusinessHandActivity mall = More.start(BusinessHandActivity.class);
        View rv = mall.findViewById(R.id.rv);
        await(() -> count(rv) == 3);
        click(mall, R.id.tv_submit);
        assertEquals("请先选购商品", toast());
        ((EditText) row(rv, 0).findViewById(R.id.et_number)).setText("2");
        assertEquals("2", text(mall, R.id.tv_count));
        // A reloaded page's rows show the reloaded products' counts, and the total follows them.
        ((SmartRefreshLayout) mall.findViewById(R.id.sRefreshLayout)).autoRefresh();
        await(() -> "0".equals(text(mall, R.id.tv_count)));
        assertEquals("", text(row(rv, 0), R.id.et_number));
        ((EditText) row(rv, 0).findViewById(R.id.et_number)).setText("2");
        click(mall, R.id.tv_submit);

        ApplyActivity apply = App.next(mall);
        await(() -> "北京市-北京市-朝阳区".equals(text(apply, R.id.tv_city)));
        assertEquals("¥198.00", text(apply, R.id.tv_sum_price));
        click(apply, R.id.tv_city);
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).performItemClick(null, 2, 2);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("广东省-广州市-越秀区", text(apply, R.id.tv_city));
        type(apply, R.id.et_phone, "1380000");
        click(apply, R.id.tv_submit);
        assertEquals("手机号码格式不正确", pop());
        type(apply, R.id.et_phone, "13800000009");
        click(apply, R.id.tv_submit);
        await(apply::isFinishing);
        assertEquals("提交申请成功！", toast());
        assertEquals("0", text(mall, R.id.tv_count));
        assertEquals("广东省-广州市-越秀区", s.find("orders", "orderId", "5").get("region").getAsString());
        assertEquals(198.0, s.find("orders", "orderId", "5").get("amount").getAsDouble(), 0);

        OrderCenterActivity center = More.start(OrderCenterActivity.class);
        View all = list(center, AllOrderFragment.class);
        await(() -> count(all) == 4);
    }

    @Test
    public void browseCancelAndTrackOrders() throws Exception {
        OrderCenterActivity center = More.start(OrderCenterActivity.class);
        ((ViewPager) center.findViewById(R.id.viewpager)).setCurrentItem(2);
        App.idle();
        View all = list(center, AllOrderFragment.class);
        View toSend = list(center, UnSendFragment.class);
        View sent = list(center, HasSendFragment.class);
        await(() -> count(all) == 3 && count(toSend) == 1 && count(sent) == 1);
        ((ViewPager) center.findViewById(R.id.viewpager)).setCurrentItem(0);

        click(row(all, 0).findViewById(R.id.tv_bottom_status));
        assertEquals("该订单已取消", toast());
        click(row(all, 2).findViewById(R.id.tv_bottom_status));
        await(() -> "取消订单成功！".equals(toast()));
        assertEquals("3", s.find("orders", "orderId", "1").get("status").getAsString());
        await(() -> count(toSend) == 0);

        click(row(all, 1).findViewById(R.id.tv_bottom_status));
        OrderDetailActivity detail = App.next(center);
        await(() -> count(detail.findViewById(R.id.rlv)) == 3);
        assertEquals("运单号: SF1234567890", text(detail, R.id.tv_number));
    }

    private void pickTemplate(QktActivity q, int row) throws Exception {
        click(q, R.id.rl_template);
        TemplateActivity t = App.next(q);
        ListView lv = t.findViewById(R.id.listview);
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        App.layout(t, 800);
        if (row >= 0) {
            click(lv.getChildAt(row).findViewById(R.id.rl_title));
        }
        assertTrue(((CheckBox) lv.getChildAt(1).findViewById(R.id.cb_check)).isChecked());
        click(t, R.id.tv_sumbit);
        shadowOf(q).receiveResult(t.getIntent(), 1, shadowOf(t).getResultIntent());
    }

    @Test
    public void qktOnboardingWithARateTemplate() throws Exception {
        QktActivity q = More.start(QktActivity.class);
        click(q, R.id.tv_sumbit);
        assertEquals("请输入SN号!", toast());
        type(q, R.id.et_sn, "SN10000001");
        click(q, R.id.tv_sumbit);
        assertEquals("请选择录单模板!", toast());
        pickTemplate(q, 1);
        assertEquals("优惠模板", text(q, R.id.et_template));
        click(q, R.id.tv_sumbit);
        await(() -> "提交成功!".equals(toast()));
        assertEquals(2, s.find("qktNetIns", "termSn", "SN10000001").get("tempId").getAsInt());

        type(q, R.id.et_template, "");
        pickTemplate(q, -1);
        assertEquals("优惠模板", text(q, R.id.et_template));
        type(q, R.id.et_sn, "SN00000000");
        click(q, R.id.tv_sumbit);
        await(() -> "SN号不存在".equals(toast()));
    }

    @Test
    public void searchCooperatingAgentsAndValidMerchants() throws Exception {
        ResultActivity agents = More.start(ResultActivity.class, new Intent().setFlags(0));
        type(agents, R.id.et_content, "王五");
        await(() -> count(agents.findViewById(R.id.rv)) == 1);
        ResultActivity merchants = More.start(ResultActivity.class, new Intent().setFlags(1));
        type(merchants, R.id.et_content, "王记");
        await(() -> count(merchants.findViewById(R.id.rv)) == 2);
        type(merchants, R.id.et_content, "无此商户");
        await(() -> merchants.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void contactSupportByQq() throws Exception {
        ServiceActivity a = More.start(ServiceActivity.class);
        View rv = a.findViewById(R.id.rv);
        await(() -> count(rv) == 1);
        View qq = row(rv, 0).findViewById(R.id.rl);
        click(qq);
        assertNull(shadowOf(a).getNextStartedActivity());
        PackageInfo client = new PackageInfo();
        client.packageName = "com.tencent.mobileqq";
        shadowOf(a.getPackageManager()).installPackage(client);
        click(qq);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345&version=1", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** Picks the agent with this phone in the agent picker and hands the choice back. */
    private static void agency(ModifyAmountActivity m, String phone) throws Exception {
        click(m, R.id.tv_agency);
        SelectAgencyActivity select = App.next(m);
        View rv = select.findViewById(R.id.rv);
        await(() -> count(rv) == 14);
        View agent = null;
        for (int i = 0; agent == null; i++) {
            View r = row(rv, i);
            agent = phone.equals(text(r, R.id.tv_phone)) ? r : null;
        }
        click(agent.findViewById(R.id.rl));
        shadowOf(m).receiveResult(select.getIntent(), 1, shadowOf(select).getResultIntent());
    }

    /** Opens the model list, taps its row (or none) and 完成. */
    private static void model(ModifyAmountActivity m, int row) {
        click(m, R.id.ll_type);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        App.layout(pop, 400);
        if (row >= 0) {
            click(((ViewGroup) pop.findViewById(R.id.rv)).getChildAt(row).findViewById(R.id.rl));
        }
        click(pop.findViewById(R.id.tv_done));
    }

    @Test
    public void modifyAnActivationRewardAmount() throws Exception {
        ModifyAmountActivity m = More.start(ModifyAmountActivity.class);
        click(m, R.id.ll_type);
        assertEquals("暂无机具型号", toast());
        agency(m, "13900000001");
        await(() -> "ME31".equals(text(m, R.id.tv_type)));
        assertEquals("当前奖励金额¥100", hint(m, R.id.et_amount));
        model(m, 1);
        assertEquals("A8", text(m, R.id.tv_type));

        // another agent with one model: 完成 takes that model, not the old agent's second
        agency(m, "13900000002");
        await(() -> "当前奖励金额¥90".equals(hint(m, R.id.et_amount)));
        model(m, -1);
        assertEquals("ME31", text(m, R.id.tv_type));
        assertEquals("当前奖励金额¥90", hint(m, R.id.et_amount));
        click(m, R.id.tv_sure);
        assertEquals("请输入金额", pop());
        type(m, R.id.et_amount, "120");
        click(m, R.id.tv_sure);
        await(m::isFinishing);
        assertEquals("修改奖励金额成功！", toast());
        assertEquals("120", s.find("productAgency", "id", "PA3").get("activeAmount").getAsString());
        assertEquals("150", s.find("productAgency", "id", "PA2").get("activeAmount").getAsString());
    }
}
