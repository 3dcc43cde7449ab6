/*
 * Records a finished share unlock by clearing unlockInProgress and storing true under the per-biId
 * key that markShareUnlockFlag reads.
 */
package app.material.edit.task

import com.ai.nuwa.common.api.bean.MaterialItem
import c.k.b.util.Prefs
import java.util.concurrent.Callable

class ShareUnlockTask : Callable<Unit> {
    /**
     * Both lateinit fields must be assigned before call().
     */
    lateinit var viewModel: LocalVideoEditViewModel

    lateinit var materialItem: MaterialItem

    override fun call() {
        viewModel.unlockInProgress = false
        Prefs.putBooleanByKey("material_share_unlock3_${materialItem.biId}", true)
    }
}
