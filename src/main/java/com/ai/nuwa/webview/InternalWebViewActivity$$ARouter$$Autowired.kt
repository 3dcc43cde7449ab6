/*
 * Copies the "url" and "title" string extras from an InternalWebViewActivity's launching intent
 * into its fields when the router injects it. A field stays null when its extra is absent.
 */
package com.ai.nuwa.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InternalWebViewActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as InternalWebViewActivity
        substitute.url = substitute.getIntent().getStringExtra("url")
        substitute.title = substitute.getIntent().getStringExtra("title")
    }

}
