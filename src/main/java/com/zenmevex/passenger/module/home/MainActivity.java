/*
 * Hosts the home screen. onCreate adds the map, controls and menu fragments, registers for
 * EventBus events and starts the socket service; onDestroy unregisters and dismisses whatever
 * dialogs and order subscription remain. Each resume either checks for an unfinished order, whose
 * status picks a dialog, or, without coarse location permission, offers app settings or a fixed
 * map position. Bus events open the drawer, switch the car fragment or finish the activity, and
 * server code 400 shows a single banned dialog that logs out. Photo results from the camera or
 * gallery go to PhotoHelper, or a path is stored on NetworkClient.
 */
package com.zenmevex.passenger.module.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.orhanobut.logger.Logger;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.PortraitActivity;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.data.entity.HomeOrderEntity;
import com.zenmevex.passenger.event.ServerMessageEvent;
import com.zenmevex.passenger.event.StateEvent;
import com.zenmevex.passenger.event.UiEvent;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.home.controls.HomeControlsFragment;
import com.zenmevex.passenger.module.home.menu.MenuFragment;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.module.map.MapFragment;
import com.zenmevex.passenger.service.socket.SocketData;
import com.zenmevex.passenger.service.socket.SocketService;
import com.zenmevex.passenger.view.dialog.PhotoHelper;
import com.zenmevex.utils.BitmapUtils;
import com.zenmevex.view.dialog.CancelOrderDialog;
import com.zenmevex.utils.RxSchedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 功能：首页管理Activity
 */
public class MainActivity extends PortraitActivity {

    @BindView(R.id.dl_main)
    DrawerLayout mDlMain;

    NetworkClient orderManager;

    OrderService orderService;

    AccountService sessionManager;

    LocationManager locationManager;

    MapDataManager mapDataManager;

    /**
     * Set from onAttachFragment; onCreate adds each of the three fragments only when its field is
     * still null.
     */
    private MenuFragment menuFragment;
    private Fragment carFragment;
    private MapFragment mapFragment;
    private HomeControlsFragment homeControlsFragment;
    /**
     * Non-null while the banned dialog is up, which keeps a second 400 event from stacking another
     * one; logoutToLogin resets it.
     */
    private CancelOrderDialog bannedDialog;
    private CancelOrderDialog locationDialog;
    /**
     * Latest order-status dialog; each new one dismisses the previous, and an empty status or a
     * CONFIRM/WAITING state closes it.
     */
    private CancelOrderDialog currentDialog;
    private Subscription orderStatusSubscription;

    /**
     * Resetting bannedDialog lets a later 400 event show the dialog again. Session and cache are
     * cleared before LoginActivity starts.
     */
    private void logoutToLogin(CancelOrderDialog dialog) {
        dialog.dismiss();
        bannedDialog = null;
        sessionManager.clearSession();
        sessionManager.clearCache();
        LoginActivity.start(this);
    }

    private void openAppSettings(CancelOrderDialog dialog) {
        dialog.dismiss();
        // 去系统设置页面
        Uri uri = Uri.parse("package:" + getPackageName());
        Intent packageIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        // NEW_TASK is set on the settings intent before it is launched from this activity.
        packageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(packageIntent);
    }

    /**
     * Negative action of the location dialog: with no location permission, the map moves to these
     * fixed coordinates instead.
     */
    private void moveMapToDefault(CancelOrderDialog dialog) {
        dialog.dismiss();
        LatLng latLng = new LatLng(24.487662, 118.104384);
        locationManager.moveTo(latLng);
    }

