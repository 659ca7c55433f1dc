package lazy.items

import androidx.compose.foundation.lazy.layout.a_2
import androidx.compose.foundation.lazy.layout.b_2
import androidx.compose.foundation.lazy.layout.c_2
import androidx.compose.foundation.lazy.layout.i_2
import androidx.compose.runtime.Composable
import itemlayout.provide

internal class LazyItemProvider(
    @JvmField val state: LazyItemState,
    intervals: PlaceableIntervals,
    interceptors: i_2
) : b_2 {
    @JvmField
    val intervals: a_2<LazyPlaceable> = intervals

    @JvmField
    val interceptors: c_2 = interceptors

    /**
     * The number of items in this list.
     */
    override val itemCount: Int
        get() = intervals.e().size

    /**
     * Resolves the index from the key.
     */
    override fun b(key: Any): Int {
        return interceptors.b(key)
    }

    /**
     * Resolves the key from the index, falling back to the key given by the intervals.
     */
    override fun c(index: Int): Any {
        // Interceptors take precedence; the interval key is used only when they return null.
        return interceptors.c(index)
            ?: intervals.f(index)
    }

    /**
     * Renders the item with the provided [index] and [key], passing the state's holder along.
     */
    @Composable
    override fun f(
        index: Int,
        key: Any
    ) {
        provide(key, index, state.saveableStateHolder) {
            val scope = intervals.e()
            val interval = scope.intervalAt(index)
            // Converts the global index to one local to its interval, e.g. index 7 in an interval
            // starting at 5 gives 2.
            val localIntervalIndex = index - interval.startIndex
            (interval.value.content).invoke(MapTypeHolder, localIntervalIndex)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false

        // Equality looks only at intervals; state and interceptors are ignored.
        return (intervals == other.intervals)
    }

    override fun hashCode(): Int {
        // Hashes the same field equals compares, keeping the two consistent.
        return intervals.hashCode()
    }
}
