package com.zenmevex.passenger.module.home.goods;

import android.view.View;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;

/**
 * The home panel (ll_goods_home): sender, contact, origin and destination (each opens its picker),
 * the city and area pickers and "next", which opens the message panel once both addresses are set.
 * The message panel extends it.
 */
public class GoodsHomeHolder {

  protected final View root;
  protected final GoodsHomePresenter presenter;
  private final View button;

  protected GoodsHomeHolder(View root, GoodsHomePresenter presenter, GoodsHomeFragment fragment, int buttonId) {
    this.root = root;
    this.presenter = presenter;
    button = root.findViewById(buttonId);
    root.findViewById(R.id.tv_goods_origin).setOnClickListener(v -> presenter.pickOrigin());
    root.findViewById(R.id.tv_goods_dest).setOnClickListener(v -> presenter.pickDestination());
    button.setOnClickListener(v -> {
      if (presenter.hasAddresses()) {
        onButton();
      } else {
        fragment.showToast(R.string.home_goods_choose_address);
      }
    });
  }

  public GoodsHomeHolder(View root, GoodsHomePresenter presenter, GoodsHomeFragment fragment) {
    this(root, presenter, fragment, R.id.tv_goods_next);
    root.findViewById(R.id.tv_goods_city).setOnClickListener(v -> fragment.showCityDialog());
    root.findViewById(R.id.tv_goods_area).setOnClickListener(v -> fragment.showAreaDialog());
  }

  /** Shows the city or area picked in PhotoHelper's dialog on its row. */
  public void showPlace(int rowId, String name) {
    ((TextView) root.findViewById(rowId)).setText(name);
  }

  protected void onButton() {
    presenter.goToMessage();
  }

  /**
   * The row shows the value in its format, or its hint when the value is null; a row with neither
   * is hidden.
   */
  protected void showRow(int id, int format, Object value) {
    showText(id, value == null ? null : root.getContext().getString(format, value));
  }

  protected void showText(int id, CharSequence text) {
    TextView row = root.findViewById(id);
    row.setText(text);
    row.setVisibility(text == null && row.getHint() == null ? View.GONE : View.VISIBLE);
  }

  private String person(PassengerVO passenger) {
    return passenger == null ? root.getContext().getString(R.string.home_goods_no_passenger)
        : passenger.getName() + " " + passenger.getMobile();
  }

  public void setVisible(boolean visible) {
    root.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void showPassenger(PassengerVO passenger) {
    showRow(R.id.tv_goods_passenger, R.string.home_goods_sender, person(passenger));
  }

  public void showPassengerContact(PassengerVO passenger) {
    showRow(R.id.tv_goods_contact, R.string.home_goods_contact, person(passenger));
  }

  public void showStartAddress(AddressVO address) {
    showRow(R.id.tv_goods_origin, R.string.home_goods_origin, address == null ? null : address.getTitle());
  }

  public void showOriginLine(CarpoolLineVO line) {
    showRow(R.id.tv_goods_origin, R.string.home_goods_origin, line == null ? null : line.getName());
  }

  public void showDestLine(CarpoolLineVO line) {
    showRow(R.id.tv_goods_dest, R.string.home_goods_dest, line == null ? null : line.getName());
  }

  public void setLoading(boolean loading) {
    button.setEnabled(!loading);
  }
}
