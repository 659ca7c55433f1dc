package parts

/**
 * A child of the map host fragment that covers part of the map: the host asks it how far the map
 * content is covered from the top and from the bottom.
 */
interface MapStateProvider {
    fun getTopOffset(): Int

    fun getBottomOffset(): Int
}
