/*
 * Declares the single entry point that fills a MapFragment's dependencies.
 */
package com.zenmevex.passenger.module.map;

public interface MapComponent {

    void inject(MapFragment mapFragment);
}
