/*
 * Fills MaterialEditActivity's routed fields when ARouter injects it: it looks up the
 * serialization service and copies the bi_id string extra into biId.
 */
package com.ai.nuwa.material.edit.edit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MaterialEditActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException.
        var substitute = target as MaterialEditActivity
        substitute.biId = substitute.intent.getStringExtra("bi_id")
    }
}
