/*
 * Screen side of the privacy feature: it receives lifecycle callbacks and shows a chosen agreement
 * page.
 */
package com.zenmevex.passenger.module.privacy;

import com.zenmevex.passenger.common.mvp.LifecycleListener;
import com.zenmevex.passenger.enums.AgreementPage;

public interface PrivacyView extends LifecycleListener {

  void showAgreement(AgreementPage page);
}
