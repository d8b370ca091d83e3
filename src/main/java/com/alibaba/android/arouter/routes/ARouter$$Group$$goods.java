package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenmevex.passenger.module.home.goods.GoodsHomeFragment;

import java.util.Map;

/** Route table of group "goods", by hand in the shape arouter-compiler generates (no annotation processors here). */
public class ARouter$$Group$$goods implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/goods/home", RouteMeta.build(RouteType.FRAGMENT, GoodsHomeFragment.class, "/goods/home", "goods", null, -1, -2147483648));
    }
}
