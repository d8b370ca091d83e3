package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

/** Stand-in for arouter-api's IRouteGroup (arouter-api needs the old support library, which no registry serves). */
public interface IRouteGroup {

    void loadInto(Map<String, RouteMeta> atlas);
}
