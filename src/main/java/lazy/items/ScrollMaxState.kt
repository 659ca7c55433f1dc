/*
 * Scroll state whose maximum is read on demand from a lambda held in snapshot state, with a saver
 * that stores the index, the clamped offset and the current maximum.
 */
package lazy.items

import androidx.compose.runtime.ParcelableSnapshotMutableState
import loading.StateFactory
import saving.ListSaverFactory
import saving.StateSaver

class ScrollMaxState
internal constructor(index: Int, scrollOffset: Float, maxValue: () -> Int) :
    LazyItemState(index, scrollOffset, null) {
    @JvmField
    val maxValueState: ParcelableSnapshotMutableState<() -> Int> = StateFactory.create(maxValue)

    override fun getMaxValue(): Int = maxValueState.value()

    // Saving evaluates the lambda once, so restored state returns that fixed number; an offset of
    // 0.8 is saved as 0.5.
    companion object {
        /**
         * The default [StateSaver] implementation for [ScrollMaxState].
         */
        val SAVER: StateSaver<ScrollMaxState, *> =
            ListSaverFactory.create(
                { listOf(it.index, it.scrollOffset.coerceIn(-0.5f, 0.5f), it.getMaxValue()) },
                { ScrollMaxState(it[0] as Int, it[1] as Float, { (it[2] as Int) }) }
            )
    }
}
