/*
 * Fills the route table for the material_edit group with one activity route, which opens
 * MaterialEditActivity at /material_edit/edit.
 */
package com.alibaba.android.arouter.routes;

import com.ai.nuwa.material.edit.edit.MaterialEditActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$material_edit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap names bi_id as this route's only parameter, tagged with type code 8.
    atlas.put("/material_edit/edit", RouteMeta.build(RouteType.ACTIVITY, MaterialEditActivity.class, "/material_edit/edit", "material_edit", new java.util.HashMap<String, Integer>(){{put("bi_id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
