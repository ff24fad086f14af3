package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import cn.garlatec.xpg.modules.ui.activity.ShareActivity;
import cn.garlatec.xpg.modules.ui.fragment.PersonFragment;

import java.util.Map;

/**
 * Route table in the form that the ARouter compiler writes; the app hands it over at start. */
public class ARouter$$Group$$person implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/person/home", RouteMeta.build(RouteType.FRAGMENT, PersonFragment.class, "/person/home", "person", null, -1, -2147483648));
    atlas.put("/person/share", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/person/share", "person", null, -1, -2147483648));
  }
}
