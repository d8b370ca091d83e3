/*
 * Binding runs entirely in the constructor, so every field is set as soon as the binding object
 * exists. unbind undoes only the three click listeners and the target reference, leaving the seven
 * view fields on the fragment still set.
 */
package com.zenmevex.passenger.module.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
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

  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;
    // Each lookup fails with the named field when its id is absent or has another type, so all
    // seven ids must be in the fragment's layout.
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    target.btnCharge = Utils.findRequiredViewAsType(source, R.id.btn_charge, "field 'btnCharge'", LoadingButton.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    // The three views share one handler, which receives the clicked view as its argument.
    target.llAlipay.setOnClickListener(target::onClick);
    target.llWechat.setOnClickListener(target::onClick);
    target.btnCharge.setOnClickListener(target::onClick);
  }

  @Override public void unbind() {
    // The listeners are cleared before target is dropped, so the views stop referencing the
    // fragment. Once target is null, a second unbind throws.
    target.llAlipay.setOnClickListener(null);
    target.llWechat.setOnClickListener(null);
    target.btnCharge.setOnClickListener(null);
    target = null;
  }
}
