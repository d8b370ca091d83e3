/*
 * Read-only recharge result: the recharge record's uuid and its money amount.
 */
package com.zenmevex.passenger.data.entity;

public class RechargeEntity {

    private String passengerRechargeUuid;
    private double money;

    public String getPassengerRechargeUuid() {
        return passengerRechargeUuid;
    }

    public double getMoney() {
        return money;
    }
}
