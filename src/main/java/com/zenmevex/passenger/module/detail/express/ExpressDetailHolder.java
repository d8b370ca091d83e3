/*
 * Drives the panel shown while an express trip is under way: it binds the views with ButterKnife,
 * keeps the latest order and driver, and turns clicks into presenter or fragment calls. The
 * show…State methods write a tip and fill up to four bottom buttons through setButtons, and
 * onEvent later tells those buttons apart by comparing their labels with string resources, so the
 * labels used there and the checks in onEvent must stay in step. setOrder and setDriverInfo have
 * to run before cancel or share can be pressed, because those paths read order and driver.
 */
package com.zenmevex.passenger.module.detail.express;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.config.UrlConfig;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.cancelorder.CancelActivity;
import com.zenmevex.passenger.module.cancelorderreason.CancelOrderReasonActivity;
import com.zenmevex.passenger.module.detail.DriverInfoHolder;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.util.OrderStatusUtils;
import com.zenmevex.passenger.view.dialog.CallDriverDialog;
import com.zenmevex.passenger.view.dialog.ShareDialog;
import com.zenmevex.utils.TimeUtils;
import com.zenmevex.view.dialog.CancelOrderDialog;

import java.util.List;

public class ExpressDetailHolder {
    private final ExpressDetailPresenter presenter;
    private final ExpressDetailFragment fragment;
    private final View rootView;

    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    @BindView(R.id.iv_driver_info_call)
    ImageView mIvDriverInfoCall;
    /**
     * The four buttons are listed in id order, and setButtons reads indices 0 to 3, so the list
     * must hold all four.
     */
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;
    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;
    private DriverInfoHolder driverInfoHolder;
    /**
     * Stays null until setDriverInfo gets a non-null value; the share path reads its plate number
     * and name.
     */
    private DriverVO driver;
    /**
     * Picks the button set in the state methods: share and police when true, help and quick help
     * when false. setOrder sets it from the order's share flag.
     */
    private boolean shareEnabled = false;
    private OrderVO order;

