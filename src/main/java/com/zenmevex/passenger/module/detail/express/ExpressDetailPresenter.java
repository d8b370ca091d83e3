/*
 * Loads an express order and carries out the detail screen's actions. onStart fetches the order,
 * and onOrder pushes it and its driver to the view; while the order needs paying and no coupons
 * are loaded, it fetches the coupons on offer and settles which coupon to pay with, and pay sends
 * that coupon with the WeChat pay request. couponUuid and couponChosen are the shared state: the
 * order supplies the coupon until the rider, or the first coupon load, chooses one. setOrderUuid
 * must run before onStart, and cache must be injected before the call-confirm methods are used.
 */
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
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.passenger.util.OrderStatusUtils;
import com.zenmevex.passenger.util.PhoneUtils;
import com.zenmevex.utils.LocationHelper;
import com.zenmevex.utils.RxSchedulers;

import java.util.Collections;
import java.util.List;

/**
 * Loads an express order for the detail screen and carries out its panels' actions.
 */
public class ExpressDetailPresenter extends BasePresenter implements LifecycleListener {
    private static final String CALL_CONFIRMED_KEY = "express_call_confirmed_";

    private final ExpressDetailView view;
    private final OrderService orderService;
    /**
     * Set by field injection after construction, so it is null inside the constructor; the
     * per-order call-confirm flags are stored in it.
     */
    LocationHelper cache;
    /** Null until the coupons on offer are loaded. */
    private List<CouponVO> coupons;
    private String orderUuid;
    private OrderVO order;
    /**
     * Null pays without a coupon. It follows the order until the rider picks a coupon.
     */
    private String couponUuid;
    /**
     * Set by the first onCouponSelected call with a non-null coupon, including the one that
     * onCoupons makes, and never cleared; after that, reloads leave couponUuid alone.
     */
    private boolean couponChosen;

    public ExpressDetailPresenter(ExpressDetailView view, OrderService orderService) {
        this.view = view;
        this.orderService = orderService;
    }

    /**
     * Drops the null entries of a list the server sent, in place.
     */
    static void processList(List list) {
        // Removes every null, not just the first one; the list must allow removal.
        list.removeAll(Collections.singleton(null));
    }

    void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void onStart() {
        // Each call starts a new request and adds it to disposables; loading is shown on subscribe
        // and hidden after success and error alike.
        disposables.add(orderService.getOrderDetail(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .doAfterTerminate(() -> view.setLoading(false))
                .subscribe(this::onOrder, this::onError));
    }

    private void onOrder(OrderVO order) {
        this.order = order;
        // Until a coupon is chosen, each reload takes the order's own coupon, so a change on the
        // server still shows.
        if (!couponChosen) {
            couponUuid = order.getCouponUuid();
        }
        view.showOrder(order);
        view.showDriver(order.getDriver());
        // coupons stays null until onCoupons runs, so once the coupons have arrived, reloads do
        // not fetch them again.
        if (order.getSubStatus() == OrderStatusUtils.ARRIVED_NEED_PAY && coupons == null) {
            disposables.add(DetailSupport.coupons(orderService, orderUuid, ExpressDetailListMapper.INSTANCE)
                    .subscribe(this::onCoupons, this::onError));
        }
    }

    /**
     * Shows the order's coupon among those on offer, else (also when none is on offer) the "no
     * coupon" choice.
     */
    private void onCoupons(List<CouponVO> list) {
        coupons = list;
        CouponVO current = CouponVO.none();
        // The loop does not break, so the last match wins. Example: couponUuid "A" with offers [A,
        // B] picks A, while couponUuid null or "C" matches nothing and keeps the none choice,
        // which onCouponSelected turns into a null couponUuid.
        for (CouponVO coupon : list) {
            if (coupon.getUuid().equals(couponUuid)) {
                current = coupon;
            }
        }
        // Marks the coupon as chosen, so later reloads stop overwriting couponUuid.
        onCouponSelected(current);
        view.showCoupon(current);
    }

    void onCouponSelected(CouponVO coupon) {
        // A null coupon changes nothing; the none type means paying with a null uuid.
        if (coupon != null) {
            couponChosen = true;
            couponUuid = coupon.getType() == CouponVO.TYPE_NONE ? null : coupon.getUuid();
        }
    }

    List<CouponVO> getCoupons() {
        return coupons;
    }

    void pay() {
        // Sends whatever couponUuid holds at the time of the call; the returned pay data goes to
        // view.showWechat.
        disposables.add(orderService.createWechatPayOrder(orderUuid, couponUuid)
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .doAfterTerminate(() -> view.setLoading(false))
                .subscribe(view::showWechat, this::onError));
    }

    void callDriver() {
        // Does nothing before the first load or while the order has no driver.
        if (order != null && order.getDriver() != null) {
            PhoneUtils.call(context(), order.getDriver().getMobile());
        }
    }

    void callPolice() {
        PhoneUtils.call(context(), "110");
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
        // A missing or non-true stored value counts as not yet shown. Example: for order uuid 42
        // the key is express_call_confirmed_42, and after onCallDialogShown this returns false.
        return !Boolean.TRUE.equals(cache.getObject(CALL_CONFIRMED_KEY + orderUuid, Boolean.class));
    }

    void onCallDialogShown() {
        cache.putObject(CALL_CONFIRMED_KEY + orderUuid, Boolean.TRUE);
    }

    private Context context() {
        // Works because the module passes in the fragment itself as the view; any other
        // ExpressDetailView would make this cast throw.
        return ((Fragment) view).getContext();
    }

    private void onError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }
}
