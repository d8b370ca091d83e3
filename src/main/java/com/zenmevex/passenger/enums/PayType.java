/*
 * Lists the two payment methods, WeChat Pay and Alipay.
 */
package com.zenmevex.passenger.enums;

public enum PayType {
    WECHAT_PAY, ALI_PAY
}
