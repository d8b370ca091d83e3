package com.zenmevex.passenger.module.detail.express;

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
import com.zenmevex.passenger.enums.TripStatus;
import com.zenmevex.passenger.enums.WechatPayHelper;
import com.zenmevex.passenger.event.PayEvent;
import com.zenmevex.passenger.module.detail.DetailSupport;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.passenger.util.OrderStatusUtils;
import com.zenmevex.passenger.util.PhoneUtils;
import com.zenmevex.view.admanager.AdFixedVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Detail of an express order. The order's sub-status picks the panel: the trip panel while a
 * driver comes and drives, the pay panel once the trip needs paying, else a plain tip.
 */
public class ExpressDetailFragment extends AuthFragment implements ExpressDetailView {
    private static final String ARG_ORDER_UUID = "ORDER_UUID";

    ExpressDetailPresenter presenter;
    private ExpressDetailHolder detailHolder;
    private ExpressDetailPayHolder payHolder;
    private View payPanel;
    private TextView tvTip;
    private TextView tvInfo;

    public static ExpressDetailFragment newInstance(String orderUuid) {
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_UUID, orderUuid);
        ExpressDetailFragment fragment = new ExpressDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerExpressDetailComponent.builder()
                .module(new ExpressDetailModule(this))
                .commonComponent(Application.getComponent())
                .build()
                .inject(this);
        presenter.setOrderUuid(getArguments().getString(ARG_ORDER_UUID));
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_express_detail, container, false);
        tvTip = rootView.findViewById(R.id.tv_express_tip);
        tvInfo = rootView.findViewById(R.id.tv_express_info);
        payPanel = rootView.findViewById(R.id.ll_express_pay);
        detailHolder = new ExpressDetailHolder(rootView.findViewById(R.id.ll_express_ongoing), presenter, this);
        payHolder = new ExpressDetailPayHolder(payPanel, presenter, this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onDestroyView() {
        payHolder.hideCouponDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A paid trip reloads the order; a failed or cancelled payment leaves the pay panel as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (event.status == PayEvent.PAID) {
            presenter.onStart();
        } else {
            showToast(R.string.detail_pay_failed);
        }
    }

    void showQuickHelp() {
        CharSequence[] actions = {getString(R.string.detail_call_police), getString(R.string.detail_call_service)};
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.quick_help)
                .setItems(actions, (dialog, which) -> {
                    if (which == 0) {
                        presenter.callPolice();
                    } else {
                        PhoneUtils.call(getContext(), getString(R.string.app_config_contact_us_phone));
                    }
                })
                .show();
    }

    /**
     * The coupon dialog's choice: the presenter pays with it and the pay panel shows its amount.
     */
    void onCouponDialogResult(CouponVO coupon) {
        presenter.onCouponSelected(coupon);
        payHolder.onCouponSelected(coupon);
        payHolder.hideCouponDialog();
    }

    /**
     * The pay panel takes the order only when it opens, so a reload keeps the coupon the rider
     * chose.
     */
    @Override
    public void showOrder(OrderVO order) {
        int subStatus = order.getSubStatus();
        boolean paying = subStatus == OrderStatusUtils.ARRIVED_NEED_PAY;
        boolean onTrip = subStatus == OrderStatusUtils.DRIVER_REPLIED
                || subStatus == OrderStatusUtils.DRIVER_ARRIVED || subStatus == OrderStatusUtils.ON_THE_WAY;
        detailHolder.setOrder(order);
        detailHolder.setVisible(onTrip);
        if (paying && payPanel.getVisibility() != View.VISIBLE) {
            payHolder.setOrder(order);
        } else if (!paying) {
            payHolder.hideCouponDialog();
        }
        payHolder.setVisible(paying);
        tvTip.setVisibility(onTrip || paying ? View.GONE : View.VISIBLE);
        switch (subStatus) {
            case OrderStatusUtils.WAITING_DRIVER:
                showTip(getString(R.string.detail_waiting_tip));
                break;
            case OrderStatusUtils.DRIVER_REPLIED:
                if (order.getReplyTime() > 0) {
                    detailHolder.showRepliedState(order.getReplyTime());
                } else {
                    detailHolder.showComeOverState();
                }
                break;
            case OrderStatusUtils.DRIVER_ARRIVED:
                detailHolder.showArrivedState();
                break;
            case OrderStatusUtils.ON_THE_WAY:
                detailHolder.showOnGoingState();
                break;
            case OrderStatusUtils.FINISHED:
                showTip(getString(R.string.detail_paid_tip));
                break;
            case OrderStatusUtils.CANCELLED:
                showTip(getString(R.string.detail_cancelled_tip));
                break;
        }
    }

    @Override
    public void showDriver(DriverVO driver) {
        detailHolder.setDriverInfo(driver);
        payHolder.setDriverInfo(driver);
    }

    /**
     * Shows the amount due with this coupon and offers the coupon dialog.
     */
    @Override
    public void showCoupon(CouponVO coupon) {
        payHolder.onCouponSelected(coupon);
    }

    @Override
    public void showWechat(WechatEntity wechat) {
        WechatPayHelper.getInstance(getContext()).pay(wechat);
    }

    @Override
    public void showLoading() {
        setLoading(true);
    }

    @Override
    public void showTip(String tip) {
        tvTip.setText(tip);
    }

    @Override
    public void showPrice(String price) {
        tvInfo.setText(price);
    }

    @Override
    public void showButtons(int state, String oneButton, String twoButtons) {
        tvInfo.setText(oneButton + " " + twoButtons);
    }

    @Override
    public void showError(TripStatus error) {
        tvInfo.setText(String.valueOf(error));
    }

    @Override
    public void showAds(List<AdFixedVO> ads) {
        tvInfo.setText(DetailSupport.adTitles(ads));
    }

    @Override
    public void showTags(List<TagVO> names) {
        tvInfo.setText(DetailSupport.tagNames(names));
    }
}
