/*
 * Turns a BillingEntity into a display row for billing lists. createFrom copies the entity's
 * fields and replaces null addresses with empty strings. The getters turn the trip type code into
 * a label and format both amounts as two-decimal strings through Money.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.BillingEntity;

public class BillingVO {

    /**
     * Indexed by the trip type code: codes 1 to 4 map to a label, and index 0 is the empty string.
     */
    private static final String[] TRIP_TYPES = {"", "快车", "拼车", "货运", "充值"};

    private long deparTime;
    private String originAddress;
    private String destAddress;
    private int typeTrip;
    private double actualFare;
    private String remark;
    private double money;
    private boolean selected;

    public static BillingVO createFrom(BillingEntity entity) {
        BillingVO vo = new BillingVO();
        vo.deparTime = entity.getDepartTime();
        vo.originAddress = entity.getOriginAddress() == null ? "" : entity.getOriginAddress();
        vo.destAddress = entity.getDestAddress() == null ? "" : entity.getDestAddress();
        vo.typeTrip = entity.getTypeTrip();
        vo.actualFare = entity.getActualFare();
        vo.remark = entity.getRemark();
        vo.money = entity.getMoney();
        return vo;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    /**
     * The bounds check keeps bad codes from throwing. For example, typeTrip 3 gives TRIP_TYPES[3],
     * while 0, -1 or 5 all give an empty string.
     */
    public String getTypeTrip() {
        return typeTrip > 0 && typeTrip < TRIP_TYPES.length ? TRIP_TYPES[typeTrip] : "";
    }

    public String getActualFareStr() {
        return Money.format(actualFare);
    }

    public String getRemark() {
        return remark;
    }

    public String getMoneyStr() {
        return Money.format(money);
    }

    public boolean isSelected() {
        return selected;
    }
}
