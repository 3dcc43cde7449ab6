/*
 * Discards any Throwable and yields Unit, and unlockInBackground passes it to onErrorReturn.
 */
package app.material.edit.task

import io.reactivex.functions.Function

object LoadErrorSwallower : Function<Throwable, Unit> {
    override fun apply(t: Throwable) {
        swallowError(t)
    }

    fun swallowError(error: Throwable) {
        // 忽略异常
    }
}
