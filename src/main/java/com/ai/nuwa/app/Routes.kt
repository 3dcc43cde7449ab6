package com.ai.nuwa.app

import android.app.Application
import android.content.Context
import app.util.Router
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$material_camera`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$material_edit`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$material_main`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$web`

/**
 * Registers the route tables by hand: ARouter finds them by scanning dex files, which a JVM run
 * doesn't have. ARouter's own group (autowired and interceptor services) goes in before init,
 * because init fetches the interceptor service right away. Last comes the fallback for routes no
 * table has, which ARouter looks up as a provider; providers can only be added the way ARouter's
 * build plugin adds them (LogisticsCenter.register).
 */
fun registerRoutes(app: Application) {
    LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
    ARouter.init(app)
    ARouter.getInstance().addRouteGroup(`ARouter$$Group$$web`())
    ARouter.getInstance().addRouteGroup(`ARouter$$Group$$material_main`())
    ARouter.getInstance().addRouteGroup(`ARouter$$Group$$material_camera`())
    ARouter.getInstance().addRouteGroup(`ARouter$$Group$$material_edit`())
    ARouter.getInstance().addRouteGroup(RouteFallbackGroup())
    LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        .apply { isAccessible = true }
        .invoke(null, RouteFallbackProviders::class.java.name)
}

/**
 * A route that no table registers (e.g. the deep links' /Main/Activity/ or /Web/Features/) goes
 * where Router falls back: the internal web page, with the route's URI.
 */
class RouteFallbackService : DegradeService {
    override fun init(context: Context) {
    }

    override fun onLost(context: Context?, postcard: Postcard) {
        val target = postcard.uri?.toString() ?: "nuwa://app.example" + postcard.path
        Router.openWebFallback(context ?: postcard.context ?: return, target)
    }
}

class RouteFallbackGroup : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/app/degrade"] = RouteMeta.build(RouteType.PROVIDER, RouteFallbackService::class.java, "/app/degrade", "app", null, -1, Integer.MIN_VALUE)
    }
}

class RouteFallbackProviders : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        providers[DegradeService::class.java.name] = RouteMeta.build(RouteType.PROVIDER, RouteFallbackService::class.java, "/app/degrade", "app", null, -1, Integer.MIN_VALUE)
    }
}
