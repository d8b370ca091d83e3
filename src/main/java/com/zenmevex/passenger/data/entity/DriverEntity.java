/*
 * Read-only driver details: name, mobile, plate number and car model. OrderEntity embeds one as
 * its driver field, where it may be null.
 */
package com.zenmevex.passenger.data.entity;

public class DriverEntity {

    private String name;
    private String mobile;
    private String plateNum;
    private String carModel;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getCarModel() {
        return carModel;
    }
}
