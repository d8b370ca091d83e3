/*
 * Callbacks the recharge presenter uses on its screen: re-enabling charging, handing over WeChat
 * or Alipay order data, and showing the amount list.
 */
package com.zenmevex.passenger.module.recharge;

import com.zenmevex.passenger.common.mvp.BaseView;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.module.vo.MoneyVO;

import java.util.List;

public interface RechargeView extends BaseView<Object> {
  void enableCharge();

  void onWechatOrder(WechatEntity wechatEntity);

  void onAlipayOrder(String rechargeOrder);

  void showMoneyList(List<MoneyVO> moneyList);
}
