/*
 * Root index for the videoeditor module; it links the group material_camera, whose name differs
 * from the module's, to its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$videoeditor implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Lookups go by group name, so material_camera is the key here.
    routes.put("material_camera", ARouter$$Group$$material_camera.class);
  }
}
