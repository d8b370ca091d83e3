/*
 * Lists what the express detail presenter can ask of its screen: buttons, errors, ads, a coupon,
 * the driver, the order, a price, loading, tips, tags and WechatEntity data. The instance reaches
 * the presenter from the module's provideView through the component's view provider.
 */
package com.zenmevex.passenger.module.detail.express;

import com.zenmevex.passenger.common.mvp.BaseView;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.enums.TripStatus;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

public interface ExpressDetailView extends BaseView<Object> {
    void showButtons(int state, String oneButton, String twoButtons);
    void showError(TripStatus error);
    void showAds(List<AdFixedVO> ads);
    void showCoupon(CouponVO coupon);
    void showDriver(DriverVO driver);
    void showOrder(OrderVO order);
    void showPrice(String price);
    void showLoading();
    void showTip(String tip);
    void showTags(List<TagVO> names);
    void showWechat(WechatEntity wechat);

}
