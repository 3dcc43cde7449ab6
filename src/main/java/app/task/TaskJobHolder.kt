/*
 * Holds an optional coroutine Job, and cancel() does nothing while it is null.
 */
package app.task

import kotlinx.coroutines.Job

 class TaskJobHolder() {
    var Job:Job?=null
    constructor(job: Job?) : this() {
        Job=job
    }
    fun cancel(){
        Job?.cancel();
    }
}
