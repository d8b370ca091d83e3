/*
 * Tests the app's account and config paths against the server TestBackend runs: a login through
 * the real LoginActivity, a refused login, the config stored at start-up, and a session from login
 * to logout. Helpers build activities from the intents the app fires and pull errors out of
 * blocking Rx calls. The server is static for the class, so every test shares its state.
 */
package com.zenmevex.passenger.core;

import android.widget.EditText;

import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.TestBackend;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.repository.account.AccountService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    /**
     * Builds LoginActivity from the intent that start fired, so the extras the app sets reach it.
     * It then types the mobile and taps login.
     */
    private static LoginActivity loginWith(String mobile) {
        LoginActivity.start(RuntimeEnvironment.getApplication());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_mobile)).setText(mobile);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /**
     * Blocks until the request's last value. A RequestError it throws is returned, a normal
     * completion fails the test, and any other exception escapes.
     */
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
        // Success shows as the activity finishing. The stored token must then match the one the
        // server issued for that mobile.
        TestBackend.await(activity::isFinishing);
        assertEquals(TestBackend.server.tokenOf("13800000001"), account().getToken());
    }

    @Test
    public void loginRefusesAnUnknownPassengerWithTheServersMessage() {
        LoginActivity activity = loginWith("13912345678");
        // Waits for the server's own refusal text as a toast. After it the screen stays open, no
        // token is stored, and the login button is enabled.
        TestBackend.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(account().getToken());
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void configLoadedAtStartIsStored() {
        // The config arrives after start-up, so the test waits for the pay settings to be stored
        // before it reads the sidebar settings.
        TestBackend.await(() -> Application.getComponent().getLocationHelper()
                .getObject("payBean", ConfigValueEntity.PayBean.class) != null);
        ConfigValueEntity.SidebarBean sidebar = Application.getComponent().getLocationHelper()
                .getObject("sidebarConfig", ConfigValueEntity.SidebarBean.class);
        assertTrue(sidebar.isMyWallet() && sidebar.isInviteFriends());
        assertEquals(Arrays.asList(1, 2), Application.getComponent().getLocationHelper()
                .getObject("payBean", ConfigValueEntity.PayBean.class).getRechargeChannel());
    }

    @Test
    public void sessionEndsOnLogoutAndUserInfoIsEmptyWhenSignedOut() {
        // Signed out, user info completes empty instead of failing.
        assertTrue(account().getUserInfo().isEmpty().toBlocking().single());
        account().login("13800000001").toBlocking().single();
        assertEquals("张三", account().getUserInfo().toBlocking().single().getNickname());
        assertEquals("p-1001", account().getUserUuid());
        // Logout removes the token on the server, so the next user-info call fails with code
        // 10002. Only clearSession makes the call complete empty again.
        account().logout().toBlocking().single();
        assertNull(TestBackend.server.tokenOf("13800000001"));
        assertEquals(10002, errorOf(account().getUserInfo()).getErrCode());
        account().clearSession();
        assertTrue(account().getUserInfo().isEmpty().toBlocking().single());
    }
}
