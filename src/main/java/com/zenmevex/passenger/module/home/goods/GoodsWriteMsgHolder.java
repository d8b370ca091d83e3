/*
 * Extends the home panel holder with tv_goods_submit as its guarded button, so submit is reached
 * only after hasAddresses passes, and overrides the button to send the trimmed remark. The other
 * methods fill or clear the summary rows through the inherited showRow and showText.
 */
package com.zenmevex.passenger.module.home.goods;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.GoodsEvaluationEntity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;

/**
 * The message panel (ll_goods_msg): the order's summary, a remark, back and submit.
 */
public class GoodsWriteMsgHolder extends GoodsHomeHolder {

  private final TextView etRemark;

  public GoodsWriteMsgHolder(View root, GoodsHomePresenter presenter, GoodsHomeFragment fragment) {
    // Uses the protected constructor, so the city and area rows get no listeners here.
    super(root, presenter, fragment, R.id.tv_goods_submit);
    etRemark = root.findViewById(R.id.et_goods_remark);
    root.findViewById(R.id.tv_goods_back).setOnClickListener(v -> presenter.backToHome());
  }

  @Override
  protected void onButton() {
    presenter.submit(etRemark.getText().toString().trim());
  }

  public void showEvaluation(GoodsEvaluationEntity evaluation) {
    showRow(R.id.tv_goods_evaluation, R.string.home_goods_evaluation, evaluation == null ? null : evaluation.getFare());
  }

  public void showMessage(String message) {
    etRemark.setText(message);
  }

  public void showAddress(AddressVO address) {
    showStartAddress(address);
  }

  public void updateAddress(AddressVO address) {
    showRow(R.id.tv_goods_dest, R.string.home_goods_dest, address == null ? null : address.getTitle());
  }

  public void clearMessage() {
    etRemark.setText(null);
  }

  public void clearAll() {
    clearMessage();
    showAddress(null);
    updateAddress(null);
    showEvaluation(null);
    updateCarpoolLine(null);
    // showRow reads the format only for a non-null value, so 0 is never looked up.
    showRow(R.id.tv_goods_time, 0, null);
  }

  public void updateCarpoolLine(CarpoolLineVO line) {
    showText(R.id.tv_goods_line, line == null ? null : line.getName());
  }

  public void addCarpoolLine(CarpoolLineVO line) {
    // Appends to the row's current text with a trailing space: empty text, then lines A and B,
    // gives "A B ".
    showText(R.id.tv_goods_line, ((TextView) root.findViewById(R.id.tv_goods_line)).getText() + line.getName() + " ");
  }

  public void showTime(long time) {
    showRow(R.id.tv_goods_time, R.string.home_goods_time, DateFormat.format("yyyy-MM-dd HH:mm", time));
  }
}
