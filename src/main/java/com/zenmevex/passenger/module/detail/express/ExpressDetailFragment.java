/*
 * Screen for one express order, driven by ExpressDetailPresenter. onAttach injects the presenter
 * and gives it the uuid from the arguments, each resume reloads the order, and the presenter calls
 * back through ExpressDetailView to fill the ongoing-trip holder, the pay holder, a tip line and
 * one info line that each later show call overwrites. Both holders receive the presenter and this
 * fragment. Payment results arrive as PayEvent from the event bus while the fragment is
 * registered, from onAttach until onDestroy.
 */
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
import com.zenmevex.passenger.util.PhoneUtils;
import com.zenmevex.view.admanager.AdFixedVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import static com.zenmevex.passenger.util.OrderStatusUtils.*;

/**
 * Detail of an express order: the trip panel while a driver comes and drives, the pay panel once
 * the trip needs paying, else a tip.
 */
public class ExpressDetailFragment extends AuthFragment implements ExpressDetailView {
    ExpressDetailPresenter presenter;
    private ExpressDetailHolder detailHolder;
    private ExpressDetailPayHolder payHolder;
    private View payPanel;
    private TextView tvTip;
    private TextView tvInfo;

    public static ExpressDetailFragment newInstance(String orderUuid) {
        return DetailSupport.withOrder(new ExpressDetailFragment(), orderUuid);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // presenter stays null until inject returns, so the uuid is handed over only afterwards;
        // the module passes this fragment as the view that the presenter reports to.
        DaggerExpressDetailComponent.builder()
                .module(new ExpressDetailModule(this))
                .commonComponent(Application.getComponent())
                .build()
                .inject(this);
        presenter.setOrderUuid(getArguments().getString(DetailSupport.ORDER_UUID));
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_express_detail, container, false);
        tvTip = rootView.findViewById(R.id.tv_express_tip);
        tvInfo = rootView.findViewById(R.id.tv_express_info);
        payPanel = rootView.findViewById(R.id.ll_express_pay);
        // The pay holder is built on payPanel, whose visibility showOrder checks to decide whether
        // the pay holder gets the order.
        detailHolder = new ExpressDetailHolder(rootView.findViewById(R.id.ll_express_ongoing), presenter, this);
        payHolder = new ExpressDetailPayHolder(payPanel, presenter, this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from payment or from another screen refreshes the
        // order; onPause detaches the presenter again.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onDestroyView() {
        // Runs before super, so the coupon dialog is closed while the holder's views still exist.
        payHolder.hideCouponDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Runs on the main thread. PAID reloads the order to show its new state, while FAILED,
        // CANCELLED or any other status only shows the pay-failed toast.
        if (event.status == PayEvent.PAID) {
            presenter.onStart();
        } else {
            showToast(R.string.detail_pay_failed);
        }
    }

    void showQuickHelp() {
        CharSequence[] actions = {getString(R.string.detail_call_police), getString(R.string.detail_call_service)};
        new AlertDialog.Builder(getContext()).setTitle(R.string.quick_help).setItems(actions, (dialog, which) -> {
            // Index 0 is the first action, the police call through the presenter; the other index
            // dials the contact number from the app config string.
            if (which == 0) {
                presenter.callPolice();
            } else {
                PhoneUtils.call(getContext(), getString(R.string.app_config_contact_us_phone));
            }
        }).show();
    }

    void onCouponDialogResult(CouponVO coupon) {
        // The presenter records the choice first, so a later reload keeps it; then the pay holder
        // shows the coupon and the dialog closes.
        presenter.onCouponSelected(coupon);
        payHolder.onCouponSelected(coupon);
        payHolder.hideCouponDialog();
    }

    /**
     * A waiting order gets the come-over buttons, so it can be cancelled. The pay panel takes the
     * order only when it opens, so a reload keeps the rider's coupon.
     */
    @Override
    public void showOrder(OrderVO order) {
        int subStatus = order.getSubStatus();
        boolean paying = subStatus == ARRIVED_NEED_PAY;
        // onTrip is a numeric range test, so it holds for every status value from WAITING_DRIVER
        // to ON_THE_WAY inclusive.
        boolean onTrip = subStatus >= WAITING_DRIVER && subStatus <= ON_THE_WAY;
        detailHolder.setOrder(order);
        detailHolder.setVisible(onTrip);
        // payPanel is read before setVisible below changes it. Any state other than paying also
        // closes an open coupon dialog.
        if (!paying) {
            payHolder.hideCouponDialog();
        } else if (payPanel.getVisibility() != View.VISIBLE) {
            payHolder.setOrder(order);
        }
        payHolder.setVisible(paying);
        // The tip line shows only when neither panel does.
        tvTip.setVisibility(onTrip || paying ? View.GONE : View.VISIBLE);
        // The first matching test wins: a replied order with no reply time goes on to the later
        // tests, and in the come-over state WAITING_DRIVER also gets the waiting tip.
        if (subStatus == DRIVER_REPLIED && order.getReplyTime() > 0) {
            detailHolder.showRepliedState(order.getReplyTime());
        } else if (subStatus == DRIVER_ARRIVED) {
            detailHolder.showArrivedState();
        } else if (subStatus == ON_THE_WAY) {
            detailHolder.showOnGoingState();
        } else if (onTrip) {
            detailHolder.showComeOverState();
            if (subStatus == WAITING_DRIVER) {
                detailHolder.mTvDetailTip.setText(R.string.detail_waiting_tip);
            }
        } else if (!paying) {
            // CANCELLED gets the cancelled tip; every other status that is outside both panels
            // gets the paid tip.
            showTip(getString(subStatus == CANCELLED ? R.string.detail_cancelled_tip : R.string.detail_paid_tip));
        }
    }

    @Override
    public void showDriver(DriverVO driver) {
        detailHolder.setDriverInfo(driver);
        payHolder.setDriverInfo(driver);
    }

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
        // showPrice, showButtons, showError, showAds and showTags all write tvInfo, so the text of
        // the latest call replaces the others.
        tvInfo.setText(price);
    }

    @Override
    public void showButtons(int state, String oneButton, String twoButtons) {
        // Writes both button labels into the info line, separated by a space.
        tvInfo.setText(oneButton + " " + twoButtons);
    }

    @Override
    public void showError(TripStatus error) {
        // String.valueOf shows a null error as the text null.
        tvInfo.setText(String.valueOf(error));
    }

    @Override
    public void showAds(List<AdFixedVO> ads) {
        // DetailSupport.join puts one ad title per line and trims both ends.
        tvInfo.setText(DetailSupport.join(ads, AdFixedVO::getTitle));
    }

    @Override
    public void showTags(List<TagVO> names) {
        tvInfo.setText(DetailSupport.join(names, TagVO::getTagName));
    }
}
