/*
 * Injection entry point for RechargeFragment in the recharge screen's graph.
 */
package com.zenmevex.passenger.module.recharge;

public interface RechargeComponent {

  void inject(RechargeFragment fragment);
}
