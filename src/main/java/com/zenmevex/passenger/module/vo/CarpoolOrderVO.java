/*
 * Copies an OrderEntity's uuid, creation time, contact mobile, status and sub-status into a
 * read-only view object. createFrom is the only method that fills these fields, no setters exist,
 * and both status codes stay raw ints.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.OrderEntity;

public class CarpoolOrderVO {

    private String uuid;
    private long createOn;
    private String contactMobile;
    private int status;
    private int subStatus;

    public static CarpoolOrderVO createFrom(OrderEntity entity) {
        CarpoolOrderVO vo = new CarpoolOrderVO();
        vo.uuid = entity.getUuid();
        vo.createOn = entity.getCreateOn();
        vo.contactMobile = entity.getContactMobile();
        vo.status = entity.getStatus();
        vo.subStatus = entity.getSubStatus();
        return vo;
    }

    public String getUuid() {
        return uuid;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public int getStatus() {
        return status;
    }

    public int getSubStatus() {
        return subStatus;
    }
}
