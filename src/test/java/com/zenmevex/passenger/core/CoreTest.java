package com.zenmevex.passenger.core;

import android.widget.EditText;

import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.TestBackend;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.event.ServerMessageEvent;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.invoice.InvoiceRepository;
import com.zenmevex.passenger.service.socket.SocketData;
import com.zenmevex.passenger.service.socket.SocketService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3's jobs and rules through the real Application and AppComponent against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    private volatile ServerMessageEvent pushed;

    @BeforeClass
    public static void startServer() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop();
    }

    private static AccountService account() {
        return Application.getComponent().getAccountManager();
    }

    private static LoginActivity loginWith(String mobile) {
        LoginActivity.start(RuntimeEnvironment.getApplication());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_mobile)).setText(mobile);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    private static RequestError errorOf(Observable<?> request) {
        try {
            request.toBlocking().last();
        } catch (RequestError e) {
            return e;
        }
        throw new AssertionError("no RequestError");
    }

    @Test
    public void loginStoresTheTokenAndCloses() {
        LoginActivity activity = loginWith("13800000001");
        TestBackend.await(activity::isFinishing);
        assertEquals(TestBackend.server.tokenOf("13800000001"), account().getToken());
    }

    @Test
    public void loginRefusesAnUnknownPassengerWithTheServersMessage() {
        LoginActivity activity = loginWith("13912345678");
        TestBackend.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(account().getToken());
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void configLoadedAtStartIsStored() {
        TestBackend.await(() -> Application.getComponent().getLocationHelper()
                .getObject("payBean", ConfigValueEntity.PayBean.class) != null);
        ConfigValueEntity.SidebarBean sidebar = Application.getComponent().getLocationHelper()
                .getObject("sidebarConfig", ConfigValueEntity.SidebarBean.class);
        assertTrue(sidebar.isMyWallet() && sidebar.isInviteFriends());
        assertEquals(Arrays.asList(1, 2), Application.getComponent().getLocationHelper()
                .getObject("payBean", ConfigValueEntity.PayBean.class).getRechargeChannel());
    }

    @Subscribe
    public void onServerMessage(ServerMessageEvent event) {
        pushed = event;
    }

    @Test
    public void pushedBanBecomesServerMessageEvent() {
        TestBackend.signIn("13800000002");
        EventBus.getDefault().register(this);
        ServiceController<SocketService> service = Robolectric.buildService(SocketService.class).create().startCommand(0, 0);
        try {
            TestBackend.await(() -> TestBackend.server.pushClients("13800000002") > 0);
            TestBackend.server.ban("13800000002", "账号封禁", "多次恶意取消订单");
            TestBackend.await(() -> pushed != null);
            assertEquals(400, pushed.code);
            assertEquals("账号封禁", ((SocketData) pushed.data).getTitle());
            assertEquals("多次恶意取消订单", ((SocketData) pushed.data).getContent());
        } finally {
            service.destroy();
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void sessionEndsOnLogoutAndUserInfoIsEmptyWhenSignedOut() {
        assertTrue(account().getUserInfo().isEmpty().toBlocking().single());
        account().login("13800000001").toBlocking().single();
        assertEquals("张三", account().getUserInfo().toBlocking().single().getNickname());
        assertEquals("p-1001", account().getUserUuid());
        account().logout().toBlocking().single();
        assertNull(TestBackend.server.tokenOf("13800000001"));
        assertEquals(10002, errorOf(account().getUserInfo()).getErrCode());
        account().clearSession();
        assertTrue(account().getUserInfo().isEmpty().toBlocking().single());
    }

    @Test
    public void serverErrorCodesAndMessagesReachTheCaller() {
        RequestError banned = errorOf(account().login("13800000003"));
        assertEquals(10003, banned.getErrCode());
        assertEquals("账号已被封禁，请联系客服", banned.getMessage());

        account().login("13800000001").toBlocking().single();
        String unfinished = TestBackend.server.createOrder("13800000001", 1, 1, 100);
        assertEquals(unfinished, Application.getComponent().getMapRepo().getCurrentOrder().toBlocking().single().getOrderUuid());
        OrderParam param = new OrderParam();
        param.setType(3);
        RequestError refused = errorOf(Application.getComponent().getMapRepo().createOrder(param));
        assertEquals(20002, refused.getErrCode());
        assertEquals("您有未完成的订单，请先完成或取消该订单后再下单", refused.getMessage());
    }

    @Test
    public void billingAndInvoiceHistoryArePagedByTen() {
        account().login("13800000001").toBlocking().single();
        InvoiceRepository repo = Application.getComponent().getRouteRepo();
        assertEquals(10, repo.getBillings(0, 1).toBlocking().single().size());
        assertEquals(4, repo.getBillings(0, 2).toBlocking().single().size());
        assertTrue(repo.getBillings(0, 3).toBlocking().single().isEmpty());
        assertEquals(1, repo.getBillings(1, 2).toBlocking().single().size());
        assertEquals(3, repo.getBillings(2, 1).toBlocking().single().size());
        long lastOfFirst = repo.getBillings(0, 1).toBlocking().single().get(9).getDepartTime();
        assertTrue(lastOfFirst >= repo.getBillings(0, 2).toBlocking().single().get(0).getDepartTime());
        assertEquals(10, repo.getInvoiceHistory(1).toBlocking().single().size());
        assertEquals(1, repo.getInvoiceHistory(2).toBlocking().single().size());
        assertTrue(repo.getInvoiceHistory(3).toBlocking().single().isEmpty());
        assertEquals(40001, errorOf(repo.getInvoiceHistory(0)).getErrCode());
    }
}
