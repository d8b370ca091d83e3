/*
 * Display contract for the goods detail screen. A presenter pushes each piece of order data to the
 * screen through one method apiece: the order, price state, title, tags, dialogs, ads, driver,
 * coupon, tip and a WechatEntity.
 */
package com.zenmevex.passenger.module.detail.goods;

import com.zenmevex.passenger.common.mvp.BaseView;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.enums.OrderStatus;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

public interface GoodsDetailView extends BaseView<Object> {

    void showOrder(CarpoolOrderVO order);

    void showPriceInfo(OrderStatus status);

    void showTitle(String title);

    void showTags(List<TagVO> tags);

    void showDialog(int type, String title, String content);

    void showAds(List<AdFixedVO> ads);

    void showDriver(DriverVO driver);

    void showCoupon(CouponVO couponVO);

    void showTip(String tip);

    void showWechat(WechatEntity entity);
}
