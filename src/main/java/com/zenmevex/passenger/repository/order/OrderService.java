/*
 * Thin request layer over PassengerApi for orders, coupons and payment. Each method gets the API
 * from the RetrofitClient on every call and sends one request. It passes the response through
 * ApiResults (unwrapList for the coupon list) and returns the Observable without choosing threads,
 * so callers add schedulers such as RxSchedulers.applySchedulers.
 */
package com.zenmevex.passenger.repository.order;

import com.zenmevex.network.ApiResults;
import com.zenmevex.network.RetrofitClient;
import com.zenmevex.passenger.data.entity.CouponEntity;
import com.zenmevex.passenger.data.entity.HomeOrderEntity;
import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.repository.network.PassengerApi;

import java.util.List;

import rx.Observable;

public class OrderService {

    /**
     * Shared client; get() is called for each request rather than cached here.
     */
    private final RetrofitClient<PassengerApi> api;

    public OrderService(RetrofitClient<PassengerApi> api) {
        this.api = api;
    }

    public Observable<HomeOrderEntity> getCurrentOrder() {
        return api.get().getCurrentOrder().compose(ApiResults.unwrap());
    }

    public Observable<OrderEntity> createOrder(OrderParam param) {
        return api.get().createOrder(param).compose(ApiResults.unwrap());
    }

    public Observable<OrderEntity> getOrderDetail(String uuid) {
        return api.get().getOrderDetail(uuid).compose(ApiResults.unwrap());
    }

    /**
     * The only list endpoint here, hence unwrapList instead of unwrap.
     */
    public Observable<List<CouponEntity>> getCoupons(String orderUuid) {
        return api.get().getCoupons(orderUuid).compose(ApiResults.unwrapList());
    }

    public Observable<WechatEntity> createWechatPayOrder(String orderUuid, String couponUuid) {
        return api.get().createWechatPayOrder(orderUuid, couponUuid).compose(ApiResults.unwrap());
    }

    public Observable<String> expireOrder(String uuid) {
        return api.get().expireOrder(uuid).compose(ApiResults.unwrap());
    }
}
