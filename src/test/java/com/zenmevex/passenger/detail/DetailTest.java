/*
 * Each test creates an order at a sub-status with chosen stored fields, opens its detail screen,
 * and waits for the expected text. Later steps move the order on the server and reload with a
 * pause and resume. Clicks idle the main looper so posted work runs, and started intents are
 * popped from the application's queue in the order they were fired. Two tests check that list
 * mappers drop nulls from the list they are given.
 */
package com.zenmevex.passenger.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.TestBackend;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.enums.AgreementPage;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.cancelorder.CancelActivity;
import com.zenmevex.passenger.module.cancelorderreason.CancelOrderReasonActivity;
import com.zenmevex.passenger.module.costdetail.CostDetailActivity;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.detail.express.ExpressDetailListMapper;
import com.zenmevex.passenger.module.detail.goods.ListPostProcessor;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.selectcoupon.SelectCouponActivity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.passenger.repository.location.LocationManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: the express and goods order detail screens, opened from OrderDetailActivity.start on orders made on the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * The passenger signed in by default. The goods contact button also dials this number when the
     * order keeps its default contact.
     */
    private static final String ME = "13800000001";
    private ActivityController<OrderDetailActivity> controller;
    private String uuid;
    /**
     * JUnit makes a new instance for each test, so each test starts with ME. The pay test switches
     * to a passenger with no coupons before reopening.
     */
    private String passenger = ME;

    @BeforeClass
    public static void startServer() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop();
    }

    /** Makes an order at the sub-status with the given stored fields, opens its detail screen and waits for the text. */
    private void open(int type, int subStatus, String text, Object... fields) throws Exception {
        // Signs in first so the screen's requests carry this passenger's token.
        TestBackend.signIn(passenger);
        // Status is the hundreds digit of the sub-status, so 210 gives status 2 with sub-status
        // 210.
        uuid = TestBackend.server.createOrder(passenger, type, subStatus / 100, subStatus);
        TestBackend.server.setOrderFields(uuid, fields);
        // start needs a Context, so a plain Activity is set up to launch from. Type 3 opens as
        // GOODS and any other type as EXPRESS.
        OrderDetailActivity.start(Robolectric.setupActivity(Activity.class), type == 3 ? ServiceType.GOODS : ServiceType.EXPRESS, uuid);
        // Built from the intent start fired, so the service type and uuid extras reach the screen.
        controller = Robolectric.buildActivity(OrderDetailActivity.class, started()).setup();
        await(text);
    }

    /** Moves the order on the server, then reloads the screen as a return to it does. */
    private void reload(int subStatus, String text, Object... fields) throws Exception {
        TestBackend.server.setOrderStatus(uuid, subStatus / 100, subStatus);
        TestBackend.server.setOrderFields(uuid, fields);
        controller.pause().resume();
        await(text);
    }

    private String screen() {
        return TestBackend.screen(controller.get());
    }

    private void await(String text) {
        TestBackend.await(() -> screen().contains(text));
    }

    /**
     * Idles after the click so work the click posted runs before the test asserts.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void click(int id) {
        click(controller.get().findViewById(id));
    }

    /**
     * Pops the next started intent, so each call uses one up. Assertions must follow the order in
     * which the screen started activities.
     */
    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void assertStarted(Class<?> screen, String extra, Object value) {
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getExtras().get(extra));
    }

    private void assertDialed(String phone) {
        Intent intent = started();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:" + phone, intent.getDataString());
    }

    private void clickButton(int which) {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(which));
    }

    private String money() {
        return ((TextView) controller.get().findViewById(R.id.tv_paying_money)).getText().toString();
    }

    @Test
    public void expressSubStatusPicksPanelAndState() throws Exception {
        open(1, 100, "正在等待司机接单");
        assertTrue(screen(), screen().contains("取消订单") && !screen().contains("需支付"));
        // At 200 the text depends on the stored replyTime: the default shows one text and
        // replyTime 0 shows another.
        reload(200, "司机已于");
        reload(200, "司机正在赶来", "replyTime", 0L);
        // The driver line is name, plate, colour and model joined by spaces, on a line of its own.
        assertTrue(screen(), screen().contains("陈建国 闽D·A1234 白色 丰田卡罗拉\n") && screen().contains("快速助手"));
        reload(210, "司机已到达上车点", "shareOpen", true);
        // With shareOpen true the three bottom buttons read cancel, share trip and one-tap alarm,
        // in that order.
        assertTrue(screen(), screen().contains("取消订单\n分享行程\n一键报警"));
        reload(300, "行程进行中");
        // From 300 on there is no cancel, and at 400 the pay panel takes the place of the trip
        // text.
        assertFalse(screen(), screen().contains("取消订单"));
        reload(400, "需支付");
        assertFalse(screen(), screen().contains("行程进行中"));
    }

    @Test
    public void cancelAsksAt200And210ElseOpensCancelScreenAndHelpPoliceShare() throws Exception {
        open(1, 100, "正在等待司机接单");
        // At 100 the first button opens the cancel screen straight away with the uuid. At 210 it
        // asks first and then opens the reason screen.
        click(R.id.tv_detail_btn0);
        assertStarted(CancelActivity.class, "订单", uuid);
        reload(210, "司机已到达上车点");
        click(R.id.tv_detail_btn0);
        assertEquals("确定取消订单吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        clickButton(AlertDialog.BUTTON_POSITIVE);
        assertStarted(CancelOrderReasonActivity.class, "订单", uuid);
        // With sharing closed, button 1 opens the help page and button 2 shows a dialog. Once
        // shareOpen is set, button 2 dials 110 and button 1 starts a share chooser.
        click(R.id.tv_detail_btn1);
        assertStarted(H5Activity.class, "PAGE", AgreementPage.HELP);
        click(R.id.tv_detail_btn2);
        assertEquals("快速助手", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        reload(210, "分享行程", "shareOpen", true);
        click(R.id.tv_detail_btn2);
        assertDialed("110");
        click(R.id.tv_detail_btn1);
        // The chooser wraps the share intent in EXTRA_INTENT. Its text must hold the plate and the
        // driver phrase and end with the order uuid query.
        String text = started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("闽D·A1234") && text.contains("陈建国师傅的行程") && text.endsWith("orderuuid=" + uuid));
    }

    @Test
    public void callDriverConfirmsOnceThenDials() throws Exception {
        open(1, 210, "司机已到达上车点");
        click(R.id.iv_driver_info_call);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("联系司机", shadowOf(confirm).getTitle());
        clickButton(AlertDialog.BUTTON_POSITIVE);
        assertDialed("13900000001");
        // The second tap dials at once: the latest dialog is still the first confirmation, so no
        // new one was shown.
        click(R.id.iv_driver_info_call);
        assertDialed("13900000001");
        assertEquals(confirm, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void payPanelCouponsDetailsAndWechatPay() throws Exception {
        // The order holds a 10.0 coupon, so a total of 50.0 reads as 40.0, the total minus 10 with
        // one decimal.
        open(1, 400, "需支付", "couponUuid", "cp-1002", "couponFare", 10.0);
        double total = (Double) TestBackend.server.order(uuid).get("totalFare");
        assertEquals(String.format("需支付%.1f元", total - 10), money());
        ArrayList<View> rows = new ArrayList<>();
        // The coupon dialog opens by itself. The test polls until a showing dialog holds the
        // no-coupon row and collects that row.
        TestBackend.await(() -> {
            Dialog coupons = ShadowDialog.getLatestDialog();
            if (coupons != null && coupons.isShowing()) {
                coupons.getWindow().getDecorView().findViewsWithText(rows, "不使用优惠券", View.FIND_VIEWS_WITH_TEXT);
            }
            return !rows.isEmpty();
        });
        // The details screen first gets the order's coupon uuid. After the no-coupon row is tapped
        // it gets null, and the amount shows the full total with two decimals.
        click(R.id.tv_paying_view_details);
        assertStarted(CostDetailActivity.class, "优惠券", "cp-1002");
        click(rows.get(0));
        assertEquals(String.format("需支付%.2f元", total), money());
        click(R.id.tv_paying_view_details);
        assertStarted(CostDetailActivity.class, "优惠券", null);
        click(R.id.tv_paying_coupon);
        assertStarted(SelectCouponActivity.class, "总价", total);
        // Paying creates a prepay on the server, but the payment itself doesn't finish here.
        // assertPrepaid then checks for a prepay of the full total.
        click(R.id.tv_pay);
        TestBackend.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertPrepaid(total);
        // a passenger with no coupons no longer holds the order's coupon: the full fare shows and is charged
        passenger = "13800000004";
        open(1, 400, "不使用优惠券", "couponUuid", "cp-1002", "couponFare", 10.0);
        double fare = (Double) TestBackend.server.order(uuid).get("totalFare");
        assertEquals(String.format("需支付%.2f元", fare), money());
        click(R.id.tv_pay);
        // The pay request runs in the background, so the test waits for a prepay with this uuid
        // before it checks the amount.
        TestBackend.await(() -> TestBackend.server.prepayIds().stream().map(TestBackend.server::prepay)
                .anyMatch(p -> uuid.equals(p.get("orderUuid"))));
        assertPrepaid(fare);
    }

    /**
     * The match uses equals on a boxed Double, so the server must record the amount as a Double of
     * the same value.
     */
    private void assertPrepaid(double amount) {
        assertTrue(TestBackend.server.prepayIds().stream().map(TestBackend.server::prepay)
                .anyMatch(p -> uuid.equals(p.get("orderUuid")) && p.get("amount").equals(amount)));
    }

    @Test
    public void processListDropsNullsInPlace() {
        List<String> list = new ArrayList<>(Arrays.asList("a", null, "b", null));
        assertSame(list, ExpressDetailListMapper.INSTANCE.call(list));
        assertEquals(Arrays.asList("a", "b"), list);
    }

    @Test
    public void goodsCountdownFromCreateTimeThenExpires() throws Exception {
        // Created 10 minutes earlier, the screen shows 20 minutes left, so this traces a 30-minute
        // window. Reopened at 31 minutes, the order shows as closed and the server holds
        // sub-status 900.
        open(3, 100, "订单将在", "createOn", System.currentTimeMillis() - 10 * 60_000);
        assertTrue(screen(), screen().contains("订单将在20分钟后自动关闭"));
        // Cancel followed by the negative button closes the order on the server.
        click(R.id.tv_goods_cancel);
        clickButton(AlertDialog.BUTTON_NEGATIVE);
        await("订单已取消/超时");
        assertEquals(900, TestBackend.server.order(uuid).get("subStatus"));
        open(3, 100, "订单已取消/超时", "createOn", System.currentTimeMillis() - 31 * 60_000);
        assertEquals(900, TestBackend.server.order(uuid).get("subStatus"));
    }

    @Test
    public void goodsContactBackHomeAndLocate() throws Exception {
        open(3, 100, "订单将在");
        // Confirms with the order's contact mobile, which here is the passenger's own. With
        // contactMobile null it dials a fixed service number instead.
        click(R.id.lb_contract);
        assertEquals("是否拨打电话 13800000001？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        clickButton(AlertDialog.BUTTON_POSITIVE);
        assertDialed(ME);
        open(3, 100, "订单将在", "contactMobile", null);
        click(R.id.lb_contract);
        clickButton(AlertDialog.BUTTON_POSITIVE);
        assertDialed("400-000-0000");
        click(R.id.lb_back_home);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // Subscribes before tapping locate so the move the button asks for is captured. The first
        // move must be the origin just set.
        LocationManager places = Application.getComponent().getLocationManager();
        places.setOrigin(new AddressVO("厦门站", "厦门站", 24.47, 118.11, "0592"));
        List<LatLng> moves = new ArrayList<>();
        places.cameraMoves().subscribe(moves::add);
        click(R.id.iv_confirm_locate);
        assertEquals(24.47 + " " + 118.11, moves.get(0).latitude + " " + moves.get(0).longitude);
    }

    @Test
    public void sanitizeListDropsNullsInPlace() {
        List<String> list = new ArrayList<>(Arrays.asList(null, "a", null));
        assertSame(list, ListPostProcessor.INSTANCE.call(list));
        assertEquals(Arrays.asList("a"), list);
    }
}
