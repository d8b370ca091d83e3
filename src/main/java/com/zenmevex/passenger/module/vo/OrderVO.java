package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.OrderEntity;

/**
 * An order as the detail screens show it. getDriver() is null until a driver has taken it.
 */
public class OrderVO {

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
    private DriverVO driver;

    public static OrderVO createFrom(OrderEntity entity) {
        OrderVO vo = new OrderVO();
        vo.uuid = entity.getUuid();
        vo.typeModule = entity.getTypeModule();
        vo.status = entity.getStatus();
        vo.subStatus = entity.getSubStatus();
        vo.createOn = entity.getCreateOn();
        vo.replyTime = entity.getReplyTime();
        vo.totalFare = entity.getTotalFare();
        vo.couponUuid = entity.getCouponUuid();
        vo.couponFare = entity.getCouponFare();
        vo.originCityUuid = entity.getOriginCityUuid();
        vo.originAddress = entity.getOriginAddress();
        vo.destAddress = entity.getDestAddress();
        vo.contactName = entity.getContactName();
        vo.contactMobile = entity.getContactMobile();
        vo.shareOpen = entity.isShareOpen();
        vo.driver = entity.getDriver() == null ? null : DriverVO.createFrom(entity.getDriver());
        return vo;
    }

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

    public String getTotalFareStr() {
        return Money.format(totalFare);
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public double getCouponFare() {
        return couponFare;
    }

    public String getCouponFareStr() {
        return Money.format(couponFare);
    }

    public String getActualFareStr() {
        return Money.format(Math.max(totalFare - couponFare, 0));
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

    public DriverVO getDriver() {
        return driver;
    }
}
