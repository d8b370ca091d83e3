/*
 * Creates RechargePresenter instances. Each get asks the view, invoice, settings and map providers
 * for one value each and constructs the presenter with them. It then runs the members injector to
 * set the presenter's network, account and location fields.
 */
package com.zenmevex.passenger.module.recharge;

import com.zenmevex.passenger.repository.invoice.InvoiceRepository;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.settings.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/** RechargePresenter's Factory. */
public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final MembersInjector<RechargePresenter> membersInjector;

  private final Provider<RechargeView> viewProvider;

  /**
   * Supplies the InvoiceRepository used for amount lists and orders.
   */
  private final Provider<InvoiceRepository> apiProvider;

  private final Provider<SettingsRepository> settingsProvider;

  /**
   * Provider of the MapDataManager passed as the fourth constructor argument.
   */
  private final Provider<MapDataManager> cacheProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<RechargeView> viewProvider,
      Provider<InvoiceRepository> apiProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<MapDataManager> cacheProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<RechargeView> viewProvider,
      Provider<InvoiceRepository> apiProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<MapDataManager> cacheProvider) {
    return new RechargePresenter_Factory(
        membersInjector, viewProvider, apiProvider, settingsProvider, cacheProvider);
  }

  @Override
  public RechargePresenter get() {
    // Construction comes before injection, so fields set by the injector, such as cache, are not
    // yet available in the constructor. Every call returns a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RechargePresenter(
            viewProvider.get(), apiProvider.get(), settingsProvider.get(), cacheProvider.get()));
  }
}
