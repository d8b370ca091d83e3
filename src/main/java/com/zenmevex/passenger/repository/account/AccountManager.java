/*
 * Declares one call that yields the signed-in passenger as an Observable.
 */
package com.zenmevex.passenger.repository.account;

import com.zenmevex.passenger.data.entity.PassengerEntity;

import rx.Observable;

public interface AccountManager {

    Observable<PassengerEntity> getUserInfo();
}
