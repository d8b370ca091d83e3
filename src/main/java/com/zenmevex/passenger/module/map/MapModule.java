/*
 * Holds the MapView given at construction and hands it to the view provider.
 */
package com.zenmevex.passenger.module.map;

public class MapModule {

    private MapView mView;

    public MapModule(MapView view) {
        this.mView = view;
    }

    MapView provideView() {
        return mView;
    }
}
