/*
 * Read-only coupon record with an identifier, a numeric type, a money amount and a name, filled
 * only reflectively because the fields are private with no setters.
 */
package com.zenmevex.passenger.data.entity;

public class CouponEntity {

    private String uuid;
    private int type;
    private double money;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public int getType() {
        return type;
    }

    public double getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }
}
