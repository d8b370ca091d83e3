package com.zenmevex.passenger.module.detail;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.CouponEntity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.passenger.repository.location.LocationManager;
import com.zenmevex.passenger.repository.order.OrderService;
import com.zenmevex.utils.RxSchedulers;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * What the express and goods detail screens share: the order's coupons, the locate button and
 * the plain text of their lists.
 */
public final class DetailSupport {

    private DetailSupport() {
    }

    /**
     * The order's coupons, delivered on the main thread. The server's list goes through
     * listProcessor, which cleans it in place, before the coupons are made.
     */
    @SuppressWarnings("unchecked")
    public static Observable<List<CouponVO>> coupons(OrderService orderService, String orderUuid, Func1 listProcessor) {
        return orderService.getCoupons(orderUuid)
                .map(list -> (List<CouponEntity>) listProcessor.call(list))
                .flatMapIterable(list -> list)
                .map(CouponVO::createFrom)
                .toList()
                .compose(RxSchedulers.mainThread());
    }

    /**
     * Moves the map to the current location, or to the order's origin while the location is
     * unknown.
     */
    public static void locate() {
        LocationManager locationManager = Application.getComponent().getChatRepo();
        LatLng target = locationManager.getCurrentLatLng();
        AddressVO origin = locationManager.getOrigin();
        if (target == null && origin != null) {
            target = new LatLng(origin.getLat(), origin.getLng());
        }
        if (target != null) {
            locationManager.moveTo(target);
        }
    }

    public static String adTitles(List<AdFixedVO> ads) {
        StringBuilder text = new StringBuilder();
        for (AdFixedVO ad : ads) {
            text.append(ad.getTitle()).append('\n');
        }
        return text.toString().trim();
    }

    public static String tagNames(List<TagVO> tags) {
        StringBuilder text = new StringBuilder();
        for (TagVO tag : tags) {
            text.append(tag.getTagName()).append(' ');
        }
        return text.toString().trim();
    }
}
