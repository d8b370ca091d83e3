/*
 * Injection entry point that BillingFragment calls from onAttach to receive its dependencies.
 */
package com.zenmevex.passenger.module.invoice.billing;

public interface BillingComponent {

  void inject(BillingFragment fragment);
}
