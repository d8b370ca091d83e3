package com.zenmevex.passenger.module.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevex.passenger.R;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.LoadingButton;

/**
 * Hand-written stand-in for ButterKnife's generated binding (no annotation processor runs here).
 * Binds RechargeFragment's views and routes the two pay rows and the charge button to onClick.
 */
public class RechargeFragment_ViewBinding implements Unbinder {

  private RechargeFragment target;

  private View wechatView;

  private View alipayView;

  private View chargeView;

  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    };
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
    alipayView = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = Utils.castView(alipayView, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    alipayView.setOnClickListener(onClick);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    wechatView = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(wechatView, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    wechatView.setOnClickListener(onClick);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    chargeView = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onClick'");
    target.btnCharge = Utils.castView(chargeView, R.id.btn_charge, "field 'btnCharge'", LoadingButton.class);
    chargeView.setOnClickListener(onClick);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
  }

  @Override public void unbind() {
    RechargeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.rvMoney = null;
    target.llAlipay = null;
    target.imgAlipay = null;
    target.llWechat = null;
    target.imgWechat = null;
    target.btnCharge = null;
    target.mHeadView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
  }
}
