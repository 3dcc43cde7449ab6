package com.ai.nuwa.app

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$web`

/**
 * Registers the route tables by hand: ARouter finds them by scanning dex files, which a JVM run
 * doesn't have. ARouter's own group (autowired and interceptor services) goes in before init,
 * because init fetches the interceptor service right away.
 */
fun registerRoutes(app: Application) {
    LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
    ARouter.init(app)
    ARouter.getInstance().addRouteGroup(`ARouter$$Group$$web`())
}
