package com.alibaba.android.arouter.facade;

import com.alibaba.android.arouter.facade.model.RouteMeta;

/** Stand-in for arouter-api's Postcard (arouter-api needs the old support library, which no registry serves). */
public final class Postcard extends RouteMeta {

    public Postcard(String path, String group) {
        setPath(path);
        setGroup(group);
    }

    public Object navigation() {
        try {
            return getDestination() == null ? null : getDestination().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getPath(), e);
        }
    }
}
