/*
 * Passes settings reads through to AccountService and holds no state, so the user uuid always
 * comes from there.
 */
package com.zenmevex.passenger.repository.settings;

import com.zenmevex.passenger.repository.account.AccountService;

public class SettingsRepository {

    private final AccountService accountService;

    public SettingsRepository(AccountService accountService) {
        this.accountService = accountService;
    }

    public String getUserUuid() {
        return accountService.getUserUuid();
    }
}