    // 有未完成订单时弹窗提示（拼车模式除外）
    private void handleOrderStatus(HomeOrderEntity entity) {
        // A null entity or status 0 means no unfinished order, so any open order dialog is closed
        // and nothing new is shown.
        if (entity == null || entity.getStatus() == 0) {
            if (currentDialog != null) currentDialog.dismiss();
            return;
        }
        // Status picks the dialog: 1 waiting, 2 ongoing (enter trip), 3 paying (continue pay), 4
        // booking (continue trip), 5 timeout. Any other value shows nothing. In each case the
        // CARPOOL service type skips the dialog and leaves an open one as it is. Example: status 3
        // on a non-carpool service shows the paying-order title with a continue_pay button that
        // opens the order detail.
        switch (entity.getStatus()) {
            case 1:
                if (orderManager.getServiceType() == ServiceType.CARPOOL)
                    break;
                // Status 1 passes the raw module code; showWaitingOrderDialog converts it later,
                // when its button is pressed.
                showWaitingOrderDialog(entity.getOrderUuid(), entity.getTypeModule());
                break;
            case 2:
                if (orderManager.getServiceType() == ServiceType.CARPOOL)
                    break;
                showOngoingOrderDialog(getString(R.string.dialog_title_has_ongoing_order),
                        getString(R.string.enter_trip),
                        entity.getOrderUuid(),
                        ServiceType.fromCode(entity.getTypeModule()));
                break;
            case 3:
                if (orderManager.getServiceType() == ServiceType.CARPOOL)
                    break;
                showOngoingOrderDialog(getString(R.string.dialog_title_has_paying_order),
                        getString(R.string.continue_pay),
                        entity.getOrderUuid(),
                        ServiceType.fromCode(entity.getTypeModule()));
                break;
            case 4:
                if (orderManager.getServiceType() == ServiceType.CARPOOL)
                    break;
                showOngoingOrderDialog(getString(R.string.dialog_title_has_booking_order),
                        getString(R.string.continue_trip),
                        entity.getOrderUuid(),
                        ServiceType.fromCode(entity.getTypeModule()));
                break;
            case 5:
                if (orderManager.getServiceType() == ServiceType.CARPOOL)
                    break;
                showTimeoutOrderDialog(entity.getOrderUuid(), ServiceType.fromCode(entity.getTypeModule()));
                break;
        }
    }

    /**
     * Replaces any current dialog. The positive button opens the order detail; the negative button
     * only dismisses.
     */
    private void showOngoingOrderDialog(String text, String confirmText,
                                        final String orderUUId, final ServiceType serviceType) {
        if (currentDialog != null)
            currentDialog.dismiss();
        final CancelOrderDialog dialog = new CancelOrderDialog(this);
        dialog.init();
        dialog.setMessage(text);
        dialog.setPositiveButton(confirmText,
                v -> openOrderDetailFromDialog(serviceType, orderUUId, v));
        dialog.setNegativeButton(getString(R.string.continue_know), CancelOrderDialog::dismiss);
        dialog.show();
        currentDialog = dialog;
    }

    private void openOrderDetailFromDialog(ServiceType serviceType, String orderUuid, CancelOrderDialog d) {
        OrderDetailActivity.start(MainActivity.this, serviceType, orderUuid);
        d.dismiss();
    }

    /**
     * Unlike the ongoing dialog, this one has no negative button, so leaving it means opening the
     * order detail.
     */
    private void showTimeoutOrderDialog(String orderUUId, final ServiceType serviceType) {
        if (currentDialog != null)
            currentDialog.dismiss();
        final CancelOrderDialog dialog = new CancelOrderDialog(this);
        dialog.init();
        dialog.setMessage(getString(R.string.dialog_title_has_timeout_order));
        dialog.setPositiveButton(getString(R.string.continue_trip),
                v -> openTimeoutOrderDetail(serviceType, orderUUId, v));
        dialog.show();
        currentDialog = dialog;
    }

    private void openTimeoutOrderDetail(ServiceType serviceType, String orderUuid, CancelOrderDialog v) {
        OrderDetailActivity.start(MainActivity.this, serviceType, orderUuid);
        v.dismiss();
    }

