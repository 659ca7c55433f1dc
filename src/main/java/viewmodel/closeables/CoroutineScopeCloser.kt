/*
 * Cancels the job in its coroutine context when closed, and does nothing if that context holds no
 * job.
 */
package viewmodel.closeables

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class CoroutineScopeCloser(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScope {
    override fun close() {
        coroutineContext[Job]?.cancel(null)
    }
}
