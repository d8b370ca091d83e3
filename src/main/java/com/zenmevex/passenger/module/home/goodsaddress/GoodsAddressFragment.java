package com.zenmevex.passenger.module.home.goodsaddress;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.enums.PlaceType;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.repository.location.LocationManager;

/**
 * The address picker: the place type's title, an address field and confirm. The address is
 * placed at the given centre, or at the current location when no centre was given, and handed
 * to LocationManager as the origin or the destination; then the screen closes.
 */
public class GoodsAddressFragment extends Fragment {

  private static final String ADDRESS_TYPE = "ADDRESS_TYPE";
  private static final String CAR_TYPE = "CAR_TYPE";
  private static final String DEFAULT_CITY = "DEFAULT_CITY";
  private static final String KEY_LIMIT_CITY = "KEY_LIMIT_CITY";
  private static final String KEY_TARGET_SITE_UUID = "KEY_TARGET_SITE_UUID";
  private static final String IS_CITY_CLOSE = "IS_CITY_CLOSE";
  private static final String IS_ORIGIN_AREA = "IS_ORIGIN_AREA";
  private static final String IS_DEST_AREA = "IS_DEST_AREA";
  private static final String CENTER_LAT = "CENTER_LAT";
  private static final String CENTER_LNG = "CENTER_LNG";

  private EditText etAddress;

  public static GoodsAddressFragment newInstance(PlaceType placeType, ServiceType serviceType,
      String defaultCity, String limitCity, String targetSiteUuid, boolean cityClose,
      boolean originArea, boolean destArea, double centerLat, double centerLng) {
    Bundle args = new Bundle();
    args.putSerializable(ADDRESS_TYPE, placeType);
    args.putSerializable(CAR_TYPE, serviceType);
    args.putString(DEFAULT_CITY, defaultCity);
    args.putString(KEY_LIMIT_CITY, limitCity);
    args.putString(KEY_TARGET_SITE_UUID, targetSiteUuid);
    args.putBoolean(IS_CITY_CLOSE, cityClose);
    args.putBoolean(IS_ORIGIN_AREA, originArea);
    args.putBoolean(IS_DEST_AREA, destArea);
    args.putDouble(CENTER_LAT, centerLat);
    args.putDouble(CENTER_LNG, centerLng);
    GoodsAddressFragment fragment = new GoodsAddressFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private boolean isDestination() {
    return requireArguments().getSerializable(ADDRESS_TYPE) == PlaceType.DESTINATION;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_goods_address, container, false);
    ((TextView) root.findViewById(R.id.tv_address_title)).setText(
        isDestination() ? R.string.home_address_dest_title : R.string.home_address_origin_title);
    etAddress = root.findViewById(R.id.et_address);
    root.findViewById(R.id.tv_address_confirm).setOnClickListener(v -> confirm());
    return root;
  }

  /**
   * A centre of 0.0, 0.0 means none was given.
   */
  private LatLng center(LocationManager locationManager) {
    double lat = requireArguments().getDouble(CENTER_LAT);
    double lng = requireArguments().getDouble(CENTER_LNG);
    if (lat != 0.0 || lng != 0.0) {
      return new LatLng(lat, lng);
    }
    return locationManager.getCurrentLatLng();
  }

  private String cityCode() {
    String city = requireArguments().getString(DEFAULT_CITY);
    return city != null ? city : Application.getComponent().getOrderRepo().getCityCode();
  }

  private void confirm() {
    String text = etAddress.getText().toString().trim();
    if (TextUtils.isEmpty(text)) {
      Toast.makeText(getContext(), R.string.home_address_empty, Toast.LENGTH_SHORT).show();
      return;
    }
    LocationManager locationManager = Application.getComponent().getChatRepo();
    LatLng center = center(locationManager);
    AddressVO address = new AddressVO(text, text,
        center == null ? 0.0 : center.latitude, center == null ? 0.0 : center.longitude,
        cityCode());
    if (isDestination()) {
      locationManager.setDestination(address);
    } else {
      locationManager.setOrigin(address);
    }
    requireActivity().finish();
  }
}
