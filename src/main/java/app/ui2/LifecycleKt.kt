package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Collects the receiver flow in the [LifecycleOwner]'s lifecycle scope each time the lifecycle
 * reaches [state], cancelling the collection whenever the lifecycle falls below [state].
 *
 * @param lifecycleOwner The [LifecycleOwner] whose `lifecycle` is used to repeat work on the flow.
 * @param state [Lifecycle.State] in which the flow is collected; must not be INITIALIZED.
 */
fun <T> Flow<T>.launchInRepeatOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED
) =
    lifecycleOwner.lifecycleScope.launch {
        val lifecycle = lifecycleOwner.lifecycle
        // This is checked inside the coroutine, so the exception is raised in lifecycleScope, not
        // at the call site.
        if (state == Lifecycle.State.INITIALIZED) {
            throw IllegalArgumentException(kotlin.text.buildString {
                append("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
            })
        }
        // An already destroyed owner collects nothing, and the job ends at once.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // This suspends until DESTROYED and restarts collection each time the lifecycle
            // reaches state again.
            lifecycle.repeatOnLifecycle(state) {
                collect()
            }
        }
    }
