/*
 * Creates PrivacyPresenterImpl instances. Each get builds one from a PrivacyPresenter and a
 * MapDataManager, then passes it through the members injector before returning it.
 */
package com.zenmevex.passenger.module.privacy;

import com.zenmevex.passenger.repository.map.MapDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/** PrivacyPresenterImpl's Factory. */
public final class PrivacyPresenterImpl_Factory implements Factory<PrivacyPresenterImpl> {
  private final MembersInjector<PrivacyPresenterImpl> membersInjector;

  /**
   * Supplies the first constructor argument; in PrivacyComponentImpl this is the module-backed
   * PrivacyPresenter provider.
   */
  private final Provider<PrivacyPresenter> presenterProvider;

  private final Provider<MapDataManager> dataProvider;

  public PrivacyPresenterImpl_Factory(
      MembersInjector<PrivacyPresenterImpl> membersInjector,
      Provider<PrivacyPresenter> presenterProvider,
      Provider<MapDataManager> dataProvider) {
    this.membersInjector = membersInjector;
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  public static Factory<PrivacyPresenterImpl> create(
      MembersInjector<PrivacyPresenterImpl> membersInjector,
      Provider<PrivacyPresenter> presenterProvider,
      Provider<MapDataManager> dataProvider) {
    return new PrivacyPresenterImpl_Factory(membersInjector, presenterProvider, dataProvider);
  }

  @Override
  public PrivacyPresenterImpl get() {
    // Both providers are asked on each call, in argument order. Field injection runs only after
    // the constructor returns, so the constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PrivacyPresenterImpl(presenterProvider.get(), dataProvider.get()));
  }
}
