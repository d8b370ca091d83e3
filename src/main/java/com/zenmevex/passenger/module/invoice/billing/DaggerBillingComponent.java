/*
 * Wires the billing screen's objects together. A Builder collects an AppComponent and a
 * BillingModule. initialize then creates providers that pull the account service, network client
 * and invoice repository from the AppComponent and the view from the module, and combines them
 * into a presenter factory. inject hands a BillingFragment to the fragment members injector, which
 * sets its account service and a newly built presenter. No provider caches its result, so each get
 * calls through to the AppComponent or module again.
 */
package com.zenmevex.passenger.module.invoice.billing;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.invoice.InvoiceRepository;
import com.zenmevex.passenger.repository.account.AccountService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBillingComponent implements BillingComponent {
  private Provider<NetworkClient> networkProvider;

  private Provider<AccountService> accountProvider;

  private MembersInjector<BillingPresenter> presenterMembersInjector;

  private Provider<BillingView> viewProvider;

  private Provider<InvoiceRepository> repositoryProvider;

  private Provider<BillingPresenter> presenterProvider;

  private MembersInjector<BillingFragment> fragmentMembersInjector;

  private DaggerBillingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. accountProvider must exist before it is passed to the presenter and fragment
   * injectors, and the presenter provider needs the injector, view and repository providers
   * created above it.
   */
  private void initialize(final Builder builder) {
    this.accountProvider =
        new Factory<AccountService>() {
          // Read when the provider is created, so the Builder's AppComponent must already be set;
          // build ensures this.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccountService get() {
            AccountService instance = appComponent.getAccountManager();
            // A null from the AppComponent throws here instead of reaching the presenter or
            // fragment.
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    this.presenterMembersInjector =
        BillingPresenterMembersInjector.create(
            (networkProvider =
                new Factory<NetworkClient>() {
                  private final AppComponent appComponent = builder.appComponent;

                  @Override
                  public NetworkClient get() {
                    NetworkClient instance = appComponent.getOrderRepo();
                    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
                    return instance;
                  }
                }),
            accountProvider);
    this.viewProvider = BillingViewFactory.create(builder.module);
    this.repositoryProvider =
        new Factory<InvoiceRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public InvoiceRepository get() {
            // The repository comes from getInvoiceRepo, the network client from getOrderRepo.
            InvoiceRepository instance = appComponent.getInvoiceRepo();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    // Combines the constructor providers with the members injector, so each presenter is
    // constructed and then field-injected.
    this.presenterProvider =
        BillingPresenterFactory.create(presenterMembersInjector, viewProvider, repositoryProvider);
    this.fragmentMembersInjector =
        BillingFragmentMembersInjector.create(accountProvider, presenterProvider);
  }

  @Override
  public void inject(BillingFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BillingModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      // Null is rejected at the setter, so build only has to catch values that were never set.
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder setModule(BillingModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    /**
     * Both dependencies are required. A missing one fails here with its class name, rather than
     * later during injection.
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
