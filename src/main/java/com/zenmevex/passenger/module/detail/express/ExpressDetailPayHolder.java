/*
 * Drives the payment panel of an express order. setOrder works out the amount due from the total
 * and any coupon fare, onCouponSelected works it out again after the user picks a coupon, and
 * setPayMoneyText renders it with the number enlarged between a prefix and a suffix. couponUuid is
 * shared between these paths and onClick: null means none came with the order, "-1" means the user
 * chose no coupon, anything else is a coupon uuid. setOrder must run before clicks or coupon
 * selection, since both read order.
 */
package com.zenmevex.passenger.module.detail.express;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.costdetail.CostDetailActivity;
import com.zenmevex.passenger.module.detail.DriverInfoHolder;
import com.zenmevex.passenger.module.selectcoupon.SelectCouponActivity;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.view.dialog.CouponSelectDialog;
import com.zenmevex.passenger.view.dialog.CallDriverDialog;
import com.zenmevex.utils.SpanUtils;

import java.util.List;
import java.util.Locale;

public class ExpressDetailPayHolder {
    @BindView(R.id.tv_paying_coupon)
    TextView mTvPayingCoupon;
    @BindView(R.id.tv_paying_money)
    TextView mTvPayingMoney;
    @BindView(R.id.tv_paying_police)
    TextView mTvPayingPolice;
    private final View rootView;
    private final ExpressDetailPresenter presenter;
    private final ExpressDetailFragment fragment;
    /**
     * Holds the last dialog created by showCouponDialog, so hideCouponDialog acts on that one;
     * null until the first showing.
     */
    private CouponSelectDialog couponDialog;//优惠券对话框
    /**
     * While false, the constructor relabels the police view as quick help and its click opens
     * quick help rather than calling the police.
     */
    private boolean policeEnabled = false;
    private DriverInfoHolder driverInfoHolder;
    private OrderVO order;

    public ExpressDetailPayHolder(View rootView,
                                  ExpressDetailPresenter presenter, ExpressDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
        if (!policeEnabled) {
            mTvPayingPolice.setText(R.string.quick_help);
        }
    }

    private String couponUuid;
    /**
     * The last selection, handed to the next coupon dialog as its current choice.
     */
    private CouponVO coupon;
    private void onDialogConfirm(Dialog dialog) {
        presenter.callDriver();
    }

    /*支付运费*/
    private void setPayMoneyText(String payMoneyStr) {
        Context context = fragment.getContext();
        // The prefix and suffix are sized 13 and the amount 25, so the amount stands out in the
        // middle.
        SpanUtils.Builder builder = SpanUtils.create(context.getString(R.string.pay_money_prefix));
        builder.setTextSize(13, context);
        builder.append(payMoneyStr);
        builder.setTextSize(25, context);
        builder.append(context.getString(R.string.pay_money_suffix));
        builder.setTextSize(13, context);
        builder.into(mTvPayingMoney);
    }

    void hideCouponDialog() {
        if (couponDialog != null) {
            couponDialog.hideDialog();
        }
    }

