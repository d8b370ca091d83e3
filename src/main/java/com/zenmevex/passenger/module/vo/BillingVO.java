package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.BillingEntity;

/**
 * One row of the billing list: a trip (typeTrip 1 to 3) or a recharge (4).
 */
public class BillingVO {

    private String uuid;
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
        vo.uuid = entity.getUuid();
        vo.deparTime = entity.getDepartTime();
        vo.originAddress = entity.getOriginAddress() == null ? "" : entity.getOriginAddress();
        vo.destAddress = entity.getDestAddress() == null ? "" : entity.getDestAddress();
        vo.typeTrip = entity.getTypeTrip();
        vo.actualFare = entity.getActualFare();
        vo.remark = entity.getRemark();
        vo.money = entity.getMoney();
        return vo;
    }

    public String getUuid() {
        return uuid;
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

    public String getTypeTrip() {
        switch (typeTrip) {
            case 1:
                return "快车";
            case 2:
                return "拼车";
            case 3:
                return "货运";
            case 4:
                return "充值";
            default:
                return "";
        }
    }

    public double getActualFare() {
        return actualFare;
    }

    public String getActualFareStr() {
        return Money.format(actualFare);
    }

    public String getRemark() {
        return remark;
    }

    public double getMoney() {
        return money;
    }

    public String getMoneyStr() {
        return Money.format(money);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
