/*
 * Wraps one boolean result, which is false unless set.
 */
package com.zenmevex.passenger.data.entity;

public class InvitationEntity {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
