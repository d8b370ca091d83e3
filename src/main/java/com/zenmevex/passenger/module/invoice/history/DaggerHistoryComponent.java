/*
 * Wires the invoice-history screen's objects together. A Builder takes an AppComponent and a
 * HistoryModule. initialize creates providers for the account service, network client and invoice
 * repository from the AppComponent and for the view from the module, then builds a presenter
 * factory and a fragment injector from them. inject passes a HistoryFragment to that injector,
 * which sets its account service and a newly built presenter. Each provider calls through again on
 * every get, since nothing is cached.
 */
package com.zenmevex.passenger.module.invoice.history;

import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.invoice.InvoiceRepository;
import com.zenmevex.passenger.repository.account.AccountService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHistoryComponent implements HistoryComponent {
  private Provider<NetworkClient> networkProvider;

  private Provider<AccountService> accountProvider;

  private MembersInjector<HistoryPresenter> presenterMembersInjector;

  private Provider<HistoryView> viewProvider;

  private Provider<InvoiceRepository> repositoryProvider;

  private Provider<HistoryPresenter> presenterProvider;

  private MembersInjector<HistoryFragment> fragmentMembersInjector;

  private DaggerHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * accountProvider is created first because both the presenter injector and the fragment injector
   * take it. The presenter provider comes after the injector, view and repository providers it is
   * built from.
   */
  private void initialize(final Builder builder) {
    this.accountProvider =
        new Factory<AccountService>() {
          // Read when the provider is created, which is safe because build refuses to construct
          // the component without an AppComponent.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccountService get() {
            AccountService instance = appComponent.getAccountManager();
            // A null from the AppComponent fails here with a message instead of surfacing later as
            // a null field.
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    this.presenterMembersInjector =
        HistoryPresenterMembersInjector.create(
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
    this.viewProvider = HistoryViewFactory.create(builder.module);
    this.repositoryProvider =
        new Factory<InvoiceRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public InvoiceRepository get() {
            // The repository comes from getInvoiceRepo, while the network client comes from
            // getOrderRepo.
            InvoiceRepository instance = appComponent.getInvoiceRepo();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
          }
        };
    // Each presenter built by this provider is constructed with the view and repository, then
    // field-injected.
    this.presenterProvider =
        HistoryPresenterFactory.create(presenterMembersInjector, viewProvider, repositoryProvider);
    this.fragmentMembersInjector =
        HistoryFragmentMembersInjector.create(accountProvider, presenterProvider);
  }

  @Override
  public void inject(HistoryFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HistoryModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      // Null is rejected immediately, so a value that build sees as set is never null.
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Both the module and the AppComponent must have been set; setter order does not matter.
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
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }
  }
}
