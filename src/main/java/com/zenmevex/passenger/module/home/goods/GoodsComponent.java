/*
 * Wraps AppComponent getters as providers by method reference, so each provider call asks the app
 * component again. A combined members injector fills a GoodsHomePresenter's base fields and then
 * its BaseOrderPresenter fields. The presenter factory takes that injector with the module's view
 * and the app's owner, store and map data manager. The fragment injector takes that factory with
 * the account service provider.
 */
package com.zenmevex.passenger.module.home.goods;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.module.home.BaseOrderPresenterMembersInjector;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.order.OrderService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Builds the goods order page's graph from an app component and a GoodsHomeModule; every
 * injection builds a new presenter.
 */
public final class GoodsComponent {
  private final MembersInjector<GoodsHomeFragment> goodsHomeFragmentMembersInjector;

  private GoodsComponent(Builder builder) {
    // The method references bind app here, so build() without appComponent throws a
    // NullPointerException at this point.
    AppComponent app = builder.appComponent;
    Provider<AccountService> accountServiceProvider = app::getAccountManager;
    Provider<NetworkClient> networkClientProvider = app::getOrderRepo;
    Provider<OrderService> orderServiceProvider = app::getOrderService;
    Provider<LocationManager> locationManagerProvider = app::getLocationManager;
    MembersInjector<GoodsHomePresenter> basePresenterInjector =
        GoodsPresenter_MembersInjector.create(networkClientProvider, accountServiceProvider);
    // Runs the base injector first, then sets the order manager from the network client, the order
    // service, and the data manager from the location manager.
    MembersInjector<GoodsHomePresenter> presenterMembersInjector = instance -> {
      basePresenterInjector.injectMembers(instance);
      BaseOrderPresenterMembersInjector.injectOrderManager(instance, networkClientProvider);
      BaseOrderPresenterMembersInjector.injectOrderService(instance, orderServiceProvider);
      BaseOrderPresenterMembersInjector.injectDataManager(instance, locationManagerProvider);
    };
    // Argument order follows the GoodsHomePresenter constructor: view, owner, account service,
    // store, network client, locations, map data manager.
    goodsHomeFragmentMembersInjector = GoodsHomeFragment_MembersInjector.create(accountServiceProvider,
        GoodsHomePresenter_Factory.create(presenterMembersInjector,
            GoodsHomeModule_ProvideViewFactory.create(builder.goodsHomeModule), app::getOwner,
            accountServiceProvider, app::getStore, networkClientProvider, locationManagerProvider,
            app::getMapDataManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(GoodsHomeFragment fragment) {
    goodsHomeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private GoodsHomeModule goodsHomeModule;

    public GoodsComponent build() {
      return new GoodsComponent(this);
    }

    /**
     * The setters may be called in any order; a second call replaces the first value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = appComponent;
      return this;
    }

    public Builder goodsHomeModule(GoodsHomeModule goodsHomeModule) {
      this.goodsHomeModule = goodsHomeModule;
      return this;
    }
  }
}
