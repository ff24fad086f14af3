package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import cn.garlatec.xpg.modules.ui.fragment.WarehouseFragment;

import java.util.Map;

/**
 * Route table in the form that the ARouter compiler writes; the app hands it over at start. */
public class ARouter$$Group$$warehouse implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/warehouse/home", RouteMeta.build(RouteType.FRAGMENT, WarehouseFragment.class, "/warehouse/home", "warehouse", null, -1, -2147483648));
  }
}
