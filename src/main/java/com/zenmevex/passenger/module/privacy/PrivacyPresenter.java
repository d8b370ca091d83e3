/*
 * Declares the privacy presenter's calls for attaching a PrivacyView and for opening an agreement
 * page with a string parameter.
 */
package com.zenmevex.passenger.module.privacy;

import com.zenmevex.passenger.common.mvp.BaseView;
import com.zenmevex.passenger.enums.AgreementPage;

public interface PrivacyPresenter extends BaseView<PrivacyView> {

  void openAgreementPage(AgreementPage page, String parameter);

  void attachView(PrivacyView view);
}