    public ExpressDetailHolder(View rootView, ExpressDetailPresenter presenter, ExpressDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Binding must come first: it fills the annotated fields and attaches onEvent to the
        // listed ids, and everything below uses them.
        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
    }
    private String getString(int stringRes) {
        return fragment.getContext().getString(stringRes);
    }
    /**
     * The dialog argument is not used and the dialog is not dismissed here; confirming just starts
     * the call.
     */
    private void onDialogConfirm(Dialog dialog) {
        presenter.callDriver();
    }
    /**
     * In the cancel dialog the negative choice is the way out: it closes the dialog and calls the
     * driver instead of cancelling.
     */
    private void onContactDriverCancel(CancelOrderDialog dialog) {
        dialog.dismissDialog();
        presenter.callDriver();
    }
    private void onConfirmCancel(CancelOrderDialog dialog) {
        dialog.dismissDialog();/*确定取消*/
        CancelOrderReasonActivity.start(fragment.getContext(), order.getUuid());
    }/*设置底部按钮的文字，未使用的按钮隐藏*/
    /**
     * Example: setButtons(a, b) shows btn0 with a and btn1 with b and hides btn2 and btn3 with
     * GONE. No arguments hides all four, and arguments beyond the fourth are ignored.
     */
    private void setButtons(int... txts) {
        for (int i = 0; i < 4; i++) {
            TextView btn = mOnGoingBtns.get(i);
            if (i < txts.length) {
                btn.setVisibility(View.VISIBLE);
                btn.setText(txts[i]);
            } else {
                btn.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Used for every sub-status other than DRIVER_REPLIED and DRIVER_ARRIVED, with no confirmation
     * step.
     */
    private void openCancelActivity() {
        CancelActivity.start(fragment.getContext(), ServiceType.EXPRESS, order.getUuid());
    }
    /**
     * Only used for sub-status DRIVER_REPLIED or DRIVER_ARRIVED. It offers to call the driver as an
     * option instead of cancelling.
     */
    private void showCancelDialog() {
        CancelOrderDialog dialog = new CancelOrderDialog(fragment.getContext());
        dialog.build();
        dialog.setTitleText(getString(R.string.dialog_cancel_order_title));
        dialog.setContentText(getString(R.string.dialog_cancel_order_content_come_over));
        dialog.setNegativeButton(getString(R.string.cancel_contract_driver), this::onContactDriverCancel);
        dialog.setPositiveButton(getString(R.string.cancel_order_confirm), this::onConfirmCancel);
        dialog.showDialog();
    }
    public void setDriverInfo(DriverVO driverInfo) {
        // A null driver is logged and ignored, so the previous driver and its shown details stay.
        if (driverInfo == null) {
            Logger.d("ExpressDetailHolder#setDriverInfo(): driverInfo == null");
            return;
        }
        driver = driverInfo;
        driverInfoHolder.setDriverInfo(driverInfo);
    }
    /**
     * This stores the order and its share flag. Cancel and share read its uuid and sub-status, so it must be set
     * before those buttons can be pressed.
     */
    public void setOrder(OrderVO item) {

        this.order = item;
        // The new flag only changes the buttons at the next show…State call; buttons already on
        // screen are left as they are. A null item fails at isShareOpen.
        this.shareEnabled = item.isShareOpen();

    }
    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    @OnClick({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3,
            R.id.iv_detail_locate,R.id.iv_driver_info_call})
    public void onEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_detail_locate:         /*定位*/
                presenter.locate();
                break;
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
            case R.id.tv_detail_btn2:
            case R.id.tv_detail_btn3:
                // Buttons are matched by label rather than id because setButtons puts different
                // actions on the same four ids from state to state. A label matching none of the
                // five branches does nothing.
                String text = ((TextView) v).getText().toString();
                if (text.equals(fragment.getText(R.string.detail_cancel_order))) {/*取消订单*/
                    // Sub-status DRIVER_REPLIED or DRIVER_ARRIVED asks first through the two-choice
                    // dialog. Any other value opens the cancel screen directly.
                    if (order.getSubStatus() == OrderStatusUtils.DRIVER_REPLIED
                            || order.getSubStatus() == OrderStatusUtils.DRIVER_ARRIVED) {
                        showCancelDialog();
                    } else {
                        openCancelActivity();
                    }
                } else if (text.equals(fragment.getText(R.string.detail_help))) {
                    presenter.openHelp();
                } else if (text.equals(fragment.getText(R.string.quick_help))) {/*快速助手*/
                    fragment.showQuickHelp();
                } else if (text.equals(fragment.getText(R.string.detail_police))) {/*报警*/
                    presenter.callPolice();
                } else if (text.equals(fragment.getText(R.string.ongoing_share_order))) {/*分享行程*/
                    ShareDialog dialog;
                    // With sharing open the dialog gets the app name as title, a body built from
                    // the driver's plate number and name, and a link made from the base url and
                    // the order uuid.
                    if (shareEnabled) {/*增加了分享链接*/
                        String title = fragment.getResources().getString(R.string.app_name);
                        String body = fragment.getResources().getString(R.string.share_content_order, driver.getPlateNum())
                                + fragment.getResources().getString(R.string.share_order_name, driver.getName());//车牌号
                        String url = UrlConfig.getBaseUrl() + "/h5/agreement/common/trip/share?appid=YOUR_APP_ID&orderuuid=" + order.getUuid();//订单uuid
                        dialog = new ShareDialog(fragment.getContext());
                        dialog.build();
                        dialog.setShareContent(true, title, body, url, null);/*分享内容*/
                    } else {/*只有分享文字*/
                        // Without sharing only text goes out: share_title as title, the same plate
                        // and name body, and no link.
                        dialog = new ShareDialog(fragment.getContext());
                        dialog.build();
                        dialog.setShareContent(true, fragment.getResources().getString(R.string.share_title), fragment.getResources().getString(R.string.share_content_order, driver.getPlateNum()) + fragment.getResources().getString(R.string.share_order_name, driver.getName()), null, null);/*分享内容*/
                    }
                    dialog.showDialog();
                }
                break;/*司机信息，拨打电话*/
            case R.id.iv_driver_info_call:
                // The presenter decides whether a confirmation dialog comes first; when it does,
                // the call starts only from onDialogConfirm and the presenter is told the dialog
                // was shown.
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
        }
    }

    /**
     * Arrived and come-over produce the same buttons and differ only in the tip. Example: with
     * shareEnabled true btn0 cancels, btn1 shares, btn2 calls the police and btn3 is hidden.
     */
    void showArrivedState() {
        mTvDetailTip.setText(R.string.on_going_arrived_tip);
        if (shareEnabled) {/*取消订单， 分享行程, 报警*/
            setButtons(R.string.detail_cancel_order, R.string.ongoing_share_order, R.string.detail_police);
        } else {/*取消订单， 客服帮助，快速助手*/
            setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
        }
    }
    void showComeOverState() {
        mTvDetailTip.setText(R.string.on_going_come_over_tip);
        if (shareEnabled) {/*取消订单， 分享行程, 报警*/
            setButtons(R.string.detail_cancel_order, R.string.ongoing_share_order, R.string.detail_police);
        } else {/*取消订单， 客服帮助，快速助手*/
            setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
        }
    }
    /**
     * Once the trip is under way the cancel button is dropped, leaving two buttons.
     */
    void showOnGoingState() {
        mTvDetailTip.setText(R.string.on_going_on_going_tip);
        if (shareEnabled) {/*分享行程, 报警*/
            setButtons(R.string.ongoing_share_order, R.string.detail_police);
        } else {/*客服帮助，快速助手*/
            setButtons(R.string.detail_help, R.string.quick_help);
        }
    }
    /**
     * This state ignores shareEnabled and always shows cancel, help and quick help; replyTime is
     * formatted by TimeUtils.formatTime into the tip.
     */
    void showRepliedState(long replyTime) {
        mTvDetailTip.setText(fragment.getContext().getString(R.string.on_going_replied_tip, TimeUtils.formatTime(replyTime)));
        setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);/*取消订单， 客服帮助，快速助手*/
    }
}
