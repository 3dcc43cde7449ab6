/*
 * Root index for the materialmain module, mapping the group name material_main to the class that
 * registers that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$materialmain implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Key matches the group string in the group class's entries.
    routes.put("material_main", ARouter$$Group$$material_main.class);
  }
}
