/*
 * Read-only record of one billed trip: departure time, both addresses, trip type, actual fare,
 * remark and money. Its fields are private with no setters, so they are only filled reflectively;
 * unset strings stay null and numbers zero.
 */
package com.zenmevex.passenger.data.entity;

public class BillingEntity {

    private long departTime;
    private String originAddress;
    private String destAddress;
    private int typeTrip;
    private double actualFare;
    private String remark;
    private double money;

    public long getDepartTime() {
        return departTime;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public double getActualFare() {
        return actualFare;
    }

    public String getRemark() {
        return remark;
    }

    public double getMoney() {
        return money;
    }
}
