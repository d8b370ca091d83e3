/*
 * Wraps the billing, invoice history, invitation and recharge endpoints of PassengerApi and
 * unwraps each ApiResult. List endpoints go through unwrapList and single values through unwrap.
 * Each method returns a cold Observable, so nothing is requested until it is subscribed.
 */
package com.zenmevex.passenger.repository.invoice;

import com.zenmevex.network.ApiResults;
import com.zenmevex.network.RetrofitClient;
import com.zenmevex.passenger.data.entity.BillingEntity;
import com.zenmevex.passenger.data.entity.InvitationEntity;
import com.zenmevex.passenger.data.entity.InvoiceHistoryEntity;
import com.zenmevex.passenger.data.entity.RechargeEntity;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.repository.network.PassengerApi;

import java.util.List;

import rx.Observable;

public class InvoiceRepository {

    private final RetrofitClient<PassengerApi> api;

    public InvoiceRepository(RetrofitClient<PassengerApi> api) {
        this.api = api;
    }

    /**
     * status and page are passed unchanged as the status and page query parameters.
     */
    public Observable<List<BillingEntity>> getBillings(int status, int page) {
        return api.get().getBillings(status, page).compose(ApiResults.unwrapList());
    }

    public Observable<List<InvoiceHistoryEntity>> getInvoiceHistory(int page) {
        return api.get().getInvoiceHistory(page).compose(ApiResults.unwrapList());
    }

    public Observable<InvitationEntity> getInvitation(String adCode) {
        return api.get().getInvitation(adCode).compose(ApiResults.unwrap());
    }

    /**
     * The passenger uuid becomes the userUuid query parameter; Retrofit leaves a null query value
     * out of the URL.
     */
    public Observable<List<RechargeEntity>> getRechargeMoneyList(String userUuid) {
        return api.get().getRechargeAmounts(userUuid).compose(ApiResults.unwrapList());
    }

    /**
     * Both payment-order calls take the chosen recharge uuid. Alipay's call returns a plain order
     * string, while WeChat's returns a WechatEntity.
     */
    public Observable<String> createAlipayOrder(String rechargeUuid) {
        return api.get().createAlipayOrder(rechargeUuid).compose(ApiResults.unwrap());
    }

    public Observable<WechatEntity> createWechatOrder(String rechargeUuid) {
        return api.get().createWechatOrder(rechargeUuid).compose(ApiResults.unwrap());
    }
}
