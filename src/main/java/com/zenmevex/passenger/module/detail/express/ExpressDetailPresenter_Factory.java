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
 * Each get() builds a new presenter from the providers, then runs the members injector on it.
 */
public final class ExpressDetailPresenter_Factory implements Factory<ExpressDetailPresenter> {
  private final MembersInjector<ExpressDetailPresenter> membersInjector;

  private final Provider<ExpressDetailView> viewProvider;

  private final Provider<FareRepo> fareRepoProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<TripRepo> tripRepoProvider;

  private final Provider<MapDataManager> mapDataManagerProvider;

  private final Provider<CouponRepo> couponRepoProvider;

  private final Provider<CarRepo> carRepoProvider;

  private final Provider<AccountService> accountServiceProvider;

  public ExpressDetailPresenter_Factory(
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
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.fareRepoProvider = fareRepoProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.networkClientProvider = networkClientProvider;
    this.tripRepoProvider = tripRepoProvider;
    this.mapDataManagerProvider = mapDataManagerProvider;
    this.couponRepoProvider = couponRepoProvider;
    this.carRepoProvider = carRepoProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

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
    return new ExpressDetailPresenter_Factory(membersInjector, viewProvider, fareRepoProvider,
        orderServiceProvider, networkClientProvider, tripRepoProvider, mapDataManagerProvider,
        couponRepoProvider, carRepoProvider, accountServiceProvider);
  }

  @Override
  public ExpressDetailPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ExpressDetailPresenter(viewProvider.get(), fareRepoProvider.get(),
            orderServiceProvider.get(), networkClientProvider.get(), tripRepoProvider.get(),
            mapDataManagerProvider.get(), couponRepoProvider.get(), carRepoProvider.get(),
            accountServiceProvider.get()));
  }
}
