/*
 * Static helper that sets AuthFragment's account manager from a provider.
 */
package com.zenmevex.passenger.common;

import com.zenmevex.passenger.repository.account.AccountManager;
import com.zenmevex.passenger.repository.account.AccountService;

import javax.inject.Provider;

public final class AuthFragmentMembersInjector {

    private AuthFragmentMembersInjector() {
    }

    public static void injectAccountManager(AuthFragment instance, Provider<? extends AccountManager> accountManagerProvider) {
        // The cast requires the provider to yield an AccountService; any other AccountManager
        // throws ClassCastException.
        instance.accountManager = (AccountService) accountManagerProvider.get();
    }
}
