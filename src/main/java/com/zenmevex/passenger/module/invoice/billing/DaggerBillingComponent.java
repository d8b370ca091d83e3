package com.zenmevex.passenger.module.invoice.billing;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.d.f.NetworkClient;
import com.zenmevex.passenger.d.j.InvoiceRepository;
import com.zenmevex.passenger.d.l.AccountService;

import d.b.b_2;

import e.a.a;

/**
 * Wires the billing screen. Each provider here calls AppComponent or the module anew on every
 * get(), so nothing is held between injections.
 */
public final class DaggerBillingComponent implements BillingComponent {
  private a<NetworkClient> networkProvider;

  private a<AccountService> accountProvider;

  private d.a<BillingPresenter> presenterMembersInjector;

  private a<BillingView> viewProvider;

  private a<InvoiceRepository> repositoryProvider;

  private a<BillingPresenter> presenterProvider;

  private d.a<BillingFragment> fragmentMembersInjector;

  private DaggerBillingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. The account provider is shared by the presenter and fragment injectors. The
   * presenter provider needs the injector, view and repository in place. The fragment injector
   * needs the presenter provider.
   */
  private void initialize(final Builder builder) {
    this.accountProvider =
        new b_2<AccountService>() {
          // The AppComponent is copied from the builder when the provider is created, not when
          // get() runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccountService get() {
            AccountService instance = appComponent.getAccountManager();
            d.b.d_2.b(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    // The network provider is assigned to its field inside the call that uses it.
    this.presenterMembersInjector =
        BillingPresenterMembersInjector.create(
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
    this.viewProvider = BillingViewFactory.create(builder.module);
    this.repositoryProvider =
        new b_2<InvoiceRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public InvoiceRepository get() {
            // The repository comes from getRouteRepo, the network client from getOrderRepo.
            InvoiceRepository instance = appComponent.getRouteRepo();
            d.b.d_2.b(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    this.presenterProvider =
        BillingPresenterFactory.create(presenterMembersInjector, viewProvider, repositoryProvider);
    this.fragmentMembersInjector =
        BillingFragmentMembersInjector.create(accountProvider, presenterProvider);
  }

  /**
   * Each call builds a new presenter for the fragment.
   */
  @Override
  public void inject(BillingFragment f) {
    fragmentMembersInjector.a(f);
  }

  public static final class Builder {
    private BillingModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      d.b.d_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder setModule(BillingModule module) {
      d.b.d_2.a(module);
      this.module = module;
      return this;
    }

    /**
     * build() needs both the module and the AppComponent. A missing one throws
     * IllegalStateException naming its type.
     */
    public BillingComponent build() {
      if (module == null) {
        throw new IllegalStateException(BillingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillingComponent(this);
    }
  }
}
