package com.zenmevex.passenger.module.detail.express;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.LifecycleListener;
import com.zenmevex.passenger.config.UrlConfig;
import com.zenmevex.passenger.enums.AgreementPage;
import com.zenmevex.passenger.module.detail.DetailSupport;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.car.CarRepo;
import com.zenmevex.passenger.repository.coupon.CouponRepo;
import com.zenmevex.passenger.repository.fare.FareRepo;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.passenger.repository.trip.TripRepo;
import com.zenmevex.passenger.util.OrderStatusUtils;
import com.zenmevex.passenger.util.PhoneUtils;
import com.zenmevex.utils.LocationHelper;
import com.zenmevex.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads an express order for the detail screen and carries out the panels' actions: calls, help,
 * coupons and WeChat Pay.
 */
public class ExpressDetailPresenter extends BasePresenter implements LifecycleListener {
    private static final String POLICE_NUMBER = "110";
    private static final String CALL_CONFIRMED_KEY = "express_call_confirmed_";

    private final ExpressDetailView view;
    private final OrderService orderService;
    LocationHelper cache;
    private final List<CouponVO> coupons = new ArrayList<>();
    private String orderUuid;
    private OrderVO order;
    /**
     * Null pays without a coupon. It follows the order until the rider picks a coupon.
     */
    private String couponUuid;
    private boolean couponChosen;
    private boolean couponsLoaded;

    public ExpressDetailPresenter(ExpressDetailView view, FareRepo fareRepo, OrderService orderService,
                                  NetworkClient networkClient, TripRepo tripRepo, MapDataManager mapDataManager,
                                  CouponRepo couponRepo, CarRepo carRepo, AccountService accountService) {
        this.view = view;
        this.orderService = orderService;
    }

    /**
     * Drops the null entries of a list the server sent, in place.
     */
    static void processList(List list) {
        list.removeAll(Collections.singleton(null));
    }

    void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void onStart() {
        disposables.add(orderService.getOrderDetail(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .doAfterTerminate(() -> view.setLoading(false))
                .subscribe(this::onOrder, this::onError));
    }

    private void onOrder(OrderVO order) {
        this.order = order;
        if (!couponChosen) {
            couponUuid = order.getCouponUuid();
        }
        view.showOrder(order);
        view.showDriver(order.getDriver());
        if (order.getSubStatus() == OrderStatusUtils.ARRIVED_NEED_PAY && !couponsLoaded) {
            loadCoupons();
        }
    }

    private void loadCoupons() {
        disposables.add(DetailSupport.coupons(orderService, orderUuid, ExpressDetailListMapper.INSTANCE)
                .subscribe(this::onCoupons, this::onError));
    }

    /**
     * With any coupon on offer, the screen is shown the order's coupon, or the "no coupon" choice
     * when the order has none of them.
     */
    private void onCoupons(List<CouponVO> list) {
        couponsLoaded = true;
        coupons.clear();
        coupons.addAll(list);
        if (coupons.isEmpty()) {
            return;
        }
        CouponVO current = CouponVO.none();
        for (CouponVO coupon : coupons) {
            if (coupon.getUuid() != null && coupon.getUuid().equals(couponUuid)) {
                current = coupon;
            }
        }
        couponUuid = uuidOf(current);
        view.showCoupon(current);
    }

    private static String uuidOf(CouponVO coupon) {
        return coupon.getType() == CouponVO.TYPE_NONE ? null : coupon.getUuid();
    }

    void onCouponSelected(CouponVO coupon) {
        if (coupon != null) {
            couponChosen = true;
            couponUuid = uuidOf(coupon);
        }
    }

    List<CouponVO> getCoupons() {
        return coupons;
    }

    void pay() {
        disposables.add(orderService.createWechatPayOrder(orderUuid, couponUuid)
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .doAfterTerminate(() -> view.setLoading(false))
                .subscribe(view::showWechat, this::onError));
    }

    void callDriver() {
        DriverVO driver = order == null ? null : order.getDriver();
        if (driver != null) {
            PhoneUtils.call(context(), driver.getMobile());
        }
    }

    void callPolice() {
        PhoneUtils.call(context(), POLICE_NUMBER);
    }

    void openHelp() {
        H5Activity.start(context(), AgreementPage.HELP, UrlConfig.getH5Host() + AgreementPage.HELP.getUrl());
    }

    void locate() {
        DetailSupport.locate();
    }

    /**
     * True until the call confirm has been shown once for this order.
     */
    boolean shouldConfirmCall() {
        return !Boolean.TRUE.equals(cache.getObject(CALL_CONFIRMED_KEY + orderUuid, Boolean.class));
    }

    void onCallDialogShown() {
        cache.putObject(CALL_CONFIRMED_KEY + orderUuid, Boolean.TRUE);
    }

    private Context context() {
        return ((Fragment) view).getContext();
    }

    private void onError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }
}
