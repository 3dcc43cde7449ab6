/*
 * Registers the two activity routes of the web group into the shared route map: /web/exweb opens
 * ExternalWebViewActivity and /web/interweb opens InternalWebViewActivity.
 */
package com.alibaba.android.arouter.routes;

import com.ai.nuwa.webview.ExternalWebViewActivity;
import com.ai.nuwa.webview.InternalWebViewActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only url is declared as a parameter here.
    atlas.put("/web/exweb", RouteMeta.build(RouteType.ACTIVITY, ExternalWebViewActivity.class, "/web/exweb", "web", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
    // Declares title and url; a different path key, so this put does not overwrite the exweb
    // entry.
    atlas.put("/web/interweb", RouteMeta.build(RouteType.ACTIVITY, InternalWebViewActivity.class, "/web/interweb", "web", new java.util.HashMap<String, Integer>(){{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
