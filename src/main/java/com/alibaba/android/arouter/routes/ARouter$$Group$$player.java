/*
 * Registers the five routes of the player group with ARouter. loadInto puts each path into the
 * shared atlas map, keyed by that path and mapped to the activity class it starts. A path here
 * must match the one that callers navigate with, or the lookup misses.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import cn.garlatec.xpg.modules.ui.activity.PlayerOnlineActivity;
import cn.garlatec.xpg.modules.ui.activity.PlayerProjectionActivity;
import cn.garlatec.xpg.modules.ui.activity.PlayerStoreActivity;
import cn.garlatec.xpg.modules.ui.activity.VideoCollectionRecordActivity;
import cn.garlatec.xpg.modules.ui.activity.VideoWatchRecordActivity;

import java.util.Map;

/**
 * Route table in the form that the ARouter compiler writes; the app hands it over at start. */
public class ARouter$$Group$$player implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry repeats its path as the map key and inside RouteMeta, and its group name, player,
    // matches the path's first segment. A put with a key that is already present replaces the
    // earlier entry.
    atlas.put("/player/collection", RouteMeta.build(RouteType.ACTIVITY, VideoCollectionRecordActivity.class, "/player/collection", "player", null, -1, -2147483648));
    atlas.put("/player/online", RouteMeta.build(RouteType.ACTIVITY, PlayerOnlineActivity.class, "/player/online", "player", null, -1, -2147483648));
    atlas.put("/player/projection", RouteMeta.build(RouteType.ACTIVITY, PlayerProjectionActivity.class, "/player/projection", "player", null, -1, -2147483648));
    atlas.put("/player/store", RouteMeta.build(RouteType.ACTIVITY, PlayerStoreActivity.class, "/player/store", "player", null, -1, -2147483648));
    atlas.put("/player/watch", RouteMeta.build(RouteType.ACTIVITY, VideoWatchRecordActivity.class, "/player/watch", "player", null, -1, -2147483648));
  }
}
