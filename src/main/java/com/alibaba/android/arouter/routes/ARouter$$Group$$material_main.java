/*
 * Adds the material_main group's one activity route, which opens MaterialCategoryActivity at
 * /material_main/category.
 */
package com.alibaba.android.arouter.routes;

import com.ai.nuwa.material.main.category.MaterialCategoryActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$material_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Two parameters, name and type, both tagged with the same type code 8; distinct keys, so
    // neither entry replaces the other.
    atlas.put("/material_main/category", RouteMeta.build(RouteType.ACTIVITY, MaterialCategoryActivity.class, "/material_main/category", "material_main", new java.util.HashMap<String, Integer>(){{put("name", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
  }
}
