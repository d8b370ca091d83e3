/*
 * Dagger factory for GoodsHomePresenter. Each get call pulls one value from each of the seven
 * providers, passes them to the presenter constructor, and then runs the members injector on the
 * new object. That second step fills fields the constructor does not take. The static create
 * method wraps the same eight arguments into a factory, and nothing is resolved until get is
 * called.
 */
package com.zenmevex.passenger.module.home.goods;

import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.owner.Owner;
import com.zenmevex.passenger.repository.store.Store;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GoodsHomePresenter_Factory implements Factory<GoodsHomePresenter> {
  /**
   * Runs after construction. GoodsPresenter_MembersInjector implements this type; it sets the
   * order repository and account manager fields.
   */
  private final MembersInjector<GoodsHomePresenter> membersInjector;
  private final Provider<GoodsHomeView> viewProvider;
  private final Provider<Owner> ownerProvider;
  private final Provider<AccountService> dataProvider;
  private final Provider<Store> storeProvider;
  /**
   * cacheProvider supplies the NetworkClient, apiProvider the LocationManager, and eventProvider
   * the MapDataManager. Each must sit in the constructor slot of its type.
   */
  private final Provider<NetworkClient> cacheProvider;
  private final Provider<LocationManager> apiProvider;
  private final Provider<MapDataManager> eventProvider;

  public GoodsHomePresenter_Factory(
      MembersInjector<GoodsHomePresenter> membersInjector,
      Provider<GoodsHomeView> viewProvider,
      Provider<Owner> ownerProvider,
      Provider<AccountService> dataProvider,
      Provider<Store> storeProvider,
      Provider<NetworkClient> cacheProvider,
      Provider<LocationManager> apiProvider,
      Provider<MapDataManager> eventProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.ownerProvider = ownerProvider;
    this.dataProvider = dataProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public GoodsHomePresenter get() {
    // Providers are called in constructor order: view, owner, account service, store, network
    // client, location manager, map data manager. A new presenter is created on every call and
    // returned only after field injection.
    return MembersInjectors.injectMembers(membersInjector, new GoodsHomePresenter(viewProvider.get(), ownerProvider.get(), dataProvider.get(), storeProvider.get(), cacheProvider.get(), apiProvider.get(), eventProvider.get()));
  }

  public static Factory<GoodsHomePresenter> create(
      MembersInjector<GoodsHomePresenter> membersInjector,
      Provider<GoodsHomeView> viewProvider,
      Provider<Owner> ownerProvider,
      Provider<AccountService> dataProvider,
      Provider<Store> storeProvider,
      Provider<NetworkClient> cacheProvider,
      Provider<LocationManager> apiProvider,
      Provider<MapDataManager> eventProvider) {
    return new GoodsHomePresenter_Factory(membersInjector, viewProvider, ownerProvider, dataProvider, storeProvider, cacheProvider, apiProvider, eventProvider);
  }
}
