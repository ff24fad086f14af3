package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route table in the form that the ARouter compiler writes; the app hands it over at start. */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("download", ARouter$$Group$$download.class);
    routes.put("hall", ARouter$$Group$$hall.class);
    routes.put("person", ARouter$$Group$$person.class);
    routes.put("player", ARouter$$Group$$player.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("warehouse", ARouter$$Group$$warehouse.class);
  }
}
