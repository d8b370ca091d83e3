/*
 * Factory that returns the MapModule's stored view on each get() and throws NullPointerException
 * if the module holds null.
 */
package com.zenmevex.passenger.module.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapViewProvider implements Factory<MapView> {
  private final MapModule mapModule;

  public MapViewProvider(MapModule mapModule) {
    this.mapModule = mapModule;
  }

  public static Factory<MapView> create (MapModule mapModule) {
    return new MapViewProvider(mapModule);
  }

  @Override
  public MapView get() {
    // The module's view is set only in its constructor, so every get() returns the same instance.
    return Preconditions.checkNotNull(
        mapModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
