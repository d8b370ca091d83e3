package com.zenmevex.passenger.data.entity;

/**
 * createOn is epoch milliseconds; status 0 to be invoiced, 1 to be sent, 2 sent, 3 cancelled, 4 obsolete.
 */
public class InvoiceHistoryEntity {

    private String uuid;
    private long createOn;
    private double money;
    private String header;
    private String taxpayerNo;
    private String recipient;
    private String mobile;
    private String logisticsCompany;
    private String logisticsOrderNo;
    private int status;

    public String getUuid() {
        return uuid;
    }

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
