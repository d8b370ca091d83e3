/*
 * Static helpers for the express and goods detail screens; the class holds no state and cannot be
 * instantiated. The order uuid travels into each detail fragment through its arguments and is read
 * back in onAttach for the presenter, coupon entities from the order service reach the express
 * presenter as view objects on the main thread, the map is recentred through the shared
 * LocationManager, and lists become the multi-line text the fragments write into their info line.
 */
package com.zenmevex.passenger.module.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.CouponEntity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.utils.RxSchedulers;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * What the express and goods detail screens share.
 */
public final class DetailSupport {
    public static final String ORDER_UUID = "ORDER_UUID";

    private DetailSupport() {
    }

    /**
     * Replaces any earlier arguments with a new bundle that holds only the uuid, and returns the
     * same fragment so newInstance can chain the call.
     */
    public static <T extends Fragment> T withOrder(T fragment, String orderUuid) {
        Bundle args = new Bundle();
        args.putString(ORDER_UUID, orderUuid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order's coupons on the main thread, the server's list first cleaned in place by listProcessor.
     */
    @SuppressWarnings("unchecked")
    public static Observable<List<CouponVO>> coupons(OrderService orderService, String orderUuid, Func1 listProcessor) {
        // The raw listProcessor's result is cast back to a coupon entity list, so it must return
        // one; the entries are then flattened and gathered again by toList into a single list,
        // which is empty when nothing is left.
        return orderService.getCoupons(orderUuid)
                .map(list -> (List<CouponEntity>) listProcessor.call(list))
                .flatMapIterable(list -> list)
                .map(CouponVO::createFrom)
                .toList()
                .compose(RxSchedulers.mainThread());
    }

    /**
     * Moves the map to the current location, or to the order's origin while it is unknown.
     */
    public static void locate() {
        LocationManager locationManager = Application.getComponent().getLocationManager();
        AddressVO origin = locationManager.getOrigin();
        LatLng target = locationManager.getCurrentLatLng();
        // Example: with no current fix but a known origin, the map moves to the origin's latitude
        // and longitude; with neither known, the map stays put.
        if (target == null && origin != null) {
            target = new LatLng(origin.getLat(), origin.getLng());
        }
        if (target != null) {
            locationManager.moveTo(target);
        }
    }

    public static <T> String join(List<T> items, Func1<T, String> text) {
        StringBuilder out = new StringBuilder();
        for (T item : items) {
            out.append(text.call(item)).append('\n');
        }
        // Each item's text is followed by a newline and trim removes the last one: items a and b
        // give "a\nb", and an empty list gives "". trim also strips leading spaces from the first
        // text, and a null text is appended as "null".
        return out.toString().trim();
    }
}
