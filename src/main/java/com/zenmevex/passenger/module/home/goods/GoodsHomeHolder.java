package com.zenmevex.passenger.module.home.goods;

import android.view.View;
import android.widget.TextView;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;

/**
 * The home panel (ll_goods_home): sender and contact, the origin and destination buttons, the
 * city and area pickers and "next", which opens the message panel once both addresses are set.
 */
public class GoodsHomeHolder {

  private final View root;
  private final TextView tvPassenger;
  private final TextView tvContact;
  private final TextView tvOrigin;
  private final TextView tvDest;
  private final TextView tvNext;

  public GoodsHomeHolder(View root, GoodsHomePresenter presenter, GoodsHomeFragment fragment) {
    this.root = root;
    tvPassenger = root.findViewById(R.id.tv_goods_passenger);
    tvContact = root.findViewById(R.id.tv_goods_contact);
    tvOrigin = root.findViewById(R.id.tv_goods_origin);
    tvDest = root.findViewById(R.id.tv_goods_dest);
    tvNext = root.findViewById(R.id.tv_goods_next);
    tvOrigin.setOnClickListener(v -> presenter.pickOrigin());
    tvDest.setOnClickListener(v -> presenter.pickDestination());
    root.findViewById(R.id.tv_goods_city).setOnClickListener(v -> fragment.showCityDialog());
    root.findViewById(R.id.tv_goods_area).setOnClickListener(v -> fragment.showAreaDialog());
    tvNext.setOnClickListener(v -> {
      if (presenter.hasAddresses()) {
        presenter.goToMessage();
      } else {
        fragment.showToast(R.string.home_goods_choose_address);
      }
    });
  }

  /**
   * "name mobile", or the not-signed-in text for null.
   */
  static String describe(View root, PassengerVO passenger) {
    if (passenger == null) {
      return root.getContext().getString(R.string.home_goods_no_passenger);
    }
    return root.getContext().getString(R.string.home_goods_person, passenger.getName(), passenger.getMobile());
  }

  static void showText(TextView view, int format, String value, int empty) {
    view.setText(value == null
        ? view.getContext().getString(empty)
        : view.getContext().getString(format, value));
  }

  public void setVisible(boolean visible) {
    root.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void showPassenger(PassengerVO passenger) {
    tvPassenger.setText(root.getContext().getString(R.string.home_goods_sender, describe(root, passenger)));
  }

  public void showPassengerContact(PassengerVO passenger) {
    tvContact.setText(root.getContext().getString(R.string.home_goods_contact, describe(root, passenger)));
  }

  public void showStartAddress(AddressVO address) {
    showText(tvOrigin, R.string.home_goods_origin, address == null ? null : address.getTitle(),
        R.string.home_goods_pick_origin);
  }

  public void showOriginLine(CarpoolLineVO line) {
    showText(tvOrigin, R.string.home_goods_origin, line == null ? null : line.getName(),
        R.string.home_goods_pick_origin);
  }

  public void showDestLine(CarpoolLineVO line) {
    showText(tvDest, R.string.home_goods_dest, line == null ? null : line.getName(),
        R.string.home_goods_pick_dest);
  }

  public void setLoading(boolean loading) {
    tvNext.setEnabled(!loading);
    tvNext.setText(loading ? R.string.home_goods_loading : R.string.home_goods_next);
  }
}
