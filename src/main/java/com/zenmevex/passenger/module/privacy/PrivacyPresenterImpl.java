package com.zenmevex.passenger.module.privacy;

import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.config.UrlConfig;
import com.zenmevex.passenger.enums.AgreementPage;
import com.zenmevex.passenger.repository.map.MapDataManager;

/**
 * Presenter role of the privacy screen (it implements PrivacyView, see PrivacyPresenter): turns a
 * chosen page into its H5 address and hands it back to the screen.
 */
public class PrivacyPresenterImpl extends BasePresenter implements PrivacyView {
  private final PrivacyPresenter view;

  public PrivacyPresenterImpl(PrivacyPresenter view, MapDataManager mapDataManager) {
    this.view = view;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void showAgreement(AgreementPage page) {
    view.openAgreementPage(page, UrlConfig.getH5Host() + page.getUrl());
  }
}
