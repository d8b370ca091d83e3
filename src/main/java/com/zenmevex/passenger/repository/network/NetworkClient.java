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

/**
 * The home screen's order in progress: its state, service type, order uuid and photo.
 */
public class NetworkClient implements OrderRepository {

    public static final String DEFAULT_CITY_CODE = "0592";

    private final AccountService accountService;
    private final LocationRepository locationRepository;
    private volatile HomeState state = HomeState.HOME;
    private volatile ServiceType serviceType = ServiceType.EXPRESS;
    private volatile String orderUuid;
    private volatile String photoPath;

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

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    /**
     * On the home state back leaves the app (UiEvent 7); otherwise it returns to home.
     */
    public void handleBackPress() {
        if (state == HomeState.HOME) {
            EventBus.getDefault().post(new UiEvent(7, null));
        } else {
            setState(HomeState.HOME);
            clearOrder();
        }
    }

    public void clearOrder() {
        orderUuid = null;
        photoPath = null;
    }

    public void startOrder(String uuid) {
        orderUuid = uuid;
        state = HomeState.WAITING;
    }

    public void refreshState() {
        EventBus.getDefault().post(new StateEvent(StateEvent.REFRESH));
    }

    @Override
    public String getCityCode() {
        AMapLocation location = locationRepository.getLocation();
        if (location == null || location.getCityCode() == null || location.getCityCode().isEmpty()) {
            return DEFAULT_CITY_CODE;
        }
        return location.getCityCode();
    }

    /**
     * The session is the token the requests carry: a String stores it, null ends it.
     */
    public void setSession(Object session) {
        if (session == null) {
            accountService.clearSession();
        } else {
            accountService.saveToken(session.toString());
        }
    }
}
