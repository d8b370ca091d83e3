/*
 * Wraps coupons for selection lists. createFrom copies an entity's uuid, type, money and name, and
 * none builds the extra entry that stands for choosing no coupon.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.CouponEntity;

public class CouponVO {

    public static final int TYPE_NONE = -1;

    private String uuid;
    private int type;
    private double money;
    private String name;

    public static CouponVO createFrom(CouponEntity entity) {
        CouponVO vo = new CouponVO();
        vo.uuid = entity.getUuid();
        vo.type = entity.getType();
        vo.money = entity.getMoney();
        vo.name = entity.getName();
        return vo;
    }

    /**
     * Sentinel entry marked by uuid "-1" and type TYPE_NONE. Its money stays at the default 0.0,
     * so getMoneyStr gives "0.00".
     */
    public static CouponVO none() {
        CouponVO vo = new CouponVO();
        vo.uuid = "-1";
        vo.type = TYPE_NONE;
        vo.name = "不使用优惠券";
        return vo;
    }

    public String getUuid() {
        return uuid;
    }

    public int getType() {
        return type;
    }

    public double getMoney() {
        return money;
    }

    public String getMoneyStr() {
        return Money.format(money);
    }

    public String getName() {
        return name;
    }
}
