package com.zenmevex.passenger.module.detail.goods;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.LifecycleListener;
import com.zenmevex.passenger.module.detail.DetailSupport;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.coupon.CouponRepo;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.passenger.repository.pay.PayRepo;
import com.zenmevex.passenger.repository.recording.RecordingRepo;
import com.zenmevex.passenger.repository.trip.TripRepo;
import com.zenmevex.passenger.util.StringRes;
import com.zenmevex.utils.LocationHelper;
import com.zenmevex.utils.RxSchedulers;

import java.util.Collections;
import java.util.List;

/**
 * Loads a goods order for the detail screen, with the best coupon on offer, and ends the order
 * when its wait runs out or the rider cancels it.
 */
public class GoodsDetailPresenter extends BasePresenter implements LifecycleListener {
    private final GoodsDetailView view;
    private final OrderService orderService;
    private String orderUuid;
    private CarpoolOrderVO order;
    private boolean expiring;
    private boolean couponsLoaded;

    public GoodsDetailPresenter(GoodsDetailView view, AccountService accountService, RecordingRepo recordingRepo,
                                PayRepo payRepo, OrderService orderService, MapDataManager mapDataManager,
                                TripRepo tripRepo, NetworkClient networkClient, LocationHelper cache,
                                CouponRepo couponRepo) {
        this.view = view;
        this.orderService = orderService;
    }

    /**
     * Drops the null entries of a list the server sent, in place.
     */
    static void sanitizeList(List list) {
        list.removeAll(Collections.singleton(null));
    }

    void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void onStart() {
        disposables.add(orderService.getOrderDetail(orderUuid)
                .map(CarpoolOrderVO::createFrom)
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(() -> view.setLoading(true))
                .doAfterTerminate(() -> view.setLoading(false))
                .subscribe(this::onOrder, this::onError));
    }

    private void onOrder(CarpoolOrderVO order) {
        this.order = order;
        view.showOrder(order);
        if (!couponsLoaded) {
            loadCoupons();
        }
    }

    private void loadCoupons() {
        disposables.add(DetailSupport.coupons(orderService, orderUuid, ListPostProcessor.INSTANCE)
                .subscribe(this::onCoupons, this::onError));
    }

    private void onCoupons(List<CouponVO> coupons) {
        couponsLoaded = true;
        CouponVO best = null;
        for (CouponVO coupon : coupons) {
            if (best == null || coupon.getMoney() > best.getMoney()) {
                best = coupon;
            }
        }
        if (best != null) {
            view.showCoupon(best);
        }
    }

    /**
     * The order's contact phone; null before the order has loaded.
     */
    String getContactPhone() {
        return order == null ? null : order.getContactMobile();
    }

    void onLocateClick() {
        DetailSupport.locate();
    }

    /**
     * Ends the order on the server once, however many of timeout, countdown end and cancel ask.
     */
    void onOrderExpired() {
        if (expiring) {
            return;
        }
        expiring = true;
        disposables.add(orderService.expireOrder(orderUuid)
                .compose(RxSchedulers.mainThread())
                .subscribe(ok -> view.showTip(StringRes.getString(R.string.goods_order_expired)), this::onExpireError));
    }

    private void onExpireError(Throwable throwable) {
        expiring = false;
        onError(throwable);
    }

    private void onError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }
}
