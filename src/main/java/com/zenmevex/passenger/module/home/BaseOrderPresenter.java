/*
 * Submits a new order and routes its outcome. submitOrder clears the destination on the location
 * manager and calls the order service. A created order goes to onOrderSubmitted, which posts a
 * refresh event and either records the uuid or starts the order on the shared NetworkClient. A
 * failure goes to onOrderError, which shows a dialog for error code 20002 and passes any other
 * error to handleError. Subclasses use the three package-level fields, which must be filled before
 * submitOrder runs, since it dereferences them without checks.
 */
package com.zenmevex.passenger.module.home;

import androidx.fragment.app.Fragment;

import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.BaseView;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.event.StateEvent;
import com.zenmevex.passenger.util.OrderStatusUtils;
import com.zenmevex.utils.RxSchedulers;
import com.zenmevex.view.dialog.CancelOrderDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseOrderPresenter extends BasePresenter {

    /**
     * Shared order client: it records the uuid of a waiting order, or starts a placed order and
     * refreshes its state.
     */
    NetworkClient orderManager;

    OrderService orderService;

    LocationManager locationManager;

    /**
     * StateEvent.REFRESH is posted on every successful submit. A waiting sub-status only records the uuid;
     * any other sub-status starts the order and refreshes state.
     */
    private void onOrderSubmitted(OrderEntity entity) {
        EventBus.getDefault().post(new StateEvent(StateEvent.REFRESH));
        if (OrderStatusUtils.isWaiting(entity.getSubStatus())) {
            orderManager.setOrderUuid(entity.getUuid());
        } else {
            orderManager.startOrder(entity.getUuid());
            orderManager.refreshState();
        }
    }

    /**
     * Only a RequestError with code 20002 gets the dialog, and then the view is cast to Fragment
     * to reach its Activity, so that path needs a Fragment view. The dialog's single button only
     * dismisses it. Any other error, including other RequestError codes, goes to handleError with
     * the network_error string.
     */
    private void onOrderError(BaseView view, Throwable throwable) {
        if (throwable instanceof RequestError && ((RequestError) throwable).getErrCode() == 20002) {
            CancelOrderDialog dialog = new CancelOrderDialog(((Fragment)view).getActivity());
            dialog.init();
            dialog.setMessage(throwable.getMessage());
            dialog.setPositiveButton("好的", CancelOrderDialog::dismiss);
            dialog.show();
        } else {
            handleError(throwable, R.string.network_error, view);
        }
    }

    protected void submitOrder(BaseView view, OrderParam param) {
        // The destination is cleared before the request starts, so it stays cleared even if
        // creating the order fails.
        locationManager.setDestination(null);
        // Loading is switched on at subscribe time, and view.onRequestError runs after success and
        // after error alike, once the result or error handler has finished.
        orderService.createOrder(param)
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(() -> view.setLoading(true))
                .doAfterTerminate(view::onRequestError)
                .subscribe(this::onOrderSubmitted, throwable -> onOrderError(view, throwable));
    }
}
