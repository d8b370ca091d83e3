/*
 * Read-only invoice history entry: creation time, amount, header and taxpayer number, recipient
 * and mobile, logistics company and order number, and an integer status. The fields are private
 * with no setters, so they are only filled reflectively; unset strings stay null and numbers zero.
 */
package com.zenmevex.passenger.data.entity;

public class InvoiceHistoryEntity {

    private long createOn;
    private double money;
    private String header;
    private String taxpayerNo;
    private String recipient;
    private String mobile;
    private String logisticsCompany;
    private String logisticsOrderNo;
    private int status;

    public long getCreateOn() {
        return createOn;
    }

    public double getMoney() {
        return money;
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

    public int getStatus() {
        return status;
    }
}
