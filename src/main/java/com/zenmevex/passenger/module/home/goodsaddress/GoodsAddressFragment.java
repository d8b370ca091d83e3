/*
 * Confirm turns the typed text into an AddressVO and stores it on the app component's
 * LocationManager as the origin or the destination; nothing is passed back to the caller as a
 * result. The arguments carry the place type as a destination flag, plus the centre; the other
 * factory parameters are not stored.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.enums.PlaceType;
import com.zenmevex.passenger.enums.ServiceType;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.repository.location.LocationManager;

/**
 * The address picker: the place type's title, an address field and confirm. The address lies at
 * the given centre (0, 0 for none), else at the current location, and goes to LocationManager as
 * the origin or the destination; then the screen closes.
 */
public class GoodsAddressFragment extends Fragment {

  public static GoodsAddressFragment newInstance(PlaceType placeType, ServiceType serviceType,
      String defaultCity, String limitCity, String targetSiteUuid, boolean cityClose,
      boolean originArea, boolean destArea, double centerLat, double centerLng) {
    Bundle args = new Bundle();
    // Only these three values reach the fragment; onCreateView and the confirm listener read them
    // back from the arguments.
    args.putBoolean("IS_DEST", placeType == PlaceType.DESTINATION);
    args.putDouble("CENTER_LAT", centerLat);
    args.putDouble("CENTER_LNG", centerLng);
    GoodsAddressFragment fragment = new GoodsAddressFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_goods_address, container, false);
    boolean destination = requireArguments().getBoolean("IS_DEST");
    ((TextView) root.findViewById(R.id.tv_address_title)).setText(
        destination ? R.string.home_goods_pick_dest : R.string.home_goods_pick_origin);
    TextView etAddress = root.findViewById(R.id.et_address);
    root.findViewById(R.id.tv_address_confirm).setOnClickListener(v -> {
      String text = etAddress.getText().toString().trim();
      // Blank or whitespace-only text is ignored and the screen stays open.
      if (text.isEmpty()) {
        return;
      }
      LocationManager locationManager = Application.getComponent().getLocationManager();
      LatLng center = new LatLng(requireArguments().getDouble("CENTER_LAT"), requireArguments().getDouble("CENTER_LNG"));
      // Only an exact 0, 0 counts as no centre: (0, 12.5) is kept as given. If no current location
      // is known either, the address is saved at 0, 0.
      if (center.latitude == 0 && center.longitude == 0 && locationManager.getCurrentLatLng() != null) {
        center = locationManager.getCurrentLatLng();
      }
      // The text is passed as both of the first two fields, and the city code is read from the
      // component's order repo at confirm time.
      AddressVO address = new AddressVO(text, text, center.latitude, center.longitude,
          Application.getComponent().getOrderRepo().getCityCode());
      if (destination) {
        locationManager.setDestination(address);
      } else {
        locationManager.setOrigin(address);
      }
      // Finishing right after storing closes the whole hosting activity, not just this fragment.
      requireActivity().finish();
    });
    return root;
  }
}
