package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.RechargeEntity;

/**
 * A recharge amount offered on the recharge screen.
 */
public class MoneyVO {

    private String passengerRechargeUuid;
    private double money;
    private double giveMoney;
    private boolean selected;

    public static MoneyVO createFrom(RechargeEntity entity) {
        MoneyVO vo = new MoneyVO();
        vo.passengerRechargeUuid = entity.getPassengerRechargeUuid();
        vo.money = entity.getMoney();
        vo.giveMoney = entity.getGiveMoney();
        return vo;
    }

    public String getPassengerRechargeUuid() {
        return passengerRechargeUuid;
    }

    public double getMoney() {
        return money;
    }

    public String getMoneyStr() {
        return Money.format(money);
    }

    public double getGiveMoney() {
        return giveMoney;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
