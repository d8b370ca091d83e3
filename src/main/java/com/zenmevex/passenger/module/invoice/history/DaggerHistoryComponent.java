package com.zenmevex.passenger.module.invoice.history;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.d.f.NetworkClient;
import com.zenmevex.passenger.d.j.InvoiceRepository;
import com.zenmevex.passenger.d.l.AccountService;

import d.b.b_2;

import e.a.a;

/**
 * Wires the history screen. Every provider here resolves afresh on each get(), with no instance
 * kept between calls.
 */
public final class DaggerHistoryComponent implements HistoryComponent {
  private a<NetworkClient> networkProvider;

  private a<AccountService> accountProvider;

  private d.a<HistoryPresenter> presenterMembersInjector;

  private a<HistoryView> viewProvider;

  private a<InvoiceRepository> repositoryProvider;

  private a<HistoryPresenter> presenterProvider;

  private d.a<HistoryFragment> fragmentMembersInjector;

  private DaggerHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The account provider comes first because both injectors use it. The presenter provider needs
   * the injector, view and repository already built.
   */
  private void initialize(final Builder builder) {
    this.accountProvider =
        new b_2<AccountService>() {
          // Takes the AppComponent from the builder when created.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccountService get() {
            AccountService instance = appComponent.getAccountManager();
            d.b.d_2.b(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    this.presenterMembersInjector =
        HistoryPresenterMembersInjector.create(
            (networkProvider =
                new b_2<NetworkClient>() {
                  private final AppComponent appComponent = builder.appComponent;

                  @Override
                  public NetworkClient get() {
                    NetworkClient instance = appComponent.getOrderRepo();
                    d.b.d_2.b(instance, "Cannot return null from a non-@Nullable component method");
                    return instance;
                  }
                }),
            accountProvider);
    this.viewProvider = HistoryViewFactory.create(builder.module);
    this.repositoryProvider =
        new b_2<InvoiceRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public InvoiceRepository get() {
            // The repository comes from getRouteRepo, while the network client comes from
            // getOrderRepo.
            InvoiceRepository instance = appComponent.getRouteRepo();
            d.b.d_2.b(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    this.presenterProvider =
        HistoryPresenterFactory.create(presenterMembersInjector, viewProvider, repositoryProvider);
    this.fragmentMembersInjector =
        HistoryFragmentMembersInjector.create(accountProvider, presenterProvider);
  }

  @Override
  public void inject(HistoryFragment f) {
    fragmentMembersInjector.a(f);
  }

  public static final class Builder {
    private HistoryModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      d.b.d_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Both the module and the AppComponent must be set. Otherwise IllegalStateException names the
     * missing type.
     */
    public HistoryComponent build() {
      if (module == null) {
        throw new IllegalStateException(HistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryComponent(this);
    }

    public Builder setModule(HistoryModule module) {
      d.b.d_2.a(module);
      this.module = module;
      return this;
    }
  }
}
