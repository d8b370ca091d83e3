/*
 * Holds the activity as its PrivacyPresenter and hands it to the graph, where
 * PrivacyPresenterImpl's constructor takes a PrivacyPresenter.
 */
package com.zenmevex.passenger.module.privacy;

public class PrivacyModule {
  private final PrivacyPresenter presenter;

  public PrivacyModule(PrivacyPresenter presenter) {
    this.presenter = presenter;
  }

  PrivacyPresenter providePresenter() {
    return presenter;
  }
}
