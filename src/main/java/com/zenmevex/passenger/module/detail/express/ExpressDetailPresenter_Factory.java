/*
 * Factory for ExpressDetailPresenter, used by the express detail component. create receives the
 * members injector and a provider for each repository the component offers, and keeps the view and
 * order service providers together with the injector. The providers are asked for values only when
 * get runs, never in create.
 */
package com.zenmevex.passenger.module.detail.express;

import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.car.CarRepo;
import com.zenmevex.passenger.repository.coupon.CouponRepo;
import com.zenmevex.passenger.repository.fare.FareRepo;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.passenger.repository.trip.TripRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter, then runs the members injector on it. Of the repositories
 * the component offers, the presenter needs only the order service.
 */
public final class ExpressDetailPresenter_Factory implements Factory<ExpressDetailPresenter> {
  /**
   * The field injection that get applies after the constructor has run.
   */
  private final MembersInjector<ExpressDetailPresenter> membersInjector;

  private final Provider<ExpressDetailView> viewProvider;

  private final Provider<OrderService> orderServiceProvider;

  private ExpressDetailPresenter_Factory(MembersInjector<ExpressDetailPresenter> membersInjector,
      Provider<ExpressDetailView> viewProvider, Provider<OrderService> orderServiceProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  /**
   * Builds no presenter itself; get makes a new one on every call, so each injection receives its
   * own instance.
   */
  public static Factory<ExpressDetailPresenter> create(
      MembersInjector<ExpressDetailPresenter> membersInjector,
      Provider<ExpressDetailView> viewProvider,
      Provider<FareRepo> fareRepoProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<NetworkClient> networkClientProvider,
      Provider<TripRepo> tripRepoProvider,
      Provider<MapDataManager> mapDataManagerProvider,
      Provider<CouponRepo> couponRepoProvider,
      Provider<CarRepo> carRepoProvider,
      Provider<AccountService> accountServiceProvider) {
    return new ExpressDetailPresenter_Factory(membersInjector, viewProvider, orderServiceProvider);
  }

  @Override
  public ExpressDetailPresenter get() {
    // Constructor arguments come first and field injection second, so the presenter's cache is
    // null inside its constructor and set by the time get returns.
    return MembersInjectors.injectMembers(membersInjector,
        new ExpressDetailPresenter(viewProvider.get(), orderServiceProvider.get()));
  }
}
