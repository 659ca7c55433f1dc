/*
 * Places every measured child of each positioned item through the placer scope, in list order,
 * then reads the completion value as the block's result. Each child's offset is built from its x,y
 * pair in the item's flat offsets array, at indices 2i and 2i+1. When the item is reversed, that
 * offset is mirrored along the item's axis. It is then combined with the item's spacing and placed
 * with the vertical or horizontal call.
 */
package lazy.items

import layout.MeshFactory
import loading.PrimitiveType
import offsets.OffsetArithmetic
import offsets.OffsetPacking

internal class ItemPlacementAction(
    items: ArrayList<PositionedItem>,
    @JvmField val completion: PrimitiveType<Unit>
) : (MeshFactory.Placer) -> Unit {
    @JvmField
    val items: List<PositionedItem> = items

    override fun invoke(scope: MeshFactory.Placer) = with(scope) {
        for (itemIndex in items.indices) {
            val item = items[itemIndex]
            // Int.MIN_VALUE marks an item whose position was never set, and placing such an item
            // throws IllegalArgumentException.
            if (item.position == Int.MIN_VALUE) {
                throw IllegalArgumentException("position() should be called first")
            }
            val children = item.placeables
            for (index in children.indices) {
                val child = children[index]
                // Offsets are packed as x in the upper and y in the lower 32 bits.
                var offset = OffsetPacking.pack(
                    item.offsets[index * 2],
                    item.offsets[index * 2 + 1]
                )
                // Reversed items mirror the coordinate on the item's axis as position minus
                // coordinate minus size. For example, a horizontal item at position 100 with x 10
                // and width 30 gives x 60, and vertical items mirror y using the height.
                if (item.reverse) {
                    val mainAxisPosition = if (item.vertical) {
                        (offset shr 32).toInt()
                    } else {
                        item.position - (offset shr 32).toInt() - if (item.vertical) {
                            child.height
                        } else {
                            child.width
                        }
                    }
                    val crossAxisPosition = if (item.vertical) {
                        item.position - (offset and 0xffffffffL).toInt() - if (item.vertical) {
                            child.height
                        } else {
                            child.width
                        }
                    } else {
                        (offset and 0xffffffffL).toInt()
                    }
                    offset = OffsetPacking.pack(mainAxisPosition, crossAxisPosition)
                }
                // Spacing is combined after any mirroring, so it is applied to the final offset.
                val absoluteOffset = OffsetArithmetic.combine(offset, item.spacing)
                if (item.vertical) {
                    child.placeVertical(absoluteOffset)
                } else {
                    child.placeHorizontal(absoluteOffset)
                }
            }
        }
        completion.value
    }
}
