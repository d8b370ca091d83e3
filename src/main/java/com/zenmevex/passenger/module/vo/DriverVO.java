/*
 * Copies a DriverEntity's name, mobile, plate number and car model into a read-only view object.
 * OrderVO.createFrom builds one of these only when its entity carries a driver.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.DriverEntity;

public class DriverVO {

    private String name;
    private String mobile;
    private String plateNum;
    private String carModel;

    public static DriverVO createFrom(DriverEntity entity) {
        DriverVO vo = new DriverVO();
        vo.name = entity.getName();
        vo.mobile = entity.getMobile();
        vo.plateNum = entity.getPlateNum();
        vo.carModel = entity.getCarModel();
        return vo;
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

    public String getCarModel() {
        return carModel;
    }
}
