package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.DriverEntity;

public class DriverVO {

    private String uuid;
    private String name;
    private String mobile;
    private String plateNum;
    private String face;
    private String carModel;

    public static DriverVO createFrom(DriverEntity entity) {
        DriverVO vo = new DriverVO();
        vo.uuid = entity.getUuid();
        vo.name = entity.getName();
        vo.mobile = entity.getMobile();
        vo.plateNum = entity.getPlateNum();
        vo.face = entity.getFace();
        vo.carModel = entity.getCarModel();
        return vo;
    }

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
