/*
 * Snapshots an OrderEntity for the order screens. createFrom copies the uuid, sub-status, reply
 * time, fares, coupon uuid, origin city uuid and share flag, and converts the nested driver entity
 * into a DriverVO. Both fares are kept as doubles for arithmetic and are also offered as
 * two-decimal strings through Money.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.OrderEntity;

/** getDriver() is null until a driver has taken the order. */
public class OrderVO {

    private String uuid;
    private int subStatus;
    private long replyTime;
    private double totalFare;
    private String couponUuid;
    private double couponFare;
    private String originCityUuid;
    private DriverVO driver;
    private boolean shareOpen;

    public static OrderVO createFrom(OrderEntity entity) {
        OrderVO vo = new OrderVO();
        vo.uuid = entity.getUuid();
        vo.subStatus = entity.getSubStatus();
        vo.replyTime = entity.getReplyTime();
        vo.totalFare = entity.getTotalFare();
        vo.couponUuid = entity.getCouponUuid();
        vo.couponFare = entity.getCouponFare();
        vo.originCityUuid = entity.getOriginCityUuid();
        // The null check keeps DriverVO.createFrom from dereferencing a missing driver. The driver
        // is copied into a new DriverVO, not shared with the entity.
        vo.driver = entity.getDriver() == null ? null : DriverVO.createFrom(entity.getDriver());
        vo.shareOpen = entity.isShareOpen();
        return vo;
    }

    public String getUuid() {
        return uuid;
    }

    public int getSubStatus() {
        return subStatus;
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

    /**
     * A coupon fare of 0.0 formats as "0.00", not as an empty string.
     */
    public String getCouponFareStr() {
        return Money.format(couponFare);
    }

    public String getOriginCityUuid() {
        return originCityUuid;
    }

    public DriverVO getDriver() {
        return driver;
    }

    public boolean isShareOpen() {
        return shareOpen;
    }
}
