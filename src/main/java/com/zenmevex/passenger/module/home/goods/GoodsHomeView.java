/*
 * Contract between GoodsHomePresenter and the goods order screen. The presenter gets an
 * implementation as its first constructor argument and pushes data, panel switches, loading and
 * navigation through these calls. GoodsHomeFragment implements it.
 */
package com.zenmevex.passenger.module.home.goods;

import android.content.Context;

import com.zenmevex.passenger.common.mvp.BaseView;
import com.zenmevex.passenger.data.entity.GoodsEvaluationEntity;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;

/**
 * 快运下单页UI交互
 */
public interface GoodsHomeView extends BaseView<Object> {

  void showEvaluation(GoodsEvaluationEntity evaluationEntity);

  /**
   * state selects the panel; GoodsHomeFragment treats MESSAGE as the message panel and every other
   * value as the home panel.
   */
  void showPassenger(PassengerVO passenger, HomeState state);

  void showOriginLine(CarpoolLineVO carpoolLineVO);

  void showDestLine(CarpoolLineVO carpoolLineVO);

  void showMessage(String favor);

  /**
   * Gives the presenter a Context; a Fragment's own getContext satisfies this method.
   */
  Context getContext();

  void showStartAddress(AddressVO bean);

  void showAddress(AddressVO bean);

  void updateAddress(AddressVO bean);

  void showPassengerContact(PassengerVO passenger, HomeState state);

  void clearMessage();

  void clearAll();

  void updateCarpoolLine(CarpoolLineVO carpoolLineVO);

  void switchTab(HomeState homeState);

  void setLoading();

  void showTime(long time);

  void addCarpoolLine(CarpoolLineVO vo);

  /**
   * GoodsHomeFragment opens the order detail screen under ServiceType.GOODS with this id.
   */
  void openOrderDetail(String orderNumber);
}
