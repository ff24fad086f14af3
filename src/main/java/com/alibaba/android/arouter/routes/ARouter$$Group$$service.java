/*
 * Registers three provider services under the service group. Each path maps to a RouteMeta of type
 * PROVIDER that names the implementing class, so a lookup by path yields that class. The providers
 * table registers the same three classes again, keyed there by interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import cn.garlatec.xpg.modules.common.ext.JsonServiceImpl;
import cn.garlatec.xpg.modules.common.service.VideoCollectionServiceImpl;
import cn.garlatec.xpg.modules.common.service.VideoWatchServiceImpl;

import java.util.Map;

/**
 * Route table in the form that the ARouter compiler writes; the app hands it over at start. */
public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/collection", RouteMeta.build(RouteType.PROVIDER, VideoCollectionServiceImpl.class, "/service/collection", "service", null, -1, -2147483648));
    // This is the JSON service's path, and it is the same path that the providers table maps to
    // SerializationService.
    atlas.put("/service/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
    atlas.put("/service/watch", RouteMeta.build(RouteType.PROVIDER, VideoWatchServiceImpl.class, "/service/watch", "service", null, -1, -2147483648));
  }
}
