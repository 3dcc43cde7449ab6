/*
 * Wraps a function taking a CoroutineScope into a CoroutinesTask, which Java callers reach through
 * TaskFactory.
 */
@file:JvmName("TaskFactory")

package app.task

import kotlinx.coroutines.CoroutineScope
import tv.athena.util.taskexecutor.CoroutinesTask

fun <T : Any> createTask(  heavyFunction: (scope: CoroutineScope) -> T): CoroutinesTask<T> {
    return CoroutinesTask(heavyFunction);
}