    /**
     * Instead of opening details, the positive button loads the car fragment for the order's
     * service and hands the uuid to orderManager.
     */
    private void showWaitingOrderDialog(String orderUUId, final int serviceModule) {
        if (currentDialog != null)
            currentDialog.dismiss();
        final CancelOrderDialog dialog = new CancelOrderDialog(this);
        dialog.init();
        dialog.setMessage(getString(R.string.dialog_title_has_waiting_order));
        dialog.setPositiveButton(getString(R.string.enter_trip),
                v -> enterWaitingTrip(serviceModule, orderUUId, v));
        dialog.show();
        currentDialog = dialog;
    }

    private void enterWaitingTrip(int serviceModule, String orderUuid, CancelOrderDialog v) {
        // The fragment for the service is loaded before the uuid is set on the shared client, and
        // the dialog closes last.
        showCarFragment(ServiceType.fromCode(serviceModule));
        orderManager.setOrderUuid(orderUuid);
        v.dismiss();
    }

    /**
     * In CONFIRM or WAITING, no request is sent and any open order dialog is closed. Otherwise the
     * current order is fetched on the main thread; errors are only logged.
     */
    private void checkOrderStatus() {
        if (orderManager.getState() == HomeState.CONFIRM || orderManager.getState() == HomeState.WAITING) {
            if (currentDialog != null) currentDialog.dismiss();
            return;
        }
        orderStatusSubscription = orderService.getCurrentOrder()
                .compose(RxSchedulers.mainThread())
                .subscribe(this::handleOrderStatus, Logger::d);
    }

