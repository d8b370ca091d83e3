package com.zenmevex.passenger.common;

import com.zenmevex.passenger.repository.account.AccountManager;
import com.zenmevex.passenger.repository.account.AccountService;

import javax.inject.Provider;

/**
 * Sets AuthFragment's injected field. Called by the members injectors of its subclasses. Graphs
 * provide the account as AccountService or under its AccountManager name; the instance is always
 * an AccountService.
 */
public final class AuthFragmentMembersInjector {

    private AuthFragmentMembersInjector() {
    }

    public static void injectAccountManager(AuthFragment instance, Provider<? extends AccountManager> accountManagerProvider) {
        instance.accountManager = (AccountService) accountManagerProvider.get();
    }
}
