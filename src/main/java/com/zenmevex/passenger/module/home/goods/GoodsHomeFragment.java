/*
 * Hosts the goods order screen. One inflated layout holds two panels, a home panel and a message
 * panel, each wrapped in a holder built with the injected presenter and this fragment. The
 * presenter calls the GoodsHomeView methods, and each call is routed to the holder that owns that
 * widget; calls carrying a HomeState choose the holder by that state. Injection runs in onAttach,
 * and the Fragment lifecycle calls onAttach before onCreateView, so the presenter already exists
 * when the holders are constructed. City and area picks arrive through the PhotoHelper listener
 * methods and are written into the home panel.
 */
package com.zenmevex.passenger.module.home.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.AuthFragment;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.GoodsEvaluationEntity;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.view.dialog.PhotoHelper;

/**
 * 快运下单页
 */
@Route(path = "/goods/home")
public class GoodsHomeFragment extends AuthFragment implements GoodsHomeView, PhotoHelper.OnPlacePickedListener {

  /**
   * Filled by the component's inject call in onAttach. It is read in onCreateView and in onPause
   * and onResume, so it must be set before any of them runs.
   */
  GoodsHomePresenter presenter;

  /**
   * Both holders exist only after onCreateView. Every view callback below dereferences them, so
   * the presenter must not call the view before the layout is built.
   */
  private GoodsHomeHolder homeHolder;
  private GoodsWriteMsgHolder msgHolder;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Exactly one panel is visible after a switch: showing one panel hides the other.
   */
  private void showHomeView() {
    homeHolder.setVisible(true);
    msgHolder.setVisible(false);
  }

  private void showMessageView() {
    msgHolder.setVisible(true);
    homeHolder.setVisible(false);
  }

  @Override
  public void showEvaluation(GoodsEvaluationEntity evaluationEntity) {
    msgHolder.showEvaluation(evaluationEntity);
  }

  @Override
  public void showPassenger(PassengerVO passenger, HomeState state) {
    // MESSAGE routes to the message panel, and any other state goes to the home panel. A null
    // passenger is forwarded as null in both branches.
    if (state == HomeState.MESSAGE) {
      if (passenger != null) {
        msgHolder.showPassenger(passenger);
      } else {
        msgHolder.showPassenger(null);
      }
    } else {
      if (passenger != null) {
        homeHolder.showPassenger(passenger);
      } else {
        homeHolder.showPassenger(null);
      }
    }
  }

  @Override
  public void showOriginLine(CarpoolLineVO carpoolLineVO) {
    homeHolder.showOriginLine(carpoolLineVO);
  }

  @Override
  public void showDestLine(CarpoolLineVO carpoolLineVO) {
    homeHolder.showDestLine(carpoolLineVO);
  }

  @Override
  public void showMessage(String message) {
    msgHolder.showMessage(message);
  }

  @Override
  public void showAddress(AddressVO bean) {
    msgHolder.showAddress(bean);
  }

  @Override
  public void showPassengerContact(PassengerVO passenger, HomeState state) {
    // Routing follows showPassenger: MESSAGE selects the message panel, and every other state
    // selects the home panel.
    if (state == HomeState.MESSAGE) {
      if (passenger != null) {
        msgHolder.showPassengerContact(passenger);
      } else {
        msgHolder.showPassengerContact(null);
      }
    } else {
      if (passenger != null) {
        homeHolder.showPassengerContact(passenger);
      } else {
        homeHolder.showPassengerContact(null);
      }
    }
  }

  @Override
  public void clearMessage() {
    msgHolder.clearMessage();
  }

  @Override
  public void clearAll() {
    msgHolder.clearAll();
  }

  @Override
  public void updateCarpoolLine(CarpoolLineVO carpoolLineVO) {
    msgHolder.updateCarpoolLine(carpoolLineVO);
  }

  @Override
  public void switchTab(HomeState homeState) {
    // Only HOME and MESSAGE change visibility; any other HomeState value leaves both panels as
    // they are.
    switch (homeState) {
      case HOME:
        showHomeView();
        break;
      case MESSAGE:
        showMessageView();
        break;
    }
  }

  @Override
  public void showStartAddress(AddressVO bean) {
    homeHolder.showStartAddress(bean);
  }

  @Override
  public void updateAddress(AddressVO bean) {
    msgHolder.updateAddress(bean);
  }

  @Override
  public void setLoading() {
    // Loading is switched on for both panels at once, whichever one is visible.
    homeHolder.setLoading(true);
    msgHolder.setLoading(true);
  }

  @Override
  public void showTime(long time) {
    msgHolder.showTime(time);
  }

  @Override
  public void addCarpoolLine(CarpoolLineVO vo) {
    msgHolder.addCarpoolLine(vo);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Builds the component from the app-wide component and a GoodsHomeModule holding this
    // fragment, then injects the presenter and the account field inherited from AuthFragment.
    GoodsComponent.builder().appComponent(Application.getComponent())
        .goodsHomeModule(new GoodsHomeModule(this)).build().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Both holders are built from sub-layouts of this one root and share the same presenter and
    // this fragment as owner.
    rootView = inflater.inflate(R.layout.fragment_goods_home, container, false);
    // 初始化view
    homeHolder = new GoodsHomeHolder(rootView.findViewById(R.id.ll_goods_home), presenter, this);
    msgHolder = new GoodsWriteMsgHolder(rootView.findViewById(R.id.ll_goods_msg), presenter, this);
    PhotoHelper.clearPick();
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The presenter is paused after the fragment's own onPause, keeping it in step with the
    // fragment lifecycle.
    presenter.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    Logger.d("onResume");
    // The presenter resumes only after super.onResume has completed.
    presenter.onResume();
  }

  @Override
  public void openOrderDetail(String orderId) {
    // The order detail screen opens as a GOODS service order, using the id the presenter supplies.
    OrderDetailActivity.start(getContext(), ServiceType.GOODS, orderId);
  }

  public void showCityDialog() {
    PhotoHelper.showCityDialog(getActivity());
  }

  public void showAreaDialog() {
    PhotoHelper.showAreaDialog(getActivity());
  }

  /**
   * Listener callback that writes the city name into the tv_goods_city field of the home panel;
   * cityCode is not used here.
   */
  @Override
  public void onCityPicked(String city, String cityCode) {
    homeHolder.showPlace(R.id.tv_goods_city, city);
  }

  /**
   * Listener callback that writes the area name into tv_goods_area; adCode is not used here.
   */
  @Override
  public void onAreaPicked(String area, String adCode) {
    homeHolder.showPlace(R.id.tv_goods_area, area);
  }
}
