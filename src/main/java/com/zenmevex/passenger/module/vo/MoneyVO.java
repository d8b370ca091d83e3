/*
 * Wraps one recharge option. createFrom copies the recharge uuid and amount, and getMoneyStr
 * formats the amount. The selected flag starts false and changes only through setSelected.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.RechargeEntity;

public class MoneyVO {

    private String passengerRechargeUuid;
    private double money;
    private boolean selected;

    public static MoneyVO createFrom(RechargeEntity entity) {
        MoneyVO vo = new MoneyVO();
        vo.passengerRechargeUuid = entity.getPassengerRechargeUuid();
        vo.money = entity.getMoney();
        return vo;
    }

    public String getPassengerRechargeUuid() {
        return passengerRechargeUuid;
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
