package app.rainfall2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.map.res.DrawableResources
import app.map2.RainfallSeekbarViewModel
import app.nodes.NodeUpdater

/**
 * One dot of the time slider; its width and image depend on the kind of time label.
 */
class SliderDotsContent(val dots: List<RainfallSeekbarViewModel.TimeLabel>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // Bits 0x6 hold p1's change state. When they are 0 the state is computed here: 4 means
        // changed, 2 means unchanged.
        val scopeFlags = if ((p4 and 6) == 0) (if (p3.changed(p1)) 4 else 2) or p4 else p4
        // Bits 0x30 hold the same state for the index: 32 means changed, 16 means unchanged.
        val dirty = if ((p4 and 0x30) == 0) scopeFlags or (if (p3.changed(p2)) 32 else 16) else scopeFlags
        // Skips only when the masked bits equal 146 (0x92), which means both arguments are marked
        // unchanged, and the composer allows skipping.
        if ((dirty and 0x93) == 146 && p3.skipping) {
            p3.skipToGroupEnd()
        } else {
            // p2 must be a valid index into dots, or this throws.
            val dot = dots[p2]
            val isCurrent = dot is RainfallSeekbarViewModel.TimeLabel.CurrentLabel
            val size: Dp
            // Each label kind has its own width: current, hidden and hours dots. Any other kind
            // throws below, before a node is opened.
            if (isCurrent) {
                size = CurrentDotSize
            } else if (dot is RainfallSeekbarViewModel.TimeLabel.HiddenLabel) {
                size = SmallDotSize
            } else {
                if (dot is RainfallSeekbarViewModel.TimeLabel.HoursDotLabel) {
                    size = MiddleDotSize
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            val modifier = Modifier.width(size).fillMaxHeight()

            // Centered box node holding the dot image
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val compositeKeyHash = p3.compoundKeyHash
            val localMap = p3.currentCompositionLocalMap
            val materialized = p3.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Creating a node needs a real applier. Otherwise invalidApplier reports the error and
            // the throw ends the call.
            if (p3.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            p3.startReusableNode()
            // A new node is created only on first insertion. Later compositions reuse the existing
            // node.
            if (p3.inserting) {
                p3.createNode(factory)
            } else {
                p3.useNode()
            }
            Updater.set(p3, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(p3, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids redundant updates.
            if (p3.inserting || p3.rememberedValue() != compositeKeyHash) {
                NodeUpdater.setCompositeKeyHash(compositeKeyHash, p3, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(p3, materialized, ComposeUiNode.SetModifier)

            if (isCurrent) {
                p3.startReplaceableGroup(-1791771026)
                Image(
                    painterResource(DrawableResources.ic_rainfall_slider_current_dot, p3, 0),
                    "",
                    Modifier, null, null, 0.0f, null, p3, 440, 120
                )
                p3.endReplaceableGroup()
            } else if (dot is RainfallSeekbarViewModel.TimeLabel.HiddenLabel) {
                p3.startReplaceableGroup(-1791770694)
                Image(
                    painterResource(DrawableResources.ic_rainfall_slider_small_dot, p3, 0),
                    "",
                    Modifier, null, null, 0.0f, null, p3, 440, 120
                )
                p3.endReplaceableGroup()
            } else if (dot is RainfallSeekbarViewModel.TimeLabel.HoursDotLabel) {
                p3.startReplaceableGroup(-1791770355)
                Image(
                    painterResource(DrawableResources.ic_rainfall_slider_middle_dot, p3, 0),
                    "",
                    Modifier, null, null, 0.0f, null, p3, 440, 120
                )
                p3.endReplaceableGroup()
            } else {
                // The size step has already thrown for any other label kind. The empty group keeps
                // the group structure balanced.
                p3.startReplaceableGroup(-1791770054)
                p3.endReplaceableGroup()
            }
            // Closes the node opened by startReusableNode. Every branch above must leave its
            // groups balanced.
            p3.endNode()
        }
    }
}
