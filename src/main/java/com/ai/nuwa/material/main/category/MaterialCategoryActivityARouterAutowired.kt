/*
 * ARouter injector for MaterialCategoryActivity. It looks up the serialization service, then
 * copies the intent's "name" and "type" string extras into categoryName and categoryType, which
 * stay null when those extras are absent.
 */
package com.ai.nuwa.material.main.category

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MaterialCategoryActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a MaterialCategoryActivity, or this cast throws.
        val substitute = target as MaterialCategoryActivity
        substitute.categoryName = substitute.intent.getStringExtra("name")
        substitute.categoryType = substitute.intent.getStringExtra("type")
    }
}
