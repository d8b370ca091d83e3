package com.zenmevex.passenger.data.entity;

public class DriverEntity {

    private String uuid;
    private String name;
    private String mobile;
    private String plateNum;
    private String face;
    private String carModel;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getFace() {
        return face;
    }

    public String getCarModel() {
        return carModel;
    }
}
