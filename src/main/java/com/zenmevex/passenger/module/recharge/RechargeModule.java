/*
 * Holds the fragment as its RechargeView and hands it to the injection graph.
 */
package com.zenmevex.passenger.module.recharge;

public class RechargeModule {
  private final RechargeView view;

  public RechargeModule(RechargeView view) {
    this.view = view;
  }

  RechargeView provideView() {
    return view;
  }
}
