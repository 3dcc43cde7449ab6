/*
 * Maps any Throwable to Unit and discards it, for RxJava error-replacing operators.
 */
package app.material.edit.task

import io.reactivex.functions.Function

object ErrorSwallowFunction : Function<Throwable, Unit> {
    override fun apply(t: Throwable) {
        swallowError(t)
    }

    fun swallowError(error: Throwable) {
        // 忽略异常
    }
}
