package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for arouter-api's ARouter (arouter-api needs the old support library, which no registry
 * serves, and finds its route tables by scanning the APK's dex, which a JVM host has none of).
 * {@code @Route} is CLASS-retained, so routes cannot be read by reflection: like ARouter, this
 * loads the group's table class com.alibaba.android.arouter.routes.ARouter$$Group$$&lt;group&gt;
 * (the group is the path's first segment) by name, the first time a path of that group is built.
 */
public final class ARouter {

    private static final String GROUP_TABLE = "com.alibaba.android.arouter.routes.ARouter$$Group$$";
    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Set<String> loadedGroups = new HashSet<>();

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        String group = path.substring(1, path.indexOf('/', 1) < 0 ? path.length() : path.indexOf('/', 1));
        Postcard postcard = new Postcard(path, group);
        RouteMeta meta = find(path, group);
        if (meta != null) {
            postcard.setDestination(meta.getDestination());
            postcard.setType(meta.getType());
        }
        return postcard;
    }

    private synchronized RouteMeta find(String path, String group) {
        if (loadedGroups.add(group)) {
            try {
                ((IRouteGroup) Class.forName(GROUP_TABLE + group).getConstructor().newInstance()).loadInto(routes);
            } catch (ClassNotFoundException e) {
                return null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load the routes of group " + group, e);
            }
        }
        return routes.get(path);
    }
}
