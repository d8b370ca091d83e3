package com.zenmevex.passenger.repository.account;

import com.zenmevex.passenger.data.entity.PassengerEntity;

import rx.Observable;

/**
 * The account as the menu sees it; {@link AccountService} is the implementation.
 */
public interface AccountManager {

    Observable<PassengerEntity> getUserInfo();
}
