/*
 * Screen for one goods order, driven by GoodsDetailPresenter. onAttach injects the presenter and
 * gives it the uuid from the arguments, each resume reloads, and the presenter calls back through
 * GoodsDetailView. A waiting order fills the subscribe holder and shows its countdown, while the
 * other states hide it and write a tip. The title goes to the holder, and price, tags, ads, driver
 * and coupon all write one info line, each replacing the last. The cancel button opens the
 * holder's cancel dialog.
 */
package com.zenmevex.passenger.module.detail.goods;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthFragment;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.enums.OrderStatus;
import com.zenmevex.passenger.enums.WechatPayHelper;
import com.zenmevex.passenger.module.detail.DetailSupport;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

import static com.zenmevex.passenger.util.OrderStatusUtils.*;

/**
 * Detail of a goods order: the countdown panel while it waits for a driver, else a tip.
 */
public class GoodsDetailFragment extends AuthFragment implements GoodsDetailView {
    GoodsDetailPresenter presenter;
    private GoodsSubscribeHolder subscribeHolder;
    private View subscribePanel;
    private TextView tvTip;
    private TextView tvInfo;

    public static GoodsDetailFragment newInstance(String orderUuid) {
        return DetailSupport.withOrder(new GoodsDetailFragment(), orderUuid);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // presenter stays null until inject returns, which is why the uuid is set after it.
        GoodsDetailComponent.builder()
                .setCommonComponent(Application.getComponent())
                .setModule(new GoodsDetailModule(this))
                .build()
                .inject(this);
        presenter.setOrderUuid(getArguments().getString(DetailSupport.ORDER_UUID));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        tvTip = rootView.findViewById(R.id.tv_goods_tip);
        tvInfo = rootView.findViewById(R.id.tv_goods_info);
        subscribePanel = rootView.findViewById(R.id.ll_goods_subscribe);
        subscribeHolder = new GoodsSubscribeHolder(subscribePanel, presenter, this);
        // The cancel button sits outside the subscribe panel but uses the holder's dialog, and it
        // is wired in every order state.
        rootView.findViewById(R.id.tv_goods_cancel).setOnClickListener(v -> subscribeHolder.showCancelDialog());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads; onPause detaches the presenter in turn.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onDestroyView() {
        // Hides the countdown before super tears down the views.
        subscribeHolder.setCountdownVisible(false);
        super.onDestroyView();
    }

    /**
     * A waiting order opens the countdown once; any other state closes it and says where the order stands.
     */
    @Override
    public void showOrder(CarpoolOrderVO order) {
        int subStatus = order.getSubStatus();
        // Example: CANCELLED shows the expired tip, FINISHED the done tip, and any other
        // non-waiting status the taken tip; showTip also hides the countdown.
        if (!isWaiting(subStatus)) {
            showTip(getString(subStatus == CANCELLED ? R.string.goods_order_expired
                    : subStatus == FINISHED ? R.string.goods_order_done : R.string.goods_order_taken));
        } else if (subscribePanel.getVisibility() != View.VISIBLE) {
            subscribeHolder.setOrder(order);
            subscribeHolder.setCountdownVisible(true);
        }
    }

    @Override
    public void showTip(String tip) {
        // Any tip hides the countdown panel first.
        subscribeHolder.setCountdownVisible(false);
        tvTip.setText(tip);
    }

    @Override
    public void showTitle(String title) {
        subscribeHolder.mTvTitle.setText(title);
    }

    @Override
    public void showPriceInfo(OrderStatus status) {
        // String.valueOf shows a null status as the text null; this method shares tvInfo with the
        // other info writers.
        tvInfo.setText(String.valueOf(status));
    }

    @Override
    public void showTags(List<TagVO> tags) {
        tvInfo.setText(DetailSupport.join(tags, TagVO::getTagName));
    }

    @Override
    public void showAds(List<AdFixedVO> ads) {
        tvInfo.setText(DetailSupport.join(ads, AdFixedVO::getTitle));
    }

    @Override
    public void showDialog(int type, String title, String content) {
        // Shows the title and message with no buttons.
        new AlertDialog.Builder(getContext()).setTitle(title).setMessage(content).show();
    }

    @Override
    public void showDriver(DriverVO driver) {
        // Fills the driver line string with the name and plate number as its two arguments.
        tvInfo.setText(getString(R.string.detail_driver_line, driver.getName(), driver.getPlateNum()));
    }

    @Override
    public void showCoupon(CouponVO couponVO) {
        // Formats the coupon's money string into the coupon info string.
        tvInfo.setText(getString(R.string.detail_coupon_info, couponVO.getMoneyStr()));
    }

    @Override
    public void showWechat(WechatEntity entity) {
        WechatPayHelper.getInstance(getContext()).pay(entity);
    }
}
