/*
 * Holds the in-progress order's state across screens in volatile fields, starting at HOME and
 * EXPRESS, and posts EventBus events when screens should redraw. startOrder moves to WAITING with
 * the given order uuid. handleBackPress either posts a UI event from HOME, or resets to HOME,
 * clears the order and posts a refresh. It also supplies the city code from LocationRepository and
 * stores or clears the session token through AccountService.
 */
package com.zenmevex.passenger.repository.network;

import com.amap.api.location.AMapLocation;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.event.StateEvent;
import com.zenmevex.passenger.event.UiEvent;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.repository.order.OrderRepository;

import org.greenrobot.eventbus.EventBus;

/** The home screen's order in progress: its state, order uuid and photo. */
public class NetworkClient implements OrderRepository {

    private final AccountService accountService;
    private final LocationRepository locationRepository;
    /**
     * Each field is volatile, so a write is seen by other threads at once. Sequences of writes,
     * such as startOrder's, are not done as one atomic step.
     */
    private volatile HomeState state = HomeState.HOME;
    private volatile String orderUuid;
    private volatile String photoPath;
    private volatile ServiceType serviceType = ServiceType.EXPRESS;

    public NetworkClient(AccountService accountService, LocationRepository locationRepository) {
        this.accountService = accountService;
        this.locationRepository = locationRepository;
    }

    public HomeState getState() {
        return state;
    }

    public void setState(HomeState state) {
        this.state = state;
    }

    /** The service whose home page is shown; that page sets it. */
    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void handleBackPress() {
        // At HOME there is no order to unwind, so the back press goes to listeners as UiEvent 7.
        // Otherwise the order is dropped and screens are told to refresh.
        if (state == HomeState.HOME) {
            EventBus.getDefault().post(new UiEvent(7, null));
        } else {
            // State is reset before the refresh event is posted, so a subscriber that reads
            // getState on that event sees HOME.
            setState(HomeState.HOME);
            clearOrder();
            refreshState();
        }
    }

    public void clearOrder() {
        orderUuid = null;
        photoPath = null;
    }

    public void startOrder(String uuid) {
        orderUuid = uuid;
        // No event is posted here; a redraw needs a separate refreshState call.
        state = HomeState.WAITING;
    }

    public void refreshState() {
        EventBus.getDefault().post(new StateEvent(StateEvent.REFRESH));
    }

    @Override
    public String getCityCode() {
        AMapLocation location = locationRepository.getLocation();
        // A missing location, a null code and an empty code all fall back to "0592".
        return location == null || location.getCityCode() == null || location.getCityCode().isEmpty()
                ? "0592" : location.getCityCode();
    }

    /** The session is the token the requests carry: a String stores it, null ends it. */
    public void setSession(Object session) {
        // Any non-null object is stored by its toString value.
        if (session == null) {
            accountService.clearSession();
        } else {
            accountService.saveToken(session.toString());
        }
    }
}
