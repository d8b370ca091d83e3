package com.zenmevex.passenger.module.home.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.GoodsEvaluationEntity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The message panel (ll_goods_msg): the order's summary, a remark and submit. Back returns to the
 * home panel; submit without both addresses (the destination is cleared by every submit) does too.
 */
public class GoodsWriteMsgHolder {

  private final View root;
  private final TextView tvPassenger;
  private final TextView tvContact;
  private final TextView tvOrigin;
  private final TextView tvDest;
  private final TextView tvTime;
  private final TextView tvLine;
  private final TextView tvEvaluation;
  private final EditText etRemark;
  private final TextView tvSubmit;

  public GoodsWriteMsgHolder(View root, GoodsHomePresenter presenter, GoodsHomeFragment fragment) {
    this.root = root;
    tvPassenger = root.findViewById(R.id.tv_goods_msg_passenger);
    tvContact = root.findViewById(R.id.tv_goods_msg_contact);
    tvOrigin = root.findViewById(R.id.tv_goods_msg_origin);
    tvDest = root.findViewById(R.id.tv_goods_msg_dest);
    tvTime = root.findViewById(R.id.tv_goods_msg_time);
    tvLine = root.findViewById(R.id.tv_goods_msg_line);
    tvEvaluation = root.findViewById(R.id.tv_goods_msg_evaluation);
    etRemark = root.findViewById(R.id.et_goods_remark);
    tvSubmit = root.findViewById(R.id.tv_goods_submit);
    root.findViewById(R.id.tv_goods_back).setOnClickListener(v -> presenter.backToHome());
    tvSubmit.setOnClickListener(v -> {
      if (presenter.hasAddresses()) {
        presenter.submit(etRemark.getText().toString().trim());
      } else {
        fragment.showToast(R.string.home_goods_choose_address);
        presenter.backToHome();
      }
    });
  }

  public void setVisible(boolean visible) {
    root.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void showEvaluation(GoodsEvaluationEntity evaluation) {
    show(tvEvaluation, evaluation == null ? null
        : root.getContext().getString(R.string.home_goods_evaluation, evaluation.getFare()));
  }

  public void showPassenger(PassengerVO passenger) {
    tvPassenger.setText(root.getContext().getString(R.string.home_goods_sender,
        GoodsHomeHolder.describe(root, passenger)));
  }

  public void showPassengerContact(PassengerVO passenger) {
    tvContact.setText(root.getContext().getString(R.string.home_goods_contact,
        GoodsHomeHolder.describe(root, passenger)));
  }

  public void showMessage(String message) {
    etRemark.setText(message);
  }

  public void showAddress(AddressVO address) {
    GoodsHomeHolder.showText(tvOrigin, R.string.home_goods_origin,
        address == null ? null : address.getTitle(), R.string.home_goods_pick_origin);
  }

  public void updateAddress(AddressVO address) {
    GoodsHomeHolder.showText(tvDest, R.string.home_goods_dest,
        address == null ? null : address.getTitle(), R.string.home_goods_pick_dest);
  }

  public void clearMessage() {
    etRemark.setText("");
  }

  public void clearAll() {
    clearMessage();
    showAddress(null);
    updateAddress(null);
    show(tvTime, null);
    show(tvLine, null);
    show(tvEvaluation, null);
  }

  public void updateCarpoolLine(CarpoolLineVO line) {
    show(tvLine, line == null ? null : line.getName());
  }

  public void addCarpoolLine(CarpoolLineVO line) {
    if (line == null) {
      return;
    }
    CharSequence lines = tvLine.getVisibility() == View.VISIBLE ? tvLine.getText() : "";
    show(tvLine, lines.length() == 0 ? line.getName() : lines + "\n" + line.getName());
  }

  public void setLoading(boolean loading) {
    tvSubmit.setEnabled(!loading);
    tvSubmit.setText(loading ? R.string.home_goods_loading : R.string.home_goods_submit);
  }

  public void showTime(long time) {
    show(tvTime, root.getContext().getString(R.string.home_goods_time,
        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time)));
  }

  private static void show(TextView view, String text) {
    view.setText(text);
    view.setVisibility(text == null ? View.GONE : View.VISIBLE);
  }
}
