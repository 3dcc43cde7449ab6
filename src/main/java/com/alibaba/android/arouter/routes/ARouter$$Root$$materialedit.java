/*
 * Root index for the materialedit module, mapping the group name material_edit to the class whose
 * loadInto fills that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$materialedit implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key must equal the group string used in that class's RouteMeta entries.
    routes.put("material_edit", ARouter$$Group$$material_edit.class);
  }
}
