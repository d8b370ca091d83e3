/*
 * Holds one past invoice request for display. createFrom copies the entity's creation time,
 * amount, header, taxpayer number, recipient, mobile, logistics company, logistics order number
 * and status. Only the amount is reshaped on the way out, as a two-decimal string through Money.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.InvoiceHistoryEntity;

public class InvoiceHistoryVO {

    private long createOn;
    private double money;
    private String header;
    private String taxpayerNo;
    private String recipient;
    private String mobile;
    private String logisticsCompany;
    private String logisticsOrderNo;
    private int status;

    public static InvoiceHistoryVO createFrom(InvoiceHistoryEntity entity) {
        InvoiceHistoryVO vo = new InvoiceHistoryVO();
        vo.createOn = entity.getCreateOn();
        vo.money = entity.getMoney();
        vo.header = entity.getHeader();
        vo.taxpayerNo = entity.getTaxpayerNo();
        vo.recipient = entity.getRecipient();
        vo.mobile = entity.getMobile();
        vo.logisticsCompany = entity.getLogisticsCompany();
        vo.logisticsOrderNo = entity.getLogisticsOrderNo();
        vo.status = entity.getStatus();
        return vo;
    }

    public long getCreateOn() {
        return createOn;
    }

    /**
     * There is no raw getter for money, so callers only get the formatted text: for example, 100.5
     * becomes "100.50".
     */
    public String getMoneyStr() {
        return Money.format(money);
    }

    public String getHeader() {
        return header;
    }

    public String getTaxpayerNo() {
        return taxpayerNo;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsOrderNo() {
        return logisticsOrderNo;
    }

    /**
     * The status stays the entity's raw int, with no mapping to a label here.
     */
    public int getStatus() {
        return status;
    }
}
