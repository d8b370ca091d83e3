package com.alibaba.android.arouter.facade;

import com.alibaba.android.arouter.facade.model.RouteMeta;

/**
 * Stand-in for arouter-api's Postcard (arouter-api needs the old support library, which no
 * registry serves). navigation() makes a new instance of the routed class, null for an unknown
 * path, as ARouter does for fragments and providers.
 */
public final class Postcard extends RouteMeta {

    public Postcard(String path, String group) {
        setPath(path);
        setGroup(group);
    }

    public Object navigation() {
        Class<?> destination = getDestination();
        if (destination == null) {
            return null;
        }
        try {
            return destination.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + destination.getName() + " for " + getPath(), e);
        }
    }
}
