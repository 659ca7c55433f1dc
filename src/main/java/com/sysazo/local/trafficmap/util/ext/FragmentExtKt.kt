/*
 * Wraps Navigation component calls for fragments: moving to destinations, popping the back stack,
 * and passing results between destinations through each back stack entry's SavedStateHandle.
 * setPreviousNavResult writes a value onto the nearest earlier non-graph entry. The two observe
 * functions read it from the caller's current entry and clear it after delivery, so it fires once.
 * Both tie their observers to the fragment's view lifecycle, so they must be called while the view
 * exists.
 */
package com.sysazo.local.trafficmap.util.ext

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ui2.findNavController

private val Fragment.navController: NavController
    get() = kotlin.runCatching {
        findNavController()
    }.onFailure { exception ->
        if (exception is IllegalStateException) {
            Log.e("NavController", "did not find navController on Fragment")
        }
    }.getOrThrow()

fun Fragment.navigate(directions: NavDirections) {
    // Any exception, including one from the navController lookup, is caught and dropped, so a
    // failed navigation returns normally.
    kotlin.runCatching {
        navController.navigate(directions.actionId, directions.arguments, null)
    }
}

fun Fragment.navigate(
    resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null) {
    val activity = requireActivity()
    activity.findNavController().navigate(resId, args, navOptions)
}

fun Fragment.popBackStackInternal(
    destId: Int? = null,
    inclusive: Boolean = false
): Boolean {
    // Without a destination id only the top entry is popped; false means nothing was popped.
    return if (destId == null) {
        navController.popBackStack()
    } else {
        navController.popBackStack(destId, inclusive)
    }
}

fun <T : Any?> Fragment.observeNavResultChanged(
    key: String? = null,
    onChanged: (T) -> Unit
) {
    // A null key becomes the empty string, so all keyless callers share one slot.
    val resultKey = key.orEmpty()
    val navControllerBackObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<T>(resultKey)
        }
    }

    val handle = findNavController().currentBackStackEntry?.savedStateHandle
    if (handle != null) {
        handle.getLiveData<T>(resultKey).observe(this@observeNavResultChanged.viewLifecycleOwner, Observer { value ->
            if (value != null) {
                // The value is cleared before the callback so re-observing after a view recreate
                // does not deliver the same result again; null values are ignored.
                handle.set<T>(resultKey, null)
                onChanged(value)
            }
        })
    }

    this.viewLifecycleOwner.lifecycle.addObserver(navControllerBackObserver)
}

fun <T : Any?> Fragment.observeNavResultFromDialog(
    key: String? = null,
    onChanged: (T) -> Unit
) {
    val resultKey = key.orEmpty()
    val currentBackStack = navController.currentBackStackEntry ?: return
    val observers = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Checked on every resume of the captured entry, such as when a dialog above it
            // closes; a stored null returns early and stays in place.
            if (event == Lifecycle.Event.ON_RESUME) {
                val handle = currentBackStack.savedStateHandle
                if (handle.contains(resultKey)) {
                    val value = handle.get<T>(resultKey) ?: return
                    onChanged(value)
                    handle.set<T>(resultKey, null)
                }
            }
        }
    }
    currentBackStack.lifecycle.addObserver(observers)
    val navControllerBackObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                currentBackStack.lifecycle.removeObserver(observers)
            }
        }
    }
    viewLifecycleOwner.lifecycle.addObserver(navControllerBackObserver)
}

fun <T : Any?> Fragment.setPreviousNavResult(
    key: String,
    value: T
) {
    // The reversed stack starts with the current entry, which is skipped. With [graph, A, B], B is
    // skipped and A receives the value; with [graph, B] only a graph remains, so nothing is set.
    val iterator = navController.currentBackStack.value.asReversed().iterator()
    if (iterator.hasNext()) {
        iterator.next()
    }

    var previousBackStack: NavBackStackEntry? = null
    if(iterator.hasNext()) {
        previousBackStack = iterator.next()
    }

    // Skip graph entries to reach the previous destination
    while (previousBackStack != null && previousBackStack.destination is NavGraph) {
        previousBackStack = if(iterator.hasNext()) iterator.next() else null
    }

    previousBackStack?.savedStateHandle?.set(key, value)
}
