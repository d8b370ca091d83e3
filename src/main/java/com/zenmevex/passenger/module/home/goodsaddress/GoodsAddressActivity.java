/*
 * Portrait activity hosting one GoodsAddressFragment for choosing a place. The three static
 * starters each put a different subset of extras into the Intent. onCreate reads all ten with
 * defaults and passes them to GoodsAddressFragment.newInstance, so an extra a starter leaves out
 * arrives as null, false or 0.0. Activity results are forwarded to the hosted fragment.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.PortraitActivity;
import com.zenmevex.passenger.enums.PlaceType;
import com.zenmevex.passenger.enums.ServiceType;

public class GoodsAddressActivity extends PortraitActivity {

  /**
   * Set either by onAttachFragment, which also covers a fragment the FragmentManager restores, or
   * by onCreate. onActivityResult dereferences it.
   */
  private GoodsAddressFragment fragment;

  /**
   * Origin mode: withArea goes into IS_ORIGIN_AREA. No center is put, so onCreate reads 0.0 for
   * both CENTER_LAT and CENTER_LNG.
   */
  public static void startForOrigin(Context context, PlaceType placeType, ServiceType serviceType, boolean withArea, boolean cityClose) {
    Intent intent = new Intent(context, GoodsAddressActivity.class);
    intent.putExtra("ADDRESS_TYPE", placeType);
    intent.putExtra("CAR_TYPE", serviceType);
    intent.putExtra("IS_ORIGIN_AREA", withArea);
    intent.putExtra("IS_CITY_CLOSE", cityClose);
    context.startActivity(intent);
  }

  /**
   * Destination mode: withArea goes into IS_DEST_AREA. IS_CITY_CLOSE is not put, so onCreate reads
   * false for it.
   */
  public static void startForDest(Context context, PlaceType placeType, ServiceType serviceType, boolean withArea){
    Intent intent = new Intent(context, GoodsAddressActivity.class);
    intent.putExtra("ADDRESS_TYPE", placeType);
    intent.putExtra("CAR_TYPE", serviceType);
    intent.putExtra("IS_DEST_AREA", withArea);
    context.startActivity(intent);
  }

  /**
   * Center mode: no CAR_TYPE is put, so onCreate passes a null ServiceType. Coordinates such as
   * lat 31.2 and lng 121.5 reach newInstance unchanged.
   */
  public static void startWithCenter(Context context, PlaceType placeType, double lat, double lng, boolean cityClose) {
    Intent intent = new Intent(context, GoodsAddressActivity.class);
    intent.putExtra("ADDRESS_TYPE", placeType);
    intent.putExtra("CENTER_LAT", lat);
    intent.putExtra("CENTER_LNG", lng);
    intent.putExtra("IS_CITY_CLOSE", cityClose);
    context.startActivity(intent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    fragment.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    // Keeps the reference whenever a GoodsAddressFragment attaches. On recreation the restored
    // fragment attaches during super.onCreate, before the null check in onCreate runs.
    if (fragment instanceof GoodsAddressFragment) {
      this.fragment = (GoodsAddressFragment) fragment;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_goods_address);
    // A fragment is created and added only when none has attached, so a restored fragment is not
    // covered by a second copy.
    if (fragment == null) {
      // DEFAULT_CITY, KEY_LIMIT_CITY and KEY_TARGET_SITE_UUID are read, but none of the three
      // starters puts them, so with those starters they arrive as null.
      fragment = GoodsAddressFragment.newInstance((PlaceType) getIntent().getSerializableExtra("ADDRESS_TYPE"),
          (ServiceType) getIntent().getSerializableExtra("CAR_TYPE"), getIntent().getStringExtra("DEFAULT_CITY"),
          getIntent().getStringExtra("KEY_LIMIT_CITY"), getIntent().getStringExtra("KEY_TARGET_SITE_UUID"),
          getIntent().getBooleanExtra("IS_CITY_CLOSE", false), getIntent().getBooleanExtra("IS_ORIGIN_AREA", false),
          getIntent().getBooleanExtra("IS_DEST_AREA", false), getIntent().getDoubleExtra("CENTER_LAT", 0.0),
          getIntent().getDoubleExtra("CENTER_LNG", 0.0));
      addFragment(R.id.fragment_container, fragment);
    }
  }
}
