/*
 * Creates GoodsDetailPresenter instances, asking the view and order service providers again on
 * every get(), so each presenter gets whatever those providers return at that moment. Field
 * injection runs only after the constructor returns, so the constructor and anything it calls
 * cannot rely on injected fields.
 */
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
 * Each get() builds a new presenter, then runs the members injector on it. Of the repositories
 * the component offers, the presenter needs only the order service.
 */
public final class GoodsDetailPresenterFactory implements Factory<GoodsDetailPresenter> {
  private final MembersInjector<GoodsDetailPresenter> membersInjector;

  private final Provider<GoodsDetailView> viewProvider;

  private final Provider<OrderService> orderServiceProvider;

  private GoodsDetailPresenterFactory(MembersInjector<GoodsDetailPresenter> membersInjector,
      Provider<GoodsDetailView> viewProvider, Provider<OrderService> orderServiceProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  /**
   * Of the arguments it receives, keeps only the members injector, the view provider and the order
   * service provider.
   */
  public static Factory<GoodsDetailPresenter> create(
      MembersInjector<GoodsDetailPresenter> membersInjector,
      Provider<GoodsDetailView> viewProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<RecordingRepo> recordingRepoProvider,
      Provider<PayRepo> payRepoProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<MapDataManager> mapDataManagerProvider,
      Provider<TripRepo> tripRepoProvider,
      Provider<NetworkClient> networkClientProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<CouponRepo> couponRepoProvider) {
    return new GoodsDetailPresenterFactory(membersInjector, viewProvider, orderServiceProvider);
  }

  @Override
  public GoodsDetailPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(membersInjector,
        new GoodsDetailPresenter(viewProvider.get(), orderServiceProvider.get()));
  }
}
