/*
 * Fetches an order's detail on every start, maps it to a view object and shows it, with loading
 * shown around the request. Only the first order loaded also fetches coupons through DetailSupport
 * and shows the one with the most money. Expiry runs one request at a time behind a flag that is
 * cleared only when that request fails. Errors from all three requests go to BasePresenter's
 * handleError with the network error string.
 */
package com.zenmevex.passenger.module.detail.goods;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.LifecycleListener;
import com.zenmevex.passenger.module.detail.DetailSupport;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.passenger.util.StringRes;
import com.zenmevex.utils.RxSchedulers;

import java.util.Collections;
import java.util.List;

/**
 * Loads a goods order with its best coupon, and ends the order when its wait runs out or the
 * rider cancels it.
 */
public class GoodsDetailPresenter extends BasePresenter implements LifecycleListener {
    private final GoodsDetailView view;
    private final OrderService orderService;
    private String orderUuid;
    /**
     * Null until the first detail arrives; onOrder uses this to tell the first load from later
     * ones.
     */
    private CarpoolOrderVO order;
    /**
     * True while an expire request is running, and stays true after one succeeds.
     */
    private boolean expiring;

    public GoodsDetailPresenter(GoodsDetailView view, OrderService orderService) {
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
        // orderUuid must be set through setOrderUuid before start; each start adds a new request
        // to disposables.
        disposables.add(orderService.getOrderDetail(orderUuid)
                .map(CarpoolOrderVO::createFrom)
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(() -> view.setLoading(true))
                .doAfterTerminate(() -> view.setLoading(false))
                .subscribe(this::onOrder, this::onError));
    }

    private void onOrder(CarpoolOrderVO order) {
        boolean first = this.order == null;
        this.order = order;
        view.showOrder(order);
        if (first) {
            // The empty filter is needed because Collections.max throws on an empty list; coupons
            // worth 3 and 8 show the 8 one.
            disposables.add(DetailSupport.coupons(orderService, orderUuid, ListPostProcessor.INSTANCE)
                    .filter(coupons -> !coupons.isEmpty())
                    .subscribe(coupons -> view.showCoupon(Collections.max(coupons,
                            (a, b) -> Double.compare(a.getMoney(), b.getMoney()))), this::onError));
        }
    }

    String getContactPhone() {
        // Null until the first order arrives.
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
                .subscribe(ok -> view.showTip(StringRes.getString(R.string.goods_order_expired)), error -> {
                    // Clearing the flag on failure lets a later timeout, countdown end or cancel
                    // try again.
                    expiring = false;
                    onError(error);
                }));
    }

    private void onError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }
}
