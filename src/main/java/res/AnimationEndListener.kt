package res

/**
 * What a map overlay fragment tells the map it lies on: the height of the panels it shows at the
 * bottom and its offset below the header, so that the map can keep its content clear of them.
 */
interface AnimationEndListener {
    fun getBottomPaddingHeight(): Int

    fun getHeaderOffset(): Int
}
