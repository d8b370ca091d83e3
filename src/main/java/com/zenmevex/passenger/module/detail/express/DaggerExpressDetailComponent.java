/*
 * Builds the object graph for the express trip detail screen. A Builder collects an
 * ExpressDetailModule and an AppComponent, build refuses to continue until both are set, and the
 * private constructor runs initialize once to create every provider. Each repository provider is
 * an anonymous Factory that asks the app component for its object on every get call and rejects a
 * null result. These providers feed the presenter factory, and the fragment member injector pairs
 * the account provider with the presenter provider, so inject ends by handing the fragment a
 * presenter built through that chain.
 */
package com.zenmevex.passenger.module.detail.express;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.car.CarRepo;
import com.zenmevex.passenger.repository.coupon.CouponRepo;
import com.zenmevex.passenger.repository.fare.FareRepo;
import com.zenmevex.passenger.repository.map.MapDataManager;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.passenger.repository.trip.TripRepo;
import com.zenmevex.utils.LocationHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExpressDetailComponent implements ExpressDetailComponent {
    /**
     * All provider and injector fields stay null until initialize assigns them from the
     * constructor, and nothing else writes them afterwards.
     */
    private Provider<NetworkClient> networkClientProvider;
    private Provider<ExpressDetailView> viewProvider;
    private MembersInjector<ExpressDetailPresenter> presenterMembersInjector;
    private Provider<FareRepo> repoProvider;
    private Provider<OrderService> orderServiceProvider;
    private Provider<TripRepo> serviceProvider;
    private Provider<MapDataManager> mapDataManagerProvider;
    private Provider<CouponRepo> clientProvider;
    private Provider<CarRepo> helperProvider;
    private Provider<ExpressDetailPresenter> presenterProvider;
    private MembersInjector<ExpressDetailFragment> fragmentMembersInjector;
    private Provider<AccountService> accountServiceProvider;
    private Provider<LocationHelper> utilsProvider;

    /**
     * Only Builder.build calls this, after checking both inputs, so initialize always sees a
     * non-null module and app component.
     */
    private DaggerExpressDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order is a dependency order: the account, network client and utils providers
     * exist before presenterMembersInjector takes them, every provider passed to the presenter
     * factory is assigned before that call, and presenterProvider exists before the fragment
     * injector takes it. Moving a step below its first use would hand a null field to create.
     */
    private void initialize(final Builder builder) {
        // The instance initializer copies builder.commonComponent into the factory's own field, so
        // the provider keeps that app component even if the Builder is changed later. Each get
        // repeats the getter call and does not keep the result.
        this.accountServiceProvider =
                new Factory<AccountService>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.commonComponent;
                    }

                    @Override
                    public AccountService get() {
                        // A null from the getter becomes a NullPointerException carrying this
                        // message, raised when get is called rather than when the component is
                        // built.
                        return Preconditions.checkNotNull(
                                appComponent.getAccountManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.networkClientProvider =
                new Factory<NetworkClient>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.commonComponent;
                    }

                    @Override
                    public NetworkClient get() {
                        return Preconditions.checkNotNull(
                                appComponent.getOrderRepo(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.utilsProvider =
                new Factory<LocationHelper>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.commonComponent;
                    }

                    @Override
                    public LocationHelper get() {
                        return Preconditions.checkNotNull(
                                appComponent.getLocationHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The presenter members injector receives the network client, account and utils providers,
        // and is passed first to the presenter factory below.
        this.presenterMembersInjector =
                ExpressDetailPresenter_MembersInjector.create(
                        this.networkClientProvider, accountServiceProvider, utilsProvider);
        // The view does not come from the app component but from the module given to the Builder,
        // through provideView with its own null check.
        this.viewProvider = ExpressDetailModule_ProvideViewFactory.create(builder.module);
        this.repoProvider =
                new Factory<FareRepo>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.commonComponent;
                    }

                    @Override
                    public FareRepo get() {
                        return Preconditions.checkNotNull(
                                appComponent.getFareRepo(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.orderServiceProvider =
                new Factory<OrderService>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.commonComponent;
                    }

                    @Override
                    public OrderService get() {
                        return Preconditions.checkNotNull(
                                appComponent.getOrderService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.serviceProvider =
                new Factory<TripRepo>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.commonComponent;
                    }

                    @Override
                    public TripRepo get() {
                        return Preconditions.checkNotNull(
                                appComponent.getTripRepo(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.mapDataManagerProvider =
                new Factory<MapDataManager>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.commonComponent;
                    }

                    @Override
                    public MapDataManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.getMapDataManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.clientProvider =
                new Factory<CouponRepo>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.commonComponent;
                    }

                    @Override
                    public CouponRepo get() {
                        return Preconditions.checkNotNull(
                                appComponent.getCouponRepo(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.helperProvider =
                new Factory<CarRepo>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.commonComponent;
                    }

                    @Override
                    public CarRepo get() {
                        return Preconditions.checkNotNull(
                                appComponent.getCarRepo(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The presenter provider combines the members injector, the module's view and eight
        // app-component providers. accountServiceProvider also goes to the fragment injector, and
        // networkClientProvider also went to the presenter members injector.
        this.presenterProvider =
                ExpressDetailPresenter_Factory.create(
                        presenterMembersInjector,
                        viewProvider,
                        repoProvider,
                        orderServiceProvider,
                        networkClientProvider,
                        serviceProvider,
                        mapDataManagerProvider,
                        clientProvider,
                        helperProvider,
                        accountServiceProvider);
        // presenterProvider.get runs inside ExpressDetailFragment_MembersInjector.injectMembers,
        // once per injection.
        this.fragmentMembersInjector =
                ExpressDetailFragment_MembersInjector.create(accountServiceProvider, presenterProvider);
    }

    /**
     * Delegates to the fragment injector, which throws NullPointerException for a null fragment
     * and otherwise sets the account manager and the presenter.
     */
    @Override
    public void inject(ExpressDetailFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects the two required inputs. Both setters reject null at once, may be called again to
     * replace a value, and return the Builder for chaining.
     */
    public static final class Builder {
        private ExpressDetailModule module;
        private AppComponent commonComponent;

        private Builder() {
        }

        /**
         * Example: builder().module(m).build() without commonComponent throws
         * IllegalStateException with AppComponent's canonical name followed by " must be set". The
         * module is checked first, so when both are missing the message names ExpressDetailModule.
         */
        public ExpressDetailComponent build() {
            if (module == null) {
                throw new IllegalStateException(ExpressDetailModule.class.getCanonicalName() + " must be set");
            }
            if (commonComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerExpressDetailComponent(this);
        }

        public Builder module(ExpressDetailModule module) {
            // Because checkNotNull throws on null here, build's null checks are reached only when
            // a setter was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder commonComponent(AppComponent commonComponent) {
            this.commonComponent = Preconditions.checkNotNull(commonComponent);
            return this;
        }
    }
}
