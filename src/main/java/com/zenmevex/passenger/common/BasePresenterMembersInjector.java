/*
 * Static helpers that fill BasePresenter's repository fields from providers, narrowing each value
 * to its concrete type.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.repository.account.AccountManager;
import com.zenmevex.passenger.repository.account.AccountService;
import com.zenmevex.passenger.repository.network.NetworkClient;
import com.zenmevex.passenger.repository.order.OrderRepository;

import javax.inject.Provider;

public final class BasePresenterMembersInjector {

    private BasePresenterMembersInjector() {
    }

    public static void injectOrderRepo(BasePresenter instance, Provider<? extends OrderRepository> orderRepoProvider) {
        // The cast requires the provider to yield a NetworkClient; another OrderRepository
        // implementation throws ClassCastException.
        instance.orderRepo = (NetworkClient) orderRepoProvider.get();
    }

    public static void injectAccountManager(BasePresenter instance, Provider<? extends AccountManager> accountManagerProvider) {
        // Likewise, any AccountManager other than AccountService fails this cast.
        instance.accountManager = (AccountService) accountManagerProvider.get();
    }
}
