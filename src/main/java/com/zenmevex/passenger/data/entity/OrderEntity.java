package com.zenmevex.passenger.data.entity;

/**
 * createOn and replyTime are epoch milliseconds; subStatus values are in OrderStatusUtils.
 */
public class OrderEntity {

    private String uuid;
    private int typeModule;
    private int status;
    private int subStatus;
    private long createOn;
    private long replyTime;
    private double totalFare;
    private String couponUuid;
    private double couponFare;
    private String originCityUuid;
    private String originAddress;
    private String destAddress;
    private String contactName;
    private String contactMobile;
    private boolean shareOpen;
    private DriverEntity driver;

    public String getUuid() {
        return uuid;
    }

    public int getTypeModule() {
        return typeModule;
    }

    public int getStatus() {
        return status;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public long getCreateOn() {
        return createOn;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public double getCouponFare() {
        return couponFare;
    }

    public String getOriginCityUuid() {
        return originCityUuid;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public boolean isShareOpen() {
        return shareOpen;
    }

    public DriverEntity getDriver() {
        return driver;
    }
}
