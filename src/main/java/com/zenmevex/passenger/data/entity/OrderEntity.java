/*
 * Read-only order record with uuid, status and sub-status codes, creation and reply times, total
 * and coupon fares, coupon uuid, origin city, contact mobile, a share flag and the assigned
 * driver.
 */
package com.zenmevex.passenger.data.entity;

public class OrderEntity {

    private String uuid;
    /**
     * status and subStatus are plain ints; OrderStatus declares no constants, so nothing here maps
     * them to names.
     */
    private int status;
    private int subStatus;
    private long createOn;
    private long replyTime;
    private double totalFare;
    private String couponUuid;
    private double couponFare;
    private String originCityUuid;
    private String contactMobile;
    private boolean shareOpen;
    /**
     * Null unless the data includes a driver; check before reading its fields.
     */
    private DriverEntity driver;

    public String getUuid() {
        return uuid;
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

    public String getContactMobile() {
        return contactMobile;
    }

    public DriverEntity getDriver() {
        return driver;
    }

    public boolean isShareOpen() {
        return shareOpen;
    }
}
