/*
 * Invokes the stored block on ON_DESTROY of whichever Lifecycle this observer is added to.
 */
package org.kodein.di.android.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class RegistryDestroyObserver2(
    block:      () -> Unit,
) :
LifecycleObserver
{
    private val block           = block

    // Nothing runs for earlier events such as ON_STOP.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = block.invoke()
}
