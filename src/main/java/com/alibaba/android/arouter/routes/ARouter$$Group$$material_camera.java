/*
 * Registers the only route of the material_camera group, mapping the path /material_camera/record
 * to EffectRecordActivity so a router lookup by that path can open that activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.bi.videoeditor.record.EffectRecordActivity;

import java.util.Map;

public class ARouter$$Group$$material_camera implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null parameter map, so this route declares no injectable extras.
    atlas.put("/material_camera/record", RouteMeta.build(RouteType.ACTIVITY, EffectRecordActivity.class, "/material_camera/record", "material_camera", null, -1, Integer.MIN_VALUE));
  }
}
