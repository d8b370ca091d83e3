/*
 * Robolectric tests that drive the settings, privacy, recharge, billing, invoice history and
 * wallet screens, plus the tag adapter, against the TestBackend server. The server starts once for
 * the class and is put back online after every test, so a test that goes offline cannot affect the
 * next one. Most tests call open or next to reach a screen, then read and click views through
 * view, row and text. The screen field holds the activity under test, and payEvents collects
 * PayEvent statuses only while the test instance is registered on EventBus.
 */
package com.zenmevex.passenger.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.TestBackend;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.BillingEntity;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.event.PayEvent;
import com.zenmevex.passenger.module.invoice.billing.BillingActivity;
import com.zenmevex.passenger.module.invoice.billing.BillingAdapter;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.invoice.history.HistoryActivity;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.module.privacy.PrivacyActivity;
import com.zenmevex.passenger.module.recharge.RechargeActivity;
import com.zenmevex.passenger.module.sendword.tag.TagAdapter;
import com.zenmevex.passenger.module.setting.SettingActivity;
import com.zenmevex.passenger.module.setting.changeaddress.ChangeAddressActivity;
import com.zenmevex.passenger.module.vo.BillingVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.passenger.module.wallet.WalletActivity;
import com.zenmevex.passenger.module.web.H5Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.zenmevex.passenger.TestBackend.await;
import static com.zenmevex.passenger.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6 jobs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAreaTest {

    /**
     * A copy-on-write list lets onPayEvent add from whichever thread posts the event while charge
     * reads it inside await on the test thread.
     */
    private final List<Integer> payEvents = new CopyOnWriteArrayList<>();
    /**
     * The activity most recently built by open or by a test, and the one view looks ids up in;
     * each open replaces it.
     */
    private Activity screen;

    @BeforeClass
    public static void startServer() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop();
    }

    /**
     * Runs after every test, including failed ones, so an offline switch in one test never carries
     * into the next.
     */
    @After
    public void online() {
        TestBackend.online();
    }

    /**
     * Delivered only between the register and unregister calls in rechargeChargeEndsUnpaid; it
     * keeps just the status code.
     */
    @Subscribe
    public void onPayEvent(PayEvent event) {
        payEvents.add(event.status);
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each call consumes one started
     * activity. Calls must check targets in the order the screens were started, or the class
     * assertion fails.
     */
    private static Intent next(Class<?> target) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        await(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A null mobile skips sign-in and keeps whatever session already exists, which is how the
     * signed-out and pre-signed-in cases are opened.
     */
    private void open(Class<? extends Activity> target, String mobile) {
        if (mobile != null) {
            TestBackend.signIn(mobile);
        }
        screen = Robolectric.buildActivity(target).setup().get();
    }

    private View view(int id) {
        return screen.findViewById(id);
    }

    /** Lays the list out whole and returns row i. */
    private static View row(RecyclerView list, int i) {
        // Width is exactly 1080 and height is unspecified, so the list grows tall enough to lay
        // out and bind every item; otherwise findViewByPosition returns null for rows below the
        // fold.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(0, UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(i);
    }

    /**
     * Waits for an exact count, so a page that loads more or fewer items than expected never
     * satisfies the wait.
     */
    private static RecyclerView loaded(RecyclerView list, int count) {
        await(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * Lays the rows out, signals an idle scroll state directly to the list, then waits for the
     * item count to reach count, e.g. from 10 after the first page to 11 after the second.
     */
    private static void nextPage(RecyclerView list, int count) {
        row(list, 0);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        loaded(list, count);
    }

    /**
     * Joins each TextView's text with single spaces, with no leading space; an id that is missing
     * or not a TextView makes the cast or call throw.
     */
    private static String text(View view, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() > 0 ? " " : "").append(((TextView) view.findViewById(id)).getText());
        }
        return out.toString();
    }

    /**
     * Returns the confirmation dialog so the caller can tell it apart from any dialog shown after
     * the positive button is pressed.
     */
    private AlertDialog confirmLogout() {
        view(R.id.ll_logout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出登录吗？", shadowOf(ask).getMessage());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return ask;
    }

    /**
     * assertNotSame shows a different dialog appeared after confirming, and the await requires
     * that dialog to be dismissed before the session is checked as logged out.
     */
    @Test
    public void logoutEndsServerSessionClearsDataAndOpensLogin() {
        open(SettingActivity.class, "13800000002");
        AlertDialog ask = confirmLogout();
        next(LoginActivity.class);
        assertNull(server.tokenOf("13800000002"));
        assertNotSame(ask, ShadowDialog.getLatestDialog());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(Application.getComponent().getAccountManager().isLoggedIn());
        assertFalse(view(R.id.ll_logout).isShown());
    }

    /**
     * With the server offline the logout request fails and only a toast results. Clearing the
     * session locally and reopening with null shows the signed-out layout, where the address entry
     * sends the user to login instead.
     */
    @Test
    public void logoutErrorAndSignedOut() {
        open(SettingActivity.class, "13800000001");
        TestBackend.offline();
        confirmLogout();
        awaitToast("网络异常，请稍后重试");

        Application.getComponent().getAccountManager().clearSession();
        open(SettingActivity.class, null);
        assertFalse(view(R.id.ll_logout).isShown());
        view(R.id.ll_address).performClick();
        next(LoginActivity.class);
    }

    /**
     * The about URL must be built on the server's base URL with these exact query parameters; the
     * update entry reports its result only as a toast.
     */
    @Test
    public void settingsEntries() {
        open(SettingActivity.class, "13800000001");
        view(R.id.ll_about).performClick();
        assertEquals(server.getBaseUrl() + "/h5/agreement/about?page=about_us&version=1.8.5&identify=2&apptype=2",
                next(H5Activity.class).getStringExtra("URL"));
        view(R.id.llPrivacy).performClick();
        next(PrivacyActivity.class);
        view(R.id.ll_address).performClick();
        next(ChangeAddressActivity.class);
        view(R.id.ll_update).performClick();
        awaitToast("发现新版本 1.9.0");
    }

    /**
     * The screen text must list the six entries in this order, and child 5 of the title's parent
     * is the entry expected to open the privacy policy URL.
     */
    @Test
    public void privacyOpensChosenPage() {
        open(PrivacyActivity.class, null);
        assertTrue(TestBackend.screen(screen).contains("关于我们\n活动中心\n用户协议\n钱包规则\n隐私政策\n帮助中心"));
        ((ViewGroup) view(R.id.tv_plain_title).getParent()).getChildAt(5).performClick();
        assertEquals(server.getBaseUrl() + "/h5/agreement/privacy?page=privacy_policy",
                next(H5Activity.class).getStringExtra("URL"));
    }

    /**
     * Waits until the pay config is cached under "payBean" after sign-in before opening the
     * screen, so the screen does not race that load; it then waits for all four amounts.
     */
    private RecyclerView recharge() {
        TestBackend.signIn("13800000001");
        await(() -> Application.getComponent().getLocationHelper().getObject("payBean", ConfigValueEntity.PayBean.class) != null);
        open(RechargeActivity.class, null);
        return loaded((RecyclerView) view(R.id.rv_money), 4);
    }

    /**
     * The charge button stays disabled until an amount is chosen. Choosing row 1 must leave
     * exactly one selected row among the four.
     */
    @Test
    public void rechargeAmountsAndChannels() {
        RecyclerView amounts = recharge();
        assertEquals(3, ((GridLayoutManager) amounts.getLayoutManager()).getSpanCount());
        assertEquals("500.00元", ((TextView) row(amounts, 3)).getText().toString());
        assertTrue(view(R.id.ll_wechat).isShown() && view(R.id.ll_alipay).isShown());
        assertFalse(view(R.id.btn_charge).isEnabled());
        row(amounts, 1).performClick();
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 1, row(amounts, i).isSelected());
        }
        assertTrue(view(R.id.btn_charge).isEnabled());
    }

    /**
     * Waits both for the expected event and for the button to become clickable again, so the next
     * charge does not start while this one is still in flight.
     */
    private void charge(int channel, int payEvent) {
        view(channel).performClick();
        view(R.id.btn_charge).performClick();
        await(() -> payEvents.contains(payEvent) && view(R.id.btn_charge).isClickable());
    }

    /**
     * Clearing payEvents between the two charges makes the second wait depend only on the Alipay
     * event, not on the earlier WeChat one. The final count is over every prepay record on the
     * server and needs exactly two that match uuid and amount.
     */
    @Test
    public void rechargeChargeEndsUnpaid() {
        row(recharge(), 1).performClick();
        EventBus.getDefault().register(this);
        charge(R.id.ll_wechat, PayEvent.FAILED);
        payEvents.clear();
        charge(R.id.ll_alipay, PayEvent.FAILED);
        EventBus.getDefault().unregister(this);
        // one WeChat prepay and one Alipay trade, each for the chosen amount
        assertEquals(2, server.prepayIds().stream().map(server::prepay)
                .filter(p -> "rc-100".equals(p.get("rechargeUuid")) && p.get("amount").equals(100.0)).count());
    }

    /**
     * The offline charge must leave the button clickable after the error toast. The PAID post is
     * checked straight afterwards with no await, so the screen must start finishing during the
     * post call.
     */
    @Test
    public void rechargeErrorPaidAndAgreement() {
        row(recharge(), 0).performClick();
        assertTrue(view(R.id.img_head_right).isShown());
        view(R.id.img_head_right).performClick();
        assertEquals(server.getBaseUrl() + "/h5/agreement/wallet?page=wallet_rule", next(H5Activity.class).getStringExtra("URL"));
        TestBackend.offline();
        view(R.id.btn_charge).performClick();
        awaitToast("网络异常，请稍后重试");
        assertTrue(view(R.id.btn_charge).isClickable());
        EventBus.getDefault().post(new PayEvent(PayEvent.PAID));
        assertTrue(screen.isFinishing());
    }

    /**
     * The intent is produced by the static start helper and fed to the next build, so the type
     * extra reaches the screen exactly as start sets it. Rows 0 and 6 carry month headers, and
     * only row 0 carries the billing links. The added row pins the truncation: a 16-character
     * start becomes its first 14 characters plus "...", while a 15-character end is kept whole.
     * Type 2 then shows three charge rows.
     */
    @Test
    public void billingPagesRowsAndLinks() {
        TestBackend.signIn("13800000001");
        BillingActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 1);
        screen = Robolectric.buildActivity(BillingActivity.class, next(BillingActivity.class)).setup().get();
        RecyclerView list = loaded((RecyclerView) ((ViewGroup) view(R.id.fragment_container)).getChildAt(0), 10);
        View first = row(list, 0);
        assertTrue(text(first, R.id.tv_time).startsWith("05月19日 "));
        assertEquals("厦门火车站 高崎机场 快车 12.50元", text(first, R.id.tv_start, R.id.tv_end, R.id.tv_type, R.id.tv_fare));
        for (int i = 0; i < 10; i++) {
            assertEquals(i == 0 || i == 6, row(list, i).findViewById(R.id.ll_header).isShown());
            assertEquals(i == 0, row(list, i).findViewById(R.id.ll_billing).isShown());
        }
        assertEquals("04月", text(row(list, 6), R.id.tv_month));
        nextPage(list, 11);
        ((BillingAdapter) list.getAdapter()).addAll(Collections.singletonList(BillingVO.createFrom(new Gson().fromJson(
                "{originAddress:'一二三四五六七八九十一二三四五六',destAddress:'一二三四五六七八九十一二三四五'}", BillingEntity.class))));
        assertEquals("一二三四五六七八九十一二三四... 一二三四五六七八九十一二三四五", text(row(list, 11), R.id.tv_start, R.id.tv_end));

        row(list, 0).findViewById(R.id.tv_billing_explain).performClick();
        assertEquals("行程结束或充值成功后可申请开票，发票金额为实际支付金额",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        row(list, 0).findViewById(R.id.tv_billing_history).performClick();
        next(HistoryActivity.class);

        BillingActivity.start(screen, 2);
        screen = Robolectric.buildActivity(BillingActivity.class, next(BillingActivity.class)).setup().get();
        RecyclerView charges = loaded((RecyclerView) ((ViewGroup) view(R.id.fragment_container)).getChildAt(0), 3);
        assertEquals("微信充值 100.00元", text(row(charges, 0), R.id.tv_charge_type, R.id.tv_fare));
    }

    /**
     * The state string is five 3-character labels joined together, so row i expects characters 3i
     * to 3i+3; row 2, for example, expects characters 6 to 9. Rows 0 to 2 must use the first
     * colour and rows 3 and 4 the second. Account 13800000004 must produce the empty view with the
     * list hidden.
     */
    @Test
    public void historyPagesRowsAndEmpty() {
        open(HistoryActivity.class, "13800000001");
        RecyclerView list = loaded((RecyclerView) view(R.id.x_recycler_view), 10);
        View first = row(list, 0);
        assertEquals("2024年05月28日 发票金额：36.50元 发票抬头：泽明科技有限公司 纳税人识别号：91350200MA2XY00000 收件人：张三 138****0001",
                text(first, R.id.tv_time, R.id.tv_money, R.id.tv_title, R.id.tv_payer_number, R.id.tv_content));
        assertFalse(first.findViewById(R.id.tv_express).isShown());
        assertEquals("顺丰速运: SF1000015838", text(row(list, 2), R.id.tv_express));
        for (int i = 0; i < 5; i++) {
            TextView state = row(list, i).findViewById(R.id.tv_state);
            assertEquals("待开票待寄出已寄出已取消已作废".substring(3 * i, 3 * i + 3), state.getText().toString());
            assertEquals(i < 3 ? 0xFFFF7A1A : 0xFF999999, state.getCurrentTextColor());
        }
        nextPage(list, 11);

        open(HistoryActivity.class, "13800000004");
        await(() -> view(R.id.ll_empty).isShown());
        assertFalse(view(R.id.x_recycler_view).isShown());
    }

    /**
     * The wallet entry is clicked only after the menu name has loaded, which shows the home screen
     * has its account data. Child 1 opens recharge, and children 2 and 3 open billing with
     * BILLING_TYPE 1 and 2, hence the index 1 + type.
     */
    @Test
    public void walletOpensRechargeAndBillings() {
        TestBackend.signIn("13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Activity home = main.get();
        await(() -> ((TextView) home.findViewById(R.id.tv_menu_name)).getText().toString().startsWith("张三"));
        home.findViewById(R.id.tv_menu_wallet).performClick();
        screen = Robolectric.buildActivity(WalletActivity.class, next(WalletActivity.class)).setup().get();
        assertTrue(TestBackend.screen(screen).contains("我的钱包\n充值\n按行程开票\n按充值开票"));
        ViewGroup rows = (ViewGroup) view(R.id.tv_plain_title).getParent();
        rows.getChildAt(1).performClick();
        next(RechargeActivity.class);
        for (int type = 1; type <= 2; type++) {
            rows.getChildAt(1 + type).performClick();
            assertEquals(type, next(BillingActivity.class).getIntExtra("BILLING_TYPE", 0));
        }
        main.pause().stop().destroy(); // home stays subscribed to app events until it is destroyed
    }

    /**
     * The adapter is used outside any screen. Each tag row shows its text behind "+ ", and a
     * selected TagVO marks both the row and its tag view as selected, while an unselected one
     * marks neither row.
     */
    @Test
    public void tagRowsShowAddedTagsAndSelection() {
        Context context = RuntimeEnvironment.getApplication();
        TagVO fragile = new TagVO("轻拿轻放");
        fragile.setSelected(true);
        TagAdapter adapter = new TagAdapter(context);
        adapter.addAll(Arrays.asList(fragile, new TagVO("请勿倒置")));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        assertEquals("+ 轻拿轻放 + 请勿倒置", text(row(list, 0), R.id.tv_tag) + " " + text(row(list, 1), R.id.tv_tag));
        assertTrue(row(list, 0).isSelected() && row(list, 0).findViewById(R.id.tv_tag).isSelected());
        assertFalse(row(list, 1).isSelected());
    }
}
