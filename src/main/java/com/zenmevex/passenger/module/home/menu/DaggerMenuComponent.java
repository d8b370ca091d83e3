/*
 * Wires the menu screen's dependencies: a Builder collects an AppComponent and a MenuModule,
 * initialize turns them into providers, and inject fills a MenuFragment. Seven adapter classes
 * expose AppComponent getters as providers, and MenuModuleProvideViewFactory supplies the view.
 * These providers feed MenuPresenterMembersInjector and MenuPresenterFactory, and the factory
 * feeds MenuFragmentMembersInjector, so the fragment ends up with an account manager and a newly
 * built presenter. Nothing is cached here: every provider call goes back to an AppComponent getter
 * or builds a new object.
 */
package com.zenmevex.passenger.module.home.menu;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.account.AccountManager;
import com.zenmevex.passenger.repository.ad.AdRepository;
import com.zenmevex.passenger.repository.invoice.InvoiceRepository;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.repository.order.OrderRepository;
import com.zenmevex.passenger.repository.user.UserRepository;
import com.zenmevex.utils.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMenuComponent implements MenuComponent {
  /**
   * The field names follow what the values feed: repositoryProvider holds the AccountManager
   * source and dataSourceProvider holds the OrderRepository source.
   */
  private Provider<AccountManager> repositoryProvider;

  private Provider<OrderRepository> dataSourceProvider;

  /**
   * Backed by the AppComponent's getLocationHelper getter, whose result is typed as Preferences.
   */
  private Provider<Preferences> preferencesProvider;

  /**
   * Fills the presenter fields that its constructor does not set, after construction.
   */
  private MembersInjector<MenuPresenter> presenterMembersInjector;

  private Provider<MenuView> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AdRepository> adRepositoryProvider;

  private Provider<InvoiceRepository> invoiceRepositoryProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Builds a separate MenuPresenter on every get.
   */
  private Provider<MenuPresenter> presenterProvider;

  private MembersInjector<MenuFragment> menuFragmentMembersInjector;

  /**
   * Only Builder.build reaches this, and only after it has checked both inputs.
   */
  private DaggerMenuComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every provider must be assigned before it is passed to a factory.
   * presenterProvider needs all the earlier providers, and menuFragmentMembersInjector needs
   * presenterProvider.
   */
  private void initialize(final Builder builder) {

    // This only wraps the AppComponent; getAccountManager is not called until a provider's get
    // runs during inject.
    this.repositoryProvider = new com_zenmevex_passenger_common_AppComponent_getAccountManager(builder.appComponent);

    this.dataSourceProvider = new com_zenmevex_passenger_common_AppComponent_getOrderRepo(builder.appComponent);

    this.preferencesProvider = new com_zenmevex_passenger_common_AppComponent_getLocationHelper(builder.appComponent);

    // Arguments go in the order order repository, account manager, preferences, matching
    // MenuPresenterMembersInjector.create. All three types differ, so a swap will not compile.
    this.presenterMembersInjector =
        MenuPresenterMembersInjector.create(
            dataSourceProvider, repositoryProvider, preferencesProvider);

    // The view comes from the MenuModule the builder received, which MenuFragment.onAttach creates
    // around the fragment itself.
    this.viewProvider = MenuModuleProvideViewFactory.create(builder.menuModule);

    this.userRepositoryProvider = new com_zenmevex_passenger_common_AppComponent_getUserRepo(builder.appComponent);

    this.adRepositoryProvider = new com_zenmevex_passenger_common_AppComponent_getAdRepo(builder.appComponent);

    this.invoiceRepositoryProvider = new com_zenmevex_passenger_common_AppComponent_getInvoiceRepo(builder.appComponent);

    this.locationRepositoryProvider = new com_zenmevex_passenger_common_AppComponent_getLocationRepo(builder.appComponent);

    // The factory takes both the members injector and the plain providers. It builds the presenter
    // from seven providers and then lets the injector fill the rest, so repositoryProvider and
    // dataSourceProvider are read twice for each presenter.
    this.presenterProvider = MenuPresenterFactory.create(presenterMembersInjector, viewProvider,
            repositoryProvider, dataSourceProvider, userRepositoryProvider,
            adRepositoryProvider, invoiceRepositoryProvider, locationRepositoryProvider);

    // The fragment receives the account manager and a presenter from presenterProvider.
    this.menuFragmentMembersInjector =
        MenuFragmentMembersInjector.create(repositoryProvider, presenterProvider);
  }

  @Override
  public void inject(MenuFragment fragment) {
    // Each call asks presenterProvider for a presenter, so injecting the same fragment twice gives
    // it a new presenter each time.
    menuFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MenuModule menuModule;

    private Builder() {}

    /**
     * Both inputs must be set before build. A missing one fails here with an IllegalStateException
     * that names the class, instead of a null turning up later inside a provider.
     */
    public MenuComponent build() {
      if (menuModule == null) {
        throw new IllegalStateException(MenuModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMenuComponent(this);
    }

    public Builder menuModule(MenuModule menuModule) {
      // The setters reject null at once with a NullPointerException, so the checks in build only
      // catch setters that were never called.
      this.menuModule = Preconditions.checkNotNull(menuModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter holds the AppComponent and calls its getter on every get, rejecting a null result
   * with a NullPointerException; the six adapters below follow the same pattern.
   */
  private static class com_zenmevex_passenger_common_AppComponent_getAccountManager implements Factory<AccountManager> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getAccountManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(
          appComponent.getAccountManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_zenmevex_passenger_common_AppComponent_getOrderRepo implements Factory<OrderRepository> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getOrderRepo(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getOrderRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Preferences value from getLocationHelper; the adapter's type must stay in step
   * with that getter's return type.
   */
  private static class com_zenmevex_passenger_common_AppComponent_getLocationHelper implements Factory<Preferences> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getLocationHelper(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Preferences get() {
      return Preconditions.checkNotNull(
          appComponent.getLocationHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_zenmevex_passenger_common_AppComponent_getUserRepo implements Factory<UserRepository> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getUserRepo(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getUserRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_zenmevex_passenger_common_AppComponent_getAdRepo implements Factory<AdRepository> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getAdRepo(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getAdRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_zenmevex_passenger_common_AppComponent_getInvoiceRepo implements Factory<InvoiceRepository> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getInvoiceRepo(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InvoiceRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getInvoiceRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_zenmevex_passenger_common_AppComponent_getLocationRepo implements Factory<LocationRepository> {
    private final AppComponent appComponent;

    com_zenmevex_passenger_common_AppComponent_getLocationRepo(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getLocationRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
