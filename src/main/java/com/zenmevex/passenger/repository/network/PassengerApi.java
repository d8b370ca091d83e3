/*
 * Declares the passenger app's HTTP endpoints for Retrofit. Each one returns an Observable of the
 * server's ApiResult envelope, which the repositories unwrap. Paths are relative to the client's
 * base URL. FormUrlEncoded POSTs send their @Field values as a form body, GETs put their @Query
 * values in the URL, and createOrder sends its OrderParam as a serialized request body.
 */
package com.zenmevex.passenger.repository.network;

import com.zenmevex.network.ApiResult;
import com.zenmevex.passenger.data.entity.BillingEntity;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.data.entity.CouponEntity;
import com.zenmevex.passenger.data.entity.HomeOrderEntity;
import com.zenmevex.passenger.data.entity.InvitationEntity;
import com.zenmevex.passenger.data.entity.InvoiceHistoryEntity;
import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.data.entity.RechargeEntity;
import com.zenmevex.passenger.data.entity.VersionEntity;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.view.admanager.AdEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface PassengerApi {

    @FormUrlEncoded
    @POST("passenger/login")
    Observable<ApiResult<String>> login(@Field("mobile") String mobile);

    /**
     * Sends a POST with no parameters; AccountService.logout unwraps its string reply.
     */
    @POST("passenger/logout")
    Observable<ApiResult<String>> logout();

    @GET("passenger/info")
    Observable<ApiResult<PassengerEntity>> getUserInfo();

    @GET("config")
    Observable<ApiResult<ConfigValueEntity>> getConfig();

    @GET("version")
    Observable<ApiResult<VersionEntity>> getVersion(@Query("current") String current);

    /**
     * cityCode, position and limit all go in the query string; Retrofit leaves out a null cityCode
     * or position.
     */
    @GET("ad/fixed")
    Observable<ApiResult<List<AdEntity>>> getFixedAds(@Query("cityCode") String cityCode,
                                                      @Query("position") String position,
                                                      @Query("limit") int limit);

    @FormUrlEncoded
    @POST("ad/click")
    Observable<ApiResult<String>> reportAdClick(@Field("uuid") String uuid);

    @GET("invitation")
    Observable<ApiResult<InvitationEntity>> getInvitation(@Query("adCode") String adCode);

    @GET("order/current")
    Observable<ApiResult<HomeOrderEntity>> getCurrentOrder();

    @POST("order/create")
    Observable<ApiResult<OrderEntity>> createOrder(@Body OrderParam param);

    @GET("order/detail")
    Observable<ApiResult<OrderEntity>> getOrderDetail(@Query("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/expire")
    Observable<ApiResult<String>> expireOrder(@Field("orderUuid") String orderUuid);

    @GET("order/coupons")
    Observable<ApiResult<List<CouponEntity>>> getCoupons(@Query("orderUuid") String orderUuid);

    /**
     * Pays an existing order through WeChat; Retrofit leaves a null couponUuid field out of the
     * form.
     */
    @FormUrlEncoded
    @POST("order/pay/wechat")
    Observable<ApiResult<WechatEntity>> createWechatPayOrder(@Field("orderUuid") String orderUuid,
                                                             @Field("couponUuid") String couponUuid);

    @GET("recharge/amounts")
    Observable<ApiResult<List<RechargeEntity>>> getRechargeAmounts(@Query("userUuid") String userUuid);

    @FormUrlEncoded
    @POST("recharge/alipay")
    Observable<ApiResult<String>> createAlipayOrder(@Field("rechargeUuid") String rechargeUuid);

    @FormUrlEncoded
    @POST("recharge/wechat")
    Observable<ApiResult<WechatEntity>> createWechatOrder(@Field("rechargeUuid") String rechargeUuid);

    /**
     * Used by InvoiceRepository.getBillings, which passes status and page through unchanged.
     */
    @GET("billing")
    Observable<ApiResult<List<BillingEntity>>> getBillings(@Query("status") int status, @Query("page") int page);

    @GET("invoice/history")
    Observable<ApiResult<List<InvoiceHistoryEntity>>> getInvoiceHistory(@Query("page") int page);
}
