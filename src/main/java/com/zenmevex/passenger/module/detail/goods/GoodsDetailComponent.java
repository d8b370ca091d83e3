/*
 * Builds the dependency graph for the goods detail fragment. A Builder collects a
 * GoodsDetailModule and an AppComponent, and build() turns them into providers that initialize
 * wires once. Most repositories and services come from the AppComponent through small inline
 * factories; only the view comes from the module. Those providers feed the presenter's members
 * injector and the presenter factory. The resulting presenter provider then feeds the fragment
 * injector, so inject(fragment) is the single entry point that fills a fragment's fields.
 */
package com.zenmevex.passenger.module.detail.goods;

import com.zenmevex.passenger.common.AppComponent;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field holds a provider or an injector, never a built object, so how often objects are
 * created depends on what each provider's get does.
 */
public final class GoodsDetailComponent implements GoodsDetailFragmentComponent {
  private Provider<GoodsDetailView> viewProvider;

  private Provider<AccountService> accountServiceProvider;

  private Provider<NetworkClient> networkClientProvider;

  /**
   * Fills a presenter's fields after it is constructed, using the network client and account
   * service providers; only the presenter factory uses it, and this class never calls it directly.
   */
  private MembersInjector<GoodsDetailPresenter> presenterMembersInjector;

  private Provider<RecordingRepo> recordingRepoProvider;

  private Provider<PayRepo> payRepoProvider;

  private Provider<OrderService> orderServiceProvider;

  private Provider<MapDataManager> mapDataManagerProvider;

  private Provider<TripRepo> tripRepoProvider;

  private Provider<LocationHelper> locationHelperProvider;

  private Provider<CouponRepo> couponRepoProvider;

  private Provider<GoodsDetailPresenter> presenterProvider;

  private MembersInjector<GoodsDetailFragment> fragmentInjector;

  private GoodsDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each provider is passed by reference to the factories below, so
   * every field must be set before it is used. presenterMembersInjector must come before
   * presenterProvider, and presenterProvider before fragmentInjector. Otherwise a null field is captured.
   */
  private void initialize(final Builder builder) {

    // Each app-component factory copies builder.commonComponent into its own final field when it
    // is created, so later changes to the builder do not reach it. Every get() asks the
    // AppComponent again and throws NullPointerException with the given message if the result is
    // null.
    this.accountServiceProvider = new Factory<AccountService>() {
        private final AppComponent commonComponent = builder.commonComponent;

        @Override
        public AccountService get() {    
          AccountService provided = commonComponent.getAccountManager();
          Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
          return provided;
        }    
      };

    this.networkClientProvider = new Factory<NetworkClient>() {
        private final AppComponent commonComponent = builder.commonComponent;

        @Override
        public NetworkClient get() {    
          NetworkClient provided = commonComponent.getOrderRepo();
          Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
          return provided;
        }    
      };

    // Built from the two providers assigned just above.
    this.presenterMembersInjector = GoodsDetailPresenterInjector.create(networkClientProvider, accountServiceProvider);

    // The view is the only binding taken from the module rather than from the AppComponent.
    this.viewProvider = ViewModuleFactory.create(builder.module);

    this.recordingRepoProvider = new Factory<RecordingRepo>() {
        private final AppComponent commonComponent = builder.commonComponent;

        @Override
        public RecordingRepo get() {    
          RecordingRepo provided = commonComponent.getRecordingRepo();
          Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
          return provided;
        }    
      };

    this.payRepoProvider = new Factory<PayRepo>() {
        private final AppComponent commonComponent = builder.commonComponent;

        @Override
        public PayRepo get() {    
          PayRepo provided = commonComponent.getPayRepo();
          Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
          return provided;
        }    
      };

    this.orderServiceProvider = new Factory<OrderService>() {
        private final AppComponent commonComponent = builder.commonComponent;

        @Override
        public OrderService get() {    
          OrderService provided = commonComponent.getOrderService();
          Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
          return provided;
        }    
      };

    this.mapDataManagerProvider = new Factory<MapDataManager>() {
        private final AppComponent commonComponent = builder.commonComponent;

        @Override
        public MapDataManager get() {    
          MapDataManager provided = commonComponent.getMapDataManager();
          Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
          return provided;
        }    
      };

    this.tripRepoProvider = new Factory<TripRepo>() {
        private final AppComponent commonComponent = builder.commonComponent;

        @Override
        public TripRepo get() {    
          TripRepo provided = commonComponent.getTripRepo();
          Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
          return provided;
        }    
      };

    this.locationHelperProvider = new Factory<LocationHelper>() {
        private final AppComponent commonComponent = builder.commonComponent;

        @Override
        public LocationHelper get() {    
          LocationHelper provided = commonComponent.getLocationHelper();
          Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
          return provided;
        }    
      };

    this.couponRepoProvider = new Factory<CouponRepo>() {
        private final AppComponent commonComponent = builder.commonComponent;

        @Override
        public CouponRepo get() {    
          CouponRepo provided = commonComponent.getCouponRepo();
          Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
          return provided;
        }    
      };

    // The arguments are positional and must follow GoodsDetailPresenterFactory.create.
    this.presenterProvider = GoodsDetailPresenterFactory.create(presenterMembersInjector, viewProvider, accountServiceProvider, recordingRepoProvider, payRepoProvider, orderServiceProvider, mapDataManagerProvider, tripRepoProvider, networkClientProvider, locationHelperProvider, couponRepoProvider);

    // The fragment receives only the account service and a presenter; the other repositories reach
    // it only through the presenter.
    this.fragmentInjector = GoodsDetailFragmentInjector.create(accountServiceProvider, presenterProvider);
  }

  /**
   * Each call runs the fragment injector, which calls presenterProvider.get once, so injecting the
   * same fragment twice requests two presenters.
   */
  @Override
  public void inject(GoodsDetailFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null at once, so build() only has to catch a setter that was never called.
   */
  public static final class Builder {
    private GoodsDetailModule module;

    private AppComponent commonComponent;

    private Builder() {}

    public Builder setCommonComponent(AppComponent commonComponent) {
      Preconditions.checkNotNull(commonComponent);
      this.commonComponent = commonComponent;
      return this;
    }

    /**
     * The module is checked first, so when both inputs are missing the message names
     * GoodsDetailModule. The return type is the interface, which keeps this class's provider
     * fields out of reach.
     */
    public GoodsDetailFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(GoodsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsDetailComponent(this);
    }

    public Builder setModule(GoodsDetailModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }
  }
}
