package com.zenmevex.passenger.module.home.menu;

import com.zenmevex.view.admanager.AdEntity;

import java.util.List;

import rx.functions.Func1;

/**
 * Hands the ad list on as an Iterable so its items can be mapped one by one.
 */
public final class FlattenListFunction implements Func1<List<AdEntity>, Iterable<AdEntity>> {
    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final FlattenListFunction INSTANCE = new FlattenListFunction();

    private FlattenListFunction() {}

    @Override
    public Iterable<AdEntity> call(List<AdEntity> ads) {
        // Returns the same list, typed as an Iterable.
        return ads;
    }
}
