/*
 * Injection entry point that PrivacyActivity calls from onCreate.
 */
package com.zenmevex.passenger.module.privacy;

public interface PrivacyComponent {

  void inject(PrivacyActivity activity);
}
