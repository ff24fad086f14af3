package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import cn.garlatec.xpg.modules.ui.fragment.HallFragment;

import java.util.Map;

/**
 * Route table in the form that the ARouter compiler writes; the app hands it over at start. */
public class ARouter$$Group$$hall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/hall/home", RouteMeta.build(RouteType.FRAGMENT, HallFragment.class, "/hall/home", "hall", null, -1, -2147483648));
  }
}
