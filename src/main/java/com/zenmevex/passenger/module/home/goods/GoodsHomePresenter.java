package com.zenmevex.passenger.module.home.goods;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.enums.PlaceType;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.event.StateEvent;
import com.zenmevex.passenger.module.home.BaseOrderPresenter;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.home.goodsaddress.GoodsAddressActivity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.owner.Owner;
import com.zenmevex.passenger.repository.store.Store;
import com.zenmevex.utils.RxSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The goods order page: the home panel (sender, contact, origin, destination) and the message
 * panel (summary, remark, submit). The panel follows NetworkClient's state, HOME or MESSAGE; the
 * account user is both sender and contact.
 */
public class GoodsHomePresenter extends BaseOrderPresenter {

  private final GoodsHomeView view;
  private final Owner owner;
  private final AccountService accountService;
  private final Store store;
  private final NetworkClient networkClient;
  private final LocationManager locations;
  private final MapDataManager mapDataManager;
  private PassengerVO passenger;
  /**
   * True from a submit until its StateEvent arrives.
   */
  private boolean submitting;

  public GoodsHomePresenter(GoodsHomeView view, Owner owner, AccountService accountService, Store store,
      NetworkClient networkClient, LocationManager locations, MapDataManager mapDataManager) {
    this.view = view;
    this.owner = owner;
    this.accountService = accountService;
    this.store = store;
    this.networkClient = networkClient;
    this.locations = locations;
    this.mapDataManager = mapDataManager;
  }

  public void onResume() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    showPanel();
    disposables.add(accountService.getUserInfo()
        .map(PassengerVO::createFrom)
        .defaultIfEmpty(null)
        .compose(RxSchedulers.<PassengerVO>applySchedulers())
        .subscribe(this::onPassenger, t -> handleError(t, R.string.network_error, view)));
  }

  public void onPause() {
    EventBus.getDefault().unregister(this);
    detach();
  }

  private void onPassenger(PassengerVO vo) {
    passenger = vo;
    HomeState state = panel();
    view.showPassenger(vo, state);
    view.showPassengerContact(vo, state);
  }

  private HomeState panel() {
    return networkClient.getState() == HomeState.MESSAGE ? HomeState.MESSAGE : HomeState.HOME;
  }

  /**
   * Shows the visible panel with the origin and destination LocationManager holds.
   */
  private void showPanel() {
    HomeState state = panel();
    view.switchTab(state);
    AddressVO origin = locations.getOrigin();
    AddressVO destination = locations.getDestination();
    if (state == HomeState.MESSAGE) {
      view.showAddress(origin);
      view.updateAddress(destination);
    } else {
      view.showStartAddress(origin);
      view.showDestLine(destination == null ? null : new CarpoolLineVO(destination.getTitle()));
    }
    view.showPassenger(passenger, state);
    view.showPassengerContact(passenger, state);
  }

  public void pickOrigin() {
    GoodsAddressActivity.startForOrigin(view.getContext(), PlaceType.ORIGIN, ServiceType.GOODS, false, false);
  }

  public void pickDestination() {
    GoodsAddressActivity.startForDest(view.getContext(), PlaceType.DESTINATION, ServiceType.GOODS, false);
  }

  public boolean hasAddresses() {
    return locations.getOrigin() != null && locations.getDestination() != null;
  }

  public void goToMessage() {
    networkClient.setState(HomeState.MESSAGE);
    showPanel();
  }

  public void backToHome() {
    networkClient.setState(HomeState.HOME);
    showPanel();
  }

  /**
   * Sends the goods order; BaseOrderPresenter handles the answer. The caller has checked
   * hasAddresses().
   */
  public void submit(String remark) {
    AddressVO origin = locations.getOrigin();
    AddressVO destination = locations.getDestination();
    OrderParam param = new OrderParam();
    param.setType(ServiceType.GOODS.getCode());
    param.setOriginAddress(origin.getAddress());
    param.setOriginLat(origin.getLat());
    param.setOriginLng(origin.getLng());
    param.setDestAddress(destination.getAddress());
    param.setDestLat(destination.getLat());
    param.setDestLng(destination.getLng());
    if (passenger != null) {
      param.setPassengerName(passenger.getName());
      param.setPassengerMobile(passenger.getMobile());
      param.setContactName(passenger.getName());
      param.setContactMobile(passenger.getMobile());
    }
    param.setRemark(remark);
    submitting = true;
    submitOrder(view, param);
  }

  /**
   * A submit succeeded: BaseOrderPresenter posts the event before it stores the order's uuid,
   * hence MAIN_ORDERED. The page returns to its home panel and the new order opens.
   */
  @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
  public void onStateEvent(StateEvent event) {
    String orderUuid = networkClient.getOrderUuid();
    if (!submitting || orderUuid == null) {
      return;
    }
    submitting = false;
    if (networkClient.getState() == HomeState.MESSAGE) {
      networkClient.setState(HomeState.HOME);
    }
    view.clearAll();
    showPanel();
    view.openOrderDetail(orderUuid);
  }
}
