package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for arouter-api's ARouter (it needs the old support library, which no registry serves, and scans dex for its
 * route tables): loads the group's table class ARouter$$Group$$&lt;first path segment&gt; by name.
 */
public final class ARouter {

    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Set<String> loadedGroups = new HashSet<>();

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public synchronized Postcard build(String path) {
        int end = path.indexOf('/', 1);
        String group = path.substring(1, end < 0 ? path.length() : end);
        if (loadedGroups.add(group)) {
            try {
                ((IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group)
                        .getConstructor().newInstance()).loadInto(routes);
            } catch (ClassNotFoundException ignored) {
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(group, e);
            }
        }
        Postcard postcard = new Postcard(path, group);
        RouteMeta meta = routes.get(path);
        if (meta != null) {
            postcard.setDestination(meta.getDestination());
            postcard.setType(meta.getType());
        }
        return postcard;
    }
}
