/*
 * Copies a PassengerEntity's nickname and mobile into a read-only view. getName returns the
 * entity's nickname, because createFrom stores it in the name field.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.PassengerEntity;

public class PassengerVO {

    private String name;
    private String mobile;

    public static PassengerVO createFrom(PassengerEntity entity) {
        PassengerVO vo = new PassengerVO();
        vo.name = entity.getNickname();
        vo.mobile = entity.getMobile();
        return vo;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