    /**
     * The cast requires the context to be an Activity; overridePendingTransition(0, 0) turns off
     * the switch animation.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    public void showCarFragment(ServiceType serviceType) {
        // The route path is ServiceType.pathOf plus "/home", and its navigation result is cast to
        // Fragment and replaces the car container's contents.
        carFragment = (Fragment) ARouter.getInstance().build(ServiceType.pathOf(serviceType) + "/home").navigation();
        replaceFragment(R.id.fl_home_car_container, carFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on requestCode alone: 1 is a camera photo, 2 a gallery pick, 5003 a bitmap
        // returned in the extras. Any exception is printed and the result dropped.
        switch (requestCode) {
            case 1:
                try {
                    String photoPath = PhotoHelper.takePhotoPath();

                    // With no stored camera path, the result is ignored.
                    if (TextUtils.isEmpty(photoPath))
                        return;
                    PhotoHelper.handlePhoto(this, new File(photoPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //访问相册完成回调
            case 2:
                try {
                    if (data!=null){
                        Uri uri = data.getData();
                        String photoPath=null;
                        // API 18 and lower resolve a plain content uri; newer versions go through
                        // the document uri helper.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            photoPath = PhotoHelper.getPathFromUri(this, data.getData());
                        } else {
                            //4.4及以上系统使用这个方法处理图片
                            photoPath = PhotoHelper.getPathFromDocumentUri(this, uri);
                        }
                        // If neither helper can resolve a path, the pick is logged and dropped.
                        if (photoPath == null) {
                            Logger.d("获取不到图片");
                            return;
                        }
                        PhotoHelper.handlePhoto(this, new File(photoPath));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5003:
                try {
                    if (null != data) {
                        Bundle bundle = data.getExtras();
                        // The photo directory on external storage is created when it is missing.
                        final File pathFile = new File(Environment.getExternalStorageDirectory()
                                .toString() + "/ygcx/photo");
                        if (!pathFile.exists()) {
                            pathFile.mkdirs();
                        }

                        // A thumbnail under the "data" extra is saved and its path set, but the
                        // fixed path set just below replaces it. So whenever data is non-null,
                        // orderManager ends up with pathFile/PHOTO_NAME.
                        if (null != bundle) {
                            //直接获取缩略图
                            Bitmap bitmap = (Bitmap) bundle.get("data");
                            String photoPath = BitmapUtils.saveBitmap(bitmap, PhotoHelper.newPhotoName());
                            orderManager.setPhotoPath(photoPath);
                        }
                        String photoPath = new File(pathFile, PhotoHelper.PHOTO_NAME).getPath();
                        Logger.d(photoPath);
                        orderManager.setPhotoPath(photoPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MenuFragment) {
            menuFragment = (MenuFragment) fragment;
        }
        // Capturing the map, controls and menu fragments here fills the fields that onCreate
        // checks before it adds fragments.
        if (fragment instanceof MapFragment)
            mapFragment = (MapFragment) fragment;
        if (fragment instanceof HomeControlsFragment)
            homeControlsFragment = (HomeControlsFragment) fragment;
    }

    @Override
    public void onBackPressed() {
        // Back presses go only to orderManager; without a super call, this activity does not close
        // on back by itself.
        orderManager.handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Injection fills the service fields before anything below uses them.
        Application.getComponent().inject(this);
        if (mapFragment == null) {
            addFragment(R.id.fl_map_container, mapFragment = MapFragment.newInstance());
        }
        if (homeControlsFragment == null) {
            addFragment(R.id.fl_controls_container, homeControlsFragment = HomeControlsFragment.newInstance());
        }
        if (menuFragment == null) {
            addFragment(R.id.fl_menu_container, menuFragment = MenuFragment.newInstance());
        }
        // Registered after the fragments are added and unregistered in onDestroy, so the bus
        // handlers below only run while the activity exists.
        EventBus.getDefault().register(this);
        SocketService.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops a pending current-order request and closes each dialog that may still be showing.
        if (orderStatusSubscription != null) orderStatusSubscription.unsubscribe();
        if (currentDialog != null) currentDialog.dismiss();
        if (locationDialog != null) locationDialog.dismiss();
        if (bannedDialog != null) bannedDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServerMessageEvent event) {
        // Only code 400 is handled. Without SocketData, a default title and message are used.
        if (event.code == 400) {
            SocketData obj = (SocketData) event.data;
            String title = obj == null ? "封号" : obj.getTitle();
            String message = obj == null ? "账号被封" : obj.getContent();

            // If a banned dialog is already up, the event is ignored.
            if (bannedDialog != null) return;
            final CancelOrderDialog dialog = new CancelOrderDialog(this);
            dialog.init();
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setPositiveButton(getString(R.string.confirm), this::logoutToLogin);
            dialog.show();
            bannedDialog = dialog;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only coarse location permission is checked. If it is granted but the location manager is
        // disabled, resume does nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (locationManager.isEnabled())
                checkOrderStatus();
        } else {
            // Any previous location dialog is closed first, so each resume without permission
            // shows exactly one.
            if (locationDialog != null)
                locationDialog.dismiss();
            final CancelOrderDialog dialog = new CancelOrderDialog(this);
            dialog.init();
            dialog.setTitle(getString(R.string.location_close));
            dialog.setMessage(getString(R.string.location_close_content));
            dialog.setPositiveButton(getString(R.string.menu_setting), this::openAppSettings);
            dialog.setNegativeButton(getString(R.string.cancel), this::moveMapToDefault);
            dialog.show();
            locationDialog = dialog;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UiEvent event) {
        // Type 1 acts on the START drawer. Type 2 needs a ServiceType in event.data; it clears the
        // order, posts StateEvent.REFRESH and loads that car fragment. Type 7 finishes.
        switch (event.type) {
            case 1:
                mDlMain.openDrawer(GravityCompat.START);
                break;
            case 2:
                // The order is cleared before the refresh event is posted and before the new car
                // fragment replaces the old one.
                orderManager.clearOrder();
                EventBus.getDefault().post(new StateEvent(StateEvent.REFRESH));
                showCarFragment((ServiceType) event.data);
                break;
            case 7:
                finish();
                break;
            // Other event types are ignored here.
            default:
                break;
        }
    }
}
