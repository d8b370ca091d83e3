package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

/**
 * Stand-in for arouter-api's IRouteGroup (arouter-api needs the old support library, which no
 * registry serves): a group's route table, which arouter-compiler would generate as
 * com.alibaba.android.arouter.routes.ARouter$$Group$$&lt;group&gt;.
 */
public interface IRouteGroup {

    void loadInto(Map<String, RouteMeta> atlas);
}
