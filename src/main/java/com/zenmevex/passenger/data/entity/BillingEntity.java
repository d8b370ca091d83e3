package com.zenmevex.passenger.data.entity;

/**
 * departTime is epoch milliseconds; typeTrip is a ServiceType code, or 4 for a recharge.
 */
public class BillingEntity {

    private String uuid;
    private long departTime;
    private String originAddress;
    private String destAddress;
    private int typeTrip;
    private double actualFare;
    private String remark;
    private double money;

    public String getUuid() {
        return uuid;
    }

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
