package com.zenmevex.passenger.module.detail.goods;

import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.coupon.CouponRepo;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.passenger.repository.pay.PayRepo;
import com.zenmevex.passenger.repository.recording.RecordingRepo;
import com.zenmevex.passenger.repository.trip.TripRepo;
import com.zenmevex.utils.LocationHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from the providers, then runs the members injector on it.
 */
public final class GoodsDetailPresenterFactory implements Factory<GoodsDetailPresenter> {
  private final MembersInjector<GoodsDetailPresenter> membersInjector;

  private final Provider<GoodsDetailView> viewProvider;

  private final Provider<AccountService> sessionProvider;

  private final Provider<RecordingRepo> recordingProvider;

  private final Provider<PayRepo> payProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<MapDataManager> mapProvider;

  private final Provider<TripRepo> tripProvider;

  private final Provider<NetworkClient> apiProvider;

  private final Provider<LocationHelper> cacheProvider;

  private final Provider<CouponRepo> couponProvider;

  public GoodsDetailPresenterFactory(
      MembersInjector<GoodsDetailPresenter> membersInjector,
      Provider<GoodsDetailView> viewProvider,
      Provider<AccountService> sessionProvider,
      Provider<RecordingRepo> recordingProvider,
      Provider<PayRepo> payProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<MapDataManager> mapProvider,
      Provider<TripRepo> tripProvider,
      Provider<NetworkClient> apiProvider,
      Provider<LocationHelper> cacheProvider,
      Provider<CouponRepo> couponProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.sessionProvider = sessionProvider;
    this.recordingProvider = recordingProvider;
    this.payProvider = payProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.mapProvider = mapProvider;
    this.tripProvider = tripProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.couponProvider = couponProvider;
  }

  public static Factory<GoodsDetailPresenter> create(
      MembersInjector<GoodsDetailPresenter> membersInjector,
      Provider<GoodsDetailView> viewProvider,
      Provider<AccountService> sessionProvider,
      Provider<RecordingRepo> recordingProvider,
      Provider<PayRepo> payProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<MapDataManager> mapProvider,
      Provider<TripRepo> tripProvider,
      Provider<NetworkClient> apiProvider,
      Provider<LocationHelper> cacheProvider,
      Provider<CouponRepo> couponProvider) {
    return new GoodsDetailPresenterFactory(membersInjector, viewProvider, sessionProvider,
        recordingProvider, payProvider, orderServiceProvider, mapProvider, tripProvider,
        apiProvider, cacheProvider, couponProvider);
  }

  @Override
  public GoodsDetailPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GoodsDetailPresenter(viewProvider.get(), sessionProvider.get(), recordingProvider.get(),
            payProvider.get(), orderServiceProvider.get(), mapProvider.get(), tripProvider.get(),
            apiProvider.get(), cacheProvider.get(), couponProvider.get()));
  }
}