    void onCouponSelected(CouponVO coupon) {
        /*优惠券选中*/
        this.coupon = coupon;
        // A null coupon is still stored above but leaves the text, amount and dialog unchanged.
        if (coupon != null) {
            double money = order.getTotalFare();
            String price;
            if (coupon.getType() == CouponVO.TYPE_NONE) {
                couponUuid = "-1";
                price = order.getTotalFareStr();
                setCouponText(fragment.getString(R.string.do_not_use_coupons));
            } else {
                couponUuid = coupon.getUuid();
                // Example: total 30.0 and coupon 12.5 give 17.5, shown as "17.5". A coupon of 40
                // gives -10, so the amount shows "0.0" and the coupon text shows the total fare
                // instead of the coupon value.
                money = money - coupon.getMoney();
                setCouponText(money > 0 ? coupon.getMoneyStr() : order.getTotalFareStr());
                price = String.format(Locale.CHINA, "%.01f", money > 0 ? money : 0.0);
            }
            setPayMoneyText(price);
            // The coupon dialog is then rebuilt with the new selection; showCouponDialog closes
            // any one still showing first.
            showCouponDialog();
        }
    }/*设置优惠券*/
    public void setCouponText(String text) {
        mTvPayingCoupon.setText(text);
    }
    public void setDriverInfo(DriverVO driverinfo) {
        driverInfoHolder.setDriverInfo(driverinfo);
    }
    public void setOrder(OrderVO item) {
        this.order = item;
        String money;
        couponUuid = item.getCouponUuid();

        // TextUtils.isEmpty is true for null and "", so both count as no coupon. Example: coupon
        // fare 5 and total 12 show "7.0"; a coupon fare above the total shows "0.0". Without a
        // coupon the order's own total string is shown unformatted.
        if (!TextUtils.isEmpty(couponUuid)) {
            /*使用优惠券*/
            setCouponText(item.getCouponFareStr());
            double cash = item.getCouponFare();
            double total = item.getTotalFare();
            money = String.format(Locale.CHINA, "%.01f", total - cash > 0 ? total - cash : 0);/*支付运费*/
        } else {
            money = item.getTotalFareStr();
        }
        setPayMoneyText(money);
    }
    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    public void showCouponDialog() {
        // Closing a visible dialog first keeps two from stacking; the result goes to the
        // fragment's onCouponDialogResult.
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss(); //如果显示，则隐藏
        }
        List<CouponVO> coupons = presenter.getCoupons();
        couponDialog = new CouponSelectDialog(fragment.getContext(), order, coupon, coupons, fragment::onCouponDialogResult);

        couponDialog.show();/*显示*/

    }
    @OnClick({R.id.tv_coupon_deduction, R.id.tv_paying_coupon, R.id.tv_paying_money, R.id.tv_pay,
            R.id.tv_paying_police, R.id.tv_paying_view_details, R.id.tv_paying_need_help,
            R.id.iv_driver_info_call})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_paying_money:      /*价格 */
            case R.id.tv_paying_view_details:       /*查订单*/
                // Null and "-1" both open the cost details without a coupon uuid.
                if ("-1".equals(couponUuid) || couponUuid == null) {/*没选优惠券或者不使用优惠券*/
                    CostDetailActivity.start(fragment.getContext(), ServiceType.EXPRESS, order.getUuid(), null);
                } else {
                    CostDetailActivity.start(fragment.getContext(), ServiceType.EXPRESS,
                            order.getUuid(), couponUuid);
                }
                break;
            case R.id.tv_paying_coupon:/*优惠券抵扣1*/
            case R.id.tv_coupon_deduction:/*优惠券抵扣2*/
                // The coupon picker gets the total fare, the current couponUuid and the order's
                // origin city uuid.
                SelectCouponActivity.start(fragment.getContext(), ServiceType.EXPRESS, order.getTotalFare(),couponUuid,order.getOriginCityUuid());
                break;
            case R.id.tv_paying_need_help:      /*帮助*/
                presenter.openHelp();
                break;
            case R.id.tv_pay:
                presenter.pay();/*支付*/
                break;
            case R.id.iv_driver_info_call:      /*通话 电话*/
                // Same confirm-first rule as the trip panel: the presenter decides, and with
                // confirmation the call starts only from onDialogConfirm.
                if (presenter.shouldConfirmCall()) {
                    CallDriverDialog confirmDialog = new CallDriverDialog(fragment.getContext());
                    confirmDialog.build();
                    confirmDialog.setOnConfirmListener(this::onDialogConfirm);
                    confirmDialog.showDialog();
                    presenter.onCallDialogShown();
                } else {
                    presenter.callDriver();
                }
                break;
            case R.id.tv_paying_police:     /*快速助手，报警*/
                if (policeEnabled) {
                    presenter.callPolice();
                } else {
                    fragment.showQuickHelp();
                }
                break;
        }
    }
}
