/*
 * Maps service interface names to the provider routes that implement them, so a lookup by type
 * finds the same RouteMeta as the service group's lookup by path. Each key is a fully qualified
 * interface name written as a string, and it must match that interface's real name exactly.
 */
package com.alibaba.android.arouter.routes;

import cn.garlatec.xpg.modules.common.ext.JsonServiceImpl;
import cn.garlatec.xpg.modules.common.service.VideoCollectionServiceImpl;
import cn.garlatec.xpg.modules.common.service.VideoWatchServiceImpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Route table in the form that the ARouter compiler writes; the app hands it over at start. */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The library's SerializationService interface is served by the app's JsonServiceImpl, at the
    // same /service/json path that the service group registers.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
    providers.put("cn.garlatec.xpg.modules.common.service.VideoCollectionService", RouteMeta.build(RouteType.PROVIDER, VideoCollectionServiceImpl.class, "/service/collection", "service", null, -1, -2147483648));
    providers.put("cn.garlatec.xpg.modules.common.service.VideoWatchService", RouteMeta.build(RouteType.PROVIDER, VideoWatchServiceImpl.class, "/service/watch", "service", null, -1, -2147483648));
  }
}
