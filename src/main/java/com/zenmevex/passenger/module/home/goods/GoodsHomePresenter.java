/*
 * Keeps the page's panel state and order uuid on NetworkClient and the picked addresses on
 * LocationManager. It redraws the panels from them through showPanel on resume, on every
 * StateEvent, when the user info arrives and on each tab switch. pickOrigin and pickDestination
 * only start GoodsAddressActivity; the next redraw reads whatever LocationManager then holds.
 * submit builds an OrderParam from those addresses, the loaded user and the stored photo path, and
 * passes it to BaseOrderPresenter's submitOrder. onResume and onPause must come in pairs, because
 * they register and unregister this presenter on the default EventBus.
 */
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
 * panel (summary, remark, submit), as NetworkClient's state (HOME or MESSAGE) says. The account
 * user is both sender and contact. While resumed it follows StateEvent; an order uuid kept on
 * NetworkClient (a submit, or "enter trip" on a waiting order) is handed on once to its detail.
 */
public class GoodsHomePresenter extends BaseOrderPresenter {

  private final GoodsHomeView view;
  private final AccountService accountService;
  private final NetworkClient networkClient;
  private final LocationManager locations;
  /**
   * Null until getUserInfo returns; while it is null, submit sends no sender or contact.
   */
  private PassengerVO passenger;

  public GoodsHomePresenter(GoodsHomeView view, Owner owner, AccountService accountService, Store store,
      NetworkClient networkClient, LocationManager locations, MapDataManager mapDataManager) {
    this.view = view;
    this.accountService = accountService;
    this.networkClient = networkClient;
    this.locations = locations;
    // Sets the network client's service type to goods as soon as the presenter is built.
    networkClient.setServiceType(ServiceType.GOODS);
  }

  public void onResume() {
    EventBus.getDefault().register(this);
    // Called with null so that a uuid recorded while paused is passed on and the panel is drawn
    // before any event arrives; the method never reads its argument.
    onStateEvent(null);
    disposables.add(accountService.getUserInfo()
        .map(PassengerVO::createFrom)
        .compose(RxSchedulers.<PassengerVO>applySchedulers())
        .subscribe(vo -> {
          passenger = vo;
          // Redraws so that the sender and contact rows show the loaded user.
          showPanel();
        }, t -> handleError(t, R.string.network_error, view)));
  }

  public void onPause() {
    EventBus.getDefault().unregister(this);
    detach();
  }

  /** Queued on the main thread, so a submit's uuid is recorded before the page reads it. */
  @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
  public void onStateEvent(StateEvent event) {
    String orderUuid = networkClient.getOrderUuid();
    if (orderUuid != null) {
      // Clearing the uuid before opening means each uuid opens its detail only once, even when
      // several events follow; the state goes back to HOME so that returning shows the home panel.
      networkClient.clearOrder();
      networkClient.setState(HomeState.HOME);
      view.clearAll();
      view.openOrderDetail(orderUuid);
    }
    showPanel();
  }

  private void showPanel() {
    // Any state other than MESSAGE, including null, is drawn as HOME.
    HomeState state = networkClient.getState() == HomeState.MESSAGE ? HomeState.MESSAGE : HomeState.HOME;
    AddressVO destination = locations.getDestination();
    view.switchTab(state);
    if (state == HomeState.MESSAGE) {
      view.showAddress(locations.getOrigin());
      view.updateAddress(destination);
    } else {
      view.showStartAddress(locations.getOrigin());
      // The home panel shows the destination as a line named by its title; a null destination
      // passes null.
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
   * Needs both addresses set, which hasAddresses checks before the submit button calls this; a
   * null origin or destination throws here.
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
    param.setPhotoPath(networkClient.getPhotoPath());
    submitOrder(view, param);
  }
}
