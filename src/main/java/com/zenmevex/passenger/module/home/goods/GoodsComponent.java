package com.zenmevex.passenger.module.home.goods;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.module.home.BaseOrderPresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.passenger.repository.owner.Owner;
import com.zenmevex.passenger.repository.store.Store;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the goods order page's graph from an app component and a GoodsHomeModule. Nothing is
 * cached: every get() asks the app component again and every injection builds a new presenter.
 */
public final class GoodsComponent {
  private MembersInjector<GoodsHomeFragment> goodsHomeFragmentMembersInjector;

  private GoodsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider is assigned before the factory that takes it.
   */
  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    Provider<AccountService> accountServiceProvider =
        component(() -> app.getAccountManager());
    Provider<NetworkClient> networkClientProvider = component(() -> app.getOrderRepo());
    Provider<OrderService> orderServiceProvider = component(() -> app.getMapRepo());
    Provider<LocationManager> locationManagerProvider = component(() -> app.getChatRepo());
    Provider<MapDataManager> mapDataManagerProvider = component(() -> app.getDeviceRepo());
    Provider<Owner> ownerProvider = component(() -> app.getOwner());
    Provider<Store> storeProvider = component(() -> app.getStore());

    // BasePresenter's fields first, then BaseOrderPresenter's three.
    final MembersInjector<GoodsHomePresenter> basePresenterInjector =
        GoodsPresenter_MembersInjector.create(networkClientProvider, accountServiceProvider);
    MembersInjector<GoodsHomePresenter> presenterMembersInjector = instance -> {
      basePresenterInjector.injectMembers(instance);
      BaseOrderPresenterMembersInjector.injectOrderManager(instance, networkClientProvider);
      BaseOrderPresenterMembersInjector.injectOrderService(instance, orderServiceProvider);
      BaseOrderPresenterMembersInjector.injectDataManager(instance, locationManagerProvider);
    };

    Provider<GoodsHomePresenter> goodsHomePresenterProvider =
        GoodsHomePresenter_Factory.create(
            presenterMembersInjector,
            GoodsHomeModule_ProvideViewFactory.create(builder.goodsHomeModule),
            ownerProvider,
            accountServiceProvider,
            storeProvider,
            networkClientProvider,
            locationManagerProvider,
            mapDataManagerProvider);

    this.goodsHomeFragmentMembersInjector =
        GoodsHomeFragment_MembersInjector.create(accountServiceProvider, goodsHomePresenterProvider);
  }

  /**
   * An app component method as a Factory; a null return throws instead of being passed on.
   */
  private static <T> Factory<T> component(Factory<T> method) {
    return () -> Preconditions.checkNotNull(
        method.get(), "Cannot return null from a non-@Nullable component method");
  }

  public void inject(GoodsHomeFragment fragment) {
    goodsHomeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both parts are required; build() names the first missing one.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private GoodsHomeModule goodsHomeModule;

    private Builder() {}

    public GoodsComponent build() {
      if (goodsHomeModule == null) {
        throw new IllegalStateException(GoodsHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder goodsHomeModule(GoodsHomeModule goodsHomeModule) {
      this.goodsHomeModule = Preconditions.checkNotNull(goodsHomeModule);
      return this;
    }
  }
}
