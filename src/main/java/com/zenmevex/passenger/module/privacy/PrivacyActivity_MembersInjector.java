/*
 * Fills the presenter field of a PrivacyActivity. The PrivacyPresenterImpl provider is stored at
 * construction, and each injectMembers call asks it for an instance and assigns that instance.
 */
package com.zenmevex.passenger.module.privacy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyActivity_MembersInjector implements MembersInjector<PrivacyActivity> {
  private final Provider<PrivacyPresenterImpl> dataProvider;

  public PrivacyActivity_MembersInjector(Provider<PrivacyPresenterImpl> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<PrivacyActivity> create(
      Provider<PrivacyPresenterImpl> dataProvider) {
    return new PrivacyActivity_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(PrivacyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per call, so injecting the same activity again overwrites the
    // field with the provider's next result.
    instance.presenter = dataProvider.get();
  }
}
