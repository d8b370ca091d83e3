/*
 * Runs the home activity against the server TestBackend starts for the class, covering its
 * start-up, prompts, pushes, bus events, menu, map, photo results and goods ordering. In some
 * tests the class registers on the default EventBus and records every event it receives, in order.
 * Helpers wrap the latest AlertDialog, the next started intent and main-looper idling. tearDown
 * restores the online address, idles, destroys home and unregisters.
 */
package com.zenmevex.passenger.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.ConfigValueEntity.SidebarBean;
import com.zenmevex.passenger.enums.PlaceType;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.event.ServerMessageEvent;
import com.zenmevex.passenger.event.StateEvent;
import com.zenmevex.passenger.event.UiEvent;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.detail.express.ExpressDetailFragment;
import com.zenmevex.passenger.module.detail.goods.GoodsDetailFragment;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.home.goods.GoodsHomeFragment;
import com.zenmevex.passenger.module.home.goodsaddress.GoodsAddressActivity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.service.socket.SocketService;
import com.zenmevex.passenger.TestBackend;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static com.zenmevex.passenger.TestBackend.*;
import static com.zenmevex.passenger.enums.ServiceType.*;
import static org.greenrobot.eventbus.EventBus.getDefault;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    ActivityController<MainActivity> controller;
    MainActivity home;
    /**
     * Events received while this test is registered, in posting order. uiEvents reads index 2 as a
     * StateEvent.
     */
    List<Object> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop();
    }

    @After
    public void tearDown() {
        // Undoes any offline switch, then idles so work the test posted runs before home is torn
        // down.
        online();
        idle();
        controller.pause().stop().destroy();
        getDefault().unregister(this);
    }

    /**
     * Takes Object, so every event type posted while registered is recorded.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    MainActivity home() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return home = controller.get();
    }

    /**
     * Grants both location permissions and feeds a fix at 24.48, 118.09, where
     * mapFollowsLocationManager then expects the camera.
     */
    static void locate() {
        shadowOf(getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location("gps");
        location.setLatitude(24.48);
        location.setLongitude(118.09);
        shadowOf((android.location.LocationManager) getApplication().getSystemService("location")).simulateLocation(location);
    }

    static AppComponent app() {
        return Application.getComponent();
    }

    static NetworkClient orders() {
        return app().getOrderRepo();
    }

    static Object photo() {
        return orders().getPhotoPath();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static android.app.AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    static boolean showing() {
        // Only the most recent AlertDialog is checked, so an older dialog that is still open goes
        // unseen.
        return dialog() != null && dialog().isShowing();
    }

    /** Resumes home and waits for the current-order answer to show a new prompt. */
    void resumeToNewPrompt() {
        // Keeps the dialog from before the resume, so a prompt already on screen can't satisfy the
        // wait.
        Object before = dialog();
        controller.pause().resume();
        await(() -> dialog() != before && showing());
    }

    static void click(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    static Intent started(String screen) {
        // Pops the next started intent and checks its class by the simple-name suffix.
        Intent intent = shadowOf(getApplication()).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().endsWith("." + screen));
        return intent;
    }

    /** Resumes home, waits until the server has answered its current-order request, and finds no prompt. */
    void resumeToNoPrompt() {
        // Counts the served current-order requests first, so the wait proves a fresh answer came
        // back before the test asserts that no prompt showed.
        int answered = server.served("GET /order/current");
        controller.pause().resume();
        await(() -> server.served("GET /order/current") > answered);
        idle();
        assertFalse(showing());
    }

    void assertCamera(double lat, double lng) {
        // Compares one joined string so a failure shows both coordinates.
        LatLng target = ((TextureMapView) home.findViewById(R.id.fl_map_view)).getMap().getCameraPosition().target;
        assertEquals(lat + " " + lng, target.latitude + " " + target.longitude);
    }

    void assertGoodsPage() {
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_home_car_container) instanceof GoodsHomeFragment);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static GoodsAddressActivity pick(String address) {
        // Builds the picker from the intent home fired, types the address and confirms.
        GoodsAddressActivity picker = Robolectric.buildActivity(GoodsAddressActivity.class,
                started("GoodsAddressActivity")).setup().get();
        ((TextView) picker.findViewById(R.id.et_address)).setText(address);
        picker.findViewById(R.id.tv_address_confirm).performClick();
        return picker;
    }

    static Object hosted() {
        // Opens the detail activity from the intent home started and returns its first fragment.
        return Robolectric.buildActivity(OrderDetailActivity.class, started("OrderDetailActivity")).setup().get()
                .getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void start() {
        home();
        // After recreation the map, controls and menu containers hold three fragments in total, so
        // restoring the state adds no duplicates.
        controller.recreate();
        List<Integer> containers = Arrays.asList(R.id.fl_map_container, R.id.fl_controls_container, R.id.fl_menu_container);
        assertEquals(3, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> containers.contains(f.getId())).count());
        // The recreated activity is registered on the bus, and start-up started the socket
        // service.
        assertTrue(getDefault().isRegistered(controller.get()));
        assertEquals(SocketService.class.getName(),
                shadowOf(getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void locationRefused() {
        // Without location permission a dialog shows, and its positive button opens this app's
        // page in system settings.
        home();
        assertEquals("定位服务未开启", shadowOf(dialog()).getTitle());
        click(BUTTON_POSITIVE);
        Intent settings = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + home.getPackageName(),
                settings.getAction() + " " + settings.getDataString());
        // Back on home, the negative button leaves the camera at a fixed position.
        controller.pause().resume();
        click(BUTTON_NEGATIVE);
        assertCamera(24.487662, 118.104384);
    }

    @Test
    public void currentOrderPrompts() {
        locate();
        signIn("13800000001");
        // Type 3 makes a goods order. The loop moves it through status 1 to 5, with sub-status
        // status times 100.
        String uuid = server.createOrder("13800000001", 3, 1, 100);
        home();
        int[] prompts = {R.string.dialog_title_has_waiting_order, R.string.dialog_title_has_ongoing_order,
                R.string.dialog_title_has_paying_order, R.string.dialog_title_has_booking_order,
                R.string.dialog_title_has_timeout_order};
        // Status n selects prompt n-1. Confirming opens the detail screen with GOODS and this
        // uuid.
        for (int status = 1; status <= 5; status++) {
            server.setOrderStatus(uuid, status, status * 100);
            controller.pause().resume();
            String prompt = home.getString(prompts[status - 1]);
            await(() -> showing() && prompt.equals(message()));
            click(BUTTON_POSITIVE);
            if (status == 1) {
                assertGoodsPage(); // which opens the order it is handed
            }
            Intent detail = started("OrderDetailActivity");
            assertEquals(GOODS, detail.getSerializableExtra("CAR_TYPE"));
            assertEquals(uuid, detail.getStringExtra("ORDER_UUID"));
        }
        // A prompt is shown in HOME first, so that a resume in CONFIRM or WAITING leaving none
        // showing is a real check.
        for (HomeState state : new HomeState[] {HomeState.CONFIRM, HomeState.WAITING}) {
            orders().setState(HomeState.HOME);
            resumeToNewPrompt();
            orders().setState(state);
            controller.pause().resume();
            assertFalse(showing());
        }
        orders().setState(HomeState.HOME);
        // A CARPOOL service type gives no prompt, and switching back to GOODS brings the prompt
        // back.
        orders().setServiceType(ServiceType.CARPOOL);
        resumeToNoPrompt();
        orders().setServiceType(GOODS);
        resumeToNewPrompt();
        // At status 6, sub-status 600, the prompt goes away.
        server.setOrderStatus(uuid, 6, 600);
        controller.pause().resume();
        await(() -> !showing());
        // an express order: this app has no express page, so entering keeps the uuid on home
        String express = server.createOrder("13800000001", 1, 1, 100);
        resumeToNewPrompt();
        click(BUTTON_POSITIVE);
        assertEquals(express, orders().getOrderUuid());
    }

    @Test
    public void bannedPush() {
        signIn("13800000002");
        home();
        // The socket service is started by hand. The ban is sent only after a push client for this
        // mobile has connected.
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class).create().startCommand(0, 1);
        await(() -> server.pushClients("13800000002") > 0);
        server.ban("13800000002", "封号通知", "您已被封号");
        await(() -> dialog() != null && "封号通知".equals(shadowOf(dialog()).getTitle()));
        socket.destroy();
        assertNotNull(dialog().getWindow().getAttributes().token); // shown on the activity's window
        Object banned = dialog();
        // A 400 message doesn't replace the ban dialog while it is up. After the confirm logs out
        // and opens login, the same message shows its own title and text.
        getDefault().post(new ServerMessageEvent(400, null));
        assertSame(banned, dialog());
        assertEquals("您已被封号", message());
        click(BUTTON_POSITIVE);
        assertFalse(app().getAccountManager().isLoggedIn());
        started("LoginActivity");
        getDefault().post(new ServerMessageEvent(400, null));
        assertEquals("封号 账号被封", shadowOf(dialog()).getTitle() + " " + message());
    }

    @Test
    public void uiEvents() {
        home();
        getDefault().register(this);
        getDefault().post(new UiEvent(1, null));
        // Idles one second of looper time and calls computeScroll so the drawer's animated open is
        // applied before the check.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = home.findViewById(R.id.dl_main);
        drawer.computeScroll();
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));
        orders().setOrderUuid("o-1");
        // Type 2 with GOODS clears the order uuid, records a StateEvent with state 305 as the
        // third event, and shows the goods page.
        getDefault().post(new UiEvent(2, GOODS));
        idle();
        assertNull(orders().getOrderUuid());
        assertEquals(305, ((StateEvent) events.get(2)).state);
        assertGoodsPage();
        // Type 7 finishes home with no idling needed.
        getDefault().post(new UiEvent(7, null));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backKey() {
        home().findViewById(R.id.tv_home_goods).performClick();
        idle();
        AddressVO station = new AddressVO("厦门站", "厦门站", 24.47, 118.11, "0592");
        app().getLocationManager().setOrigin(station);
        app().getLocationManager().setDestination(station);
        home.findViewById(R.id.tv_goods_next).performClick();
        orders().setOrderUuid("o-1");
        // From the goods form, the first back returns to HOME, clears the uuid and shows the goods
        // page without finishing. Only the second back finishes.
        home.onBackPressed();
        idle();
        assertEquals(HomeState.HOME, orders().getState());
        assertNull(orders().getOrderUuid());
        assertTrue(home.findViewById(R.id.ll_goods_home).isShown());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void photoResults() throws Exception {
        ShadowActivity shadow = shadowOf(home());
        // Request 1 with -1, RESULT_OK, takes the fixed camera file under external storage, so the
        // file must already exist.
        File photo = new File(Environment.getExternalStorageDirectory(), "ygcx/photo/photo.jpg");
        photo.getParentFile().mkdirs();
        photo.createNewFile();
        shadow.callOnActivityResult(1, -1, null);
        assertEquals(photo.getPath(), photo());
        // Request 2 takes a file uri's path but ignores this content uri and keeps the earlier
        // path.
        shadow.callOnActivityResult(2, -1, new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
        assertEquals("/sdcard/a.jpg", photo());
        shadow.callOnActivityResult(2, -1, new Intent().setData(Uri.parse("content://media/none/1")));
        assertEquals("/sdcard/a.jpg", photo());
        // Request 5003 saves the bitmap extra as an IMG_ file in the app's external files dir, and
        // the photo path then reads the camera file again.
        shadow.callOnActivityResult(5003, -1, new Intent().putExtra("data", Bitmap.createBitmap(2, 2, Bitmap.Config.RGB_565)));
        assertTrue(home.getExternalFilesDir(null).list()[0].startsWith("IMG_"));
        assertEquals(photo.getPath(), photo());
    }

    @Test
    public void mapFollowsLocationManager() {
        locate();
        home();
        assertCamera(24.48, 118.09);
        // moveTo moves the map camera without any idling.
        app().getLocationManager().moveTo(new LatLng(30, 120));
        assertCamera(30, 120);
    }

    @Test
    public void controls() {
        home();
        getDefault().register(this);
        home.findViewById(R.id.tv_home_menu).performClick();
        home.findViewById(R.id.tv_home_goods).performClick();
        UiEvent menu = (UiEvent) events.get(0), goods = (UiEvent) events.get(1);
        // The menu button posts UiEvent type 1 and the goods button posts type 2 with GOODS,
        // recorded in tap order.
        assertEquals("1 2 GOODS", menu.type + " " + goods.type + " " + goods.data);
    }

    @Test
    public void menuSignedIn() {
        locate();
        signIn("13800000001");
        home();
        // The menu name puts the nickname and the spaced mobile on two lines.
        await(() -> text(home, R.id.tv_menu_name).equals("张三\n138 0000 0001")
                && text(home, R.id.tv_menu_share).equals("邀请好友"));
        ViewGroup banner = home.findViewById(R.id.bv_banner);
        // This city's banner gets three ads. Tapping the third starts nothing and adds no click,
        // while the first opens its URL in H5Activity and is counted once.
        await(() -> banner.getChildCount() == 3);
        banner.getChildAt(2).performClick();
        assertNull(shadowOf(getApplication()).getNextStartedActivity());
        banner.getChildAt(0).performClick();
        assertEquals("https://h5.example.com/newbie", started("H5Activity").getStringExtra("URL"));
        await(() -> server.adClicks("ad-0592-1") == 1);
        assertEquals(0, server.adClicks("ad-0592-3"));
        int[] entries = {R.id.ll_menu_head, R.id.tv_menu_help, R.id.tv_menu_setting, R.id.tv_menu_share,
                R.id.tv_menu_trip, R.id.tv_menu_wallet, R.id.tv_menu_security};
        String[] screens = {"PersonActivity", "CustomActivity", "SettingActivity", "ShareActivity", "RouteActivity",
                "WalletActivity", "SecurityActivity"};
        // Entry i must start screen i. Index 3, share, must carry a URL ending with the token and
        // the isopen flag.
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            idle();
            Intent screen = started(screens[i]);
            assertTrue(i != 3 || screen.getStringExtra("URL").endsWith("&token=token-p1001&isopen=true"));
        }
    }

    @Test
    public void menuSignedOutAndSidebarConfig() {
        // Waits for the start-up config, then overwrites the sidebar part with a new SidebarBean
        // before home is built. The menu then hides share and labels the wallet entry differently.
        await(() -> app().getLocationHelper().getObject("sidebarConfig", SidebarBean.class) != null);
        app().getLocationHelper().putObject("sidebarConfig", new SidebarBean());
        home();
        await(() -> text(home, R.id.tv_menu_name).equals("未登录，立即登录"));
        assertEquals(View.GONE, home.findViewById(R.id.tv_menu_share).getVisibility());
        assertEquals("电子券", text(home, R.id.tv_menu_wallet));
        // Signed out, the wallet entry opens login. After sign-in and a resume it opens the coupon
        // screen.
        home.findViewById(R.id.tv_menu_wallet).performClick();
        idle();
        started("LoginActivity");
        signIn("13800000001");
        controller.pause().resume();
        await(() -> text(home, R.id.tv_menu_name).startsWith("张三"));
        home.findViewById(R.id.tv_menu_wallet).performClick();
        started("CouponActivity");
    }

    @Test
    public void goodsOrder() {
        locate();
        signIn("13800000001");
        home();
        home.findViewById(R.id.tv_home_goods).performClick();
        idle();
        View page = home.findViewById(R.id.ll_goods_home);
        await(() -> text(page, R.id.tv_goods_passenger).equals("寄件人：张三 13800000001"));
        page.findViewById(R.id.tv_goods_city).performClick();
        // The city is item 1 and the area is item 2 of the two list dialogs.
        shadowOf(dialog()).clickOnItem(1);
        page.findViewById(R.id.tv_goods_area).performClick();
        shadowOf(dialog()).clickOnItem(2);
        assertEquals("北京市 朝阳区", text(page, R.id.tv_goods_city) + " " + text(page, R.id.tv_goods_area));
        page.findViewById(R.id.tv_goods_origin).performClick();
        pick("软件园二期");
        page.findViewById(R.id.tv_goods_dest).performClick();
        pick("厦门站");
        // A resume after the picks must keep the destination label.
        controller.pause().resume();
        assertEquals("收货地址：厦门站", text(page, R.id.tv_goods_dest));
        // A request 2 result sets the goods photo path, which the created order then stores.
        shadowOf(home).callOnActivityResult(2, -1, new Intent().setData(Uri.parse("file:///sdcard/goods.jpg")));
        page.findViewById(R.id.tv_goods_next).performClick();
        View form = home.findViewById(R.id.ll_goods_msg);
        assertEquals("发货地址：软件园二期", text(form, R.id.tv_goods_origin));
        assertFalse(form.findViewById(R.id.tv_goods_time).isShown());
        ((TextView) form.findViewById(R.id.et_goods_remark)).setText("易碎品");
        form.findViewById(R.id.tv_goods_submit).performClick();
        // Waits until a start is queued, then reads the new order from the server by its uuid.
        await(() -> shadowOf(getApplication()).peekNextStartedActivity() != null);
        Intent detail = started("OrderDetailActivity");
        String uuid = detail.getStringExtra("ORDER_UUID");
        Map<String, Object> order = server.order(uuid);
        assertEquals("软件园二期 厦门站 易碎品 /sdcard/goods.jpg", order.get("originAddress") + " "
                + order.get("destAddress") + " " + order.get("remark") + " " + order.get("photoPath"));
        OrderDetailActivity shown = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        await(() -> screen(shown).contains("订单将在"));
        // With the detail shown, home is back on the goods page with the form hidden and the
        // remark cleared.
        assertTrue(page.isShown() && !form.isShown() && text(form, R.id.et_goods_remark).isEmpty());
        resumeToNewPrompt(); // the waiting order's prompt, before the refused submit's
        assertNull(shadowOf(getApplication()).getNextStartedActivity());
        AddressVO station = new AddressVO("厦门站", "厦门站", 24.47, 118.11, "0592");
        // Setting the destination again lets the form be reached. This submit is refused with the
        // unfinished-order message.
        app().getLocationManager().setDestination(station);
        page.findViewById(R.id.tv_goods_next).performClick();
        form.findViewById(R.id.tv_goods_submit).performClick();
        await(() -> showing() && message().startsWith("您有未完成的订单"));
        app().getLocationManager().setDestination(station);
        offline();
        // With the server unreachable, the submit ends in the network error toast.
        form.findViewById(R.id.tv_goods_submit).performClick();
        await(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        server.setOrderStatus(uuid, 6, 600);
        // a new goods page starts with no city pick: its areas are the located city's
        home.findViewById(R.id.tv_home_goods).performClick();
        idle();
        home.findViewById(R.id.tv_goods_area).performClick();
        assertEquals("思明区", shadowOf(dialog()).getItems()[0]);
    }

    @Test
    public void addressPicker() {
        // Started for DESTINATION at 24.5, 118.1. Confirming stores the typed title with those
        // coordinates as the destination and closes the picker.
        GoodsAddressActivity.startWithCenter(home(), PlaceType.DESTINATION, 24.5, 118.1, false);
        GoodsAddressActivity picker = pick("中山路");
        AddressVO destination = app().getLocationManager().getDestination();
        assertEquals("选择收货地址 中山路 24.5 118.1", text(picker, R.id.tv_address_title) + " " + destination.getTitle()
                + " " + destination.getLat() + " " + destination.getLng());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void orderDetail() {
        signIn("13800000001");
        // Both orders are created at status 6, sub-status 600. GOODS hosts the goods fragment and
        // EXPRESS the express one.
        OrderDetailActivity.start(home(), GOODS, server.createOrder("13800000001", 3, 6, 600));
        assertTrue(hosted() instanceof GoodsDetailFragment);
        OrderDetailActivity.start(home, EXPRESS, server.createOrder("13800000001", 1, 6, 600));
        assertTrue(hosted() instanceof ExpressDetailFragment);
    }
}
