/*
 * Drives the waiting panel on the goods detail screen. ButterKnife binds its views, and clicks go
 * either to the presenter or to confirm dialogs. A per-minute countdown tracks how long the order
 * has waited. setOrder stores the order the countdown measures from, and setCountdownVisible shows
 * or hides the panel and starts or stops that countdown. The wait ends by time running out, by an
 * order that is already too old, or by a confirmed cancel, and each of these calls onOrderExpired
 * on the presenter.
 */
package com.zenmevex.passenger.module.detail.goods;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.util.PhoneUtils;
import com.zenmevex.passenger.util.StringRes;
import com.zenmevex.utils.DisplayUtils;
import com.zenmevex.utils.TextStyler;
import com.zenmevex.view.dialog.CancelOrderDialog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class GoodsSubscribeHolder {
    private final View view;
    private final GoodsDetailPresenter callback;
    private final GoodsDetailFragment fragment;
    @BindView(R.id.tv_subscribe_title)
    TextView mTvTitle;
    @BindView(R.id.tv_subscribe_content)
    TextView mTvContent;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    /**
     * Holds the running countdown. It is unsubscribed before a new one starts, so two timers never
     * both call onOrderExpired.
     */
    private Subscription countdown;
    private CarpoolOrderVO order;

    GoodsSubscribeHolder(View view, GoodsDetailPresenter callback, GoodsDetailFragment fragment) {
        this.view = view;
        this.callback = callback;
        this.fragment = fragment;
        ButterKnife.bind(this, view);
        init();
    }

    private void init() {

    }

    @OnClick({R.id.iv_confirm_locate, R.id.lb_back_home, R.id.lb_contract})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_confirm_locate:
                callback.onLocateClick();
                break;
            case R.id.lb_back_home://返回首页
                MainActivity.start(fragment.getActivity());
                break;
            case R.id.lb_contract://拨打联系电话
                CancelOrderDialog contractDialog = new CancelOrderDialog(view.getContext());
                contractDialog.setup();
                // TextUtils.isEmpty covers both null and empty, so a missing presenter phone falls
                // back to the configured contact number. callContactPhone makes the same choice
                // again when the call is placed.
                contractDialog.setMessage(view.getContext().getString(R.string.whether_call, TextUtils.isEmpty(callback.getContactPhone()) ? fragment.getString(R.string.app_config_contact_us_phone) : callback.getContactPhone()));
                contractDialog.setRightButton(view.getContext().getString(R.string.confirm), this::callContactPhone);
                contractDialog.setLeftButton(view.getContext().getString(R.string.cancel), CancelOrderDialog::dismiss);
                contractDialog.show();
                break;
        }
    }

    private void callContactPhone(CancelOrderDialog dialog) {
        PhoneUtils.call(fragment.getContext(), TextUtils.isEmpty(callback.getContactPhone()) ? fragment.getString(R.string.app_config_contact_us_phone) : callback.getContactPhone());
        dialog.dismiss();
    }

    /**
     * Restarts the countdown from the new order only when the panel is already showing; otherwise
     * the next setCountdownVisible(true) picks the order up.
     */
    public void setOrder(CarpoolOrderVO order) {
        this.order = order;
        if (this.view.getVisibility() == View.VISIBLE) {
            this.setCountdownVisible(true);
        }
    }

    /**
     * 设置是否显示，显示时开始倒计时,
     * 超过30分钟时 关闭订单
     */
    public void setCountdownVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            if (countdown != null && !countdown.isUnsubscribed()) {
                countdown.unsubscribe();
            }
            // With no order the panel still shows, but the old countdown has already been stopped
            // and no new one starts.
            if (order == null)
                return;
            int elapse = (int) ((System.currentTimeMillis() - order.getCreateOn()) / 1000L);
            // 已等待的分钟数
            final int minutes = ((elapse >= 0) ? elapse : 0) / 60;
            // Exactly 30 minutes skips this branch. It starts a one-tick countdown that emits 0
            // and then completes, expiring the order.
            if (minutes > 30) {
                Logger.d("onCompleted: 关闭订单 ");
                callback.onOrderExpired();
                return;
            }
            // The interval ticks at once and then each minute. Example: 12 minutes already waited
            // gives take(19), which emits 18 down to 0; onCompleted fires after the last tick,
            // about 30 minutes after creation.
            countdown = Observable.interval(0L, 1L, TimeUnit.MINUTES).take(30 - minutes + 1)
                    .map(aLong -> {
                        return 30 - minutes - aLong;
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            Logger.d("剩余时间" + aLong);
                            // Rebuilds the content text on each tick from three string resources,
                            // with the remaining minutes formatted into the middle one.
                            TextStyler.Builder db = TextStyler.from(StringRes.getString(R.string.subscribe_content_left));
                            db.setFontSize(DisplayUtils.dpToPx(fragment.getContext(), 12.0F), false);
                            db.setForegroundColor(fragment.getContext().getResources().getColor(R.color.text_aid_minor));
                            db.append(StringRes.formatString(R.string.subscribe_content, aLong));
                            db.setForegroundColor(fragment.getContext().getResources().getColor(R.color.primary));
                            db.append(StringRes.getString(R.string.subscribe_content_right));
                            db.into(mTvContent);
                        }

                        @Override
                        public void onCompleted() {
                            Logger.d("onCompleted: ");
                            callback.onOrderExpired();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.d(e);
                        }
                    });
        } else {
            // Hiding stops the countdown, so it cannot expire the order while the panel is gone.
            if (null != countdown) {
                countdown.unsubscribe();
            }
        }
    }

    /**
     * The left button confirms the cancel; the right one only closes the dialog.
     */
    public void showCancelDialog() {
        CancelOrderDialog dialog = new CancelOrderDialog(fragment.getContext());
        dialog.setup();
        dialog.setTitle("取消叫车");
        dialog.setMessage("确定要取消订单吗");
        dialog.setLeftButton("确认取消", this::cancelOrderConfirmed);
        dialog.setRightButton("暂不取消", CancelOrderDialog::dismiss);
        dialog.show();
    }

    /**
     * Cancelling goes through the same onOrderExpired callback as the countdown running out.
     */
    private void cancelOrderConfirmed(CancelOrderDialog dialog) {
        dialog.dismiss();
        callback.onOrderExpired();
    }
}
