package region

/**
 * Space in pixels kept free on each side of a map region, so the region shows inside the rest.
 */
class RegionMargin(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
)
