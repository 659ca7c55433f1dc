package app.rainfall2

/**
 * Looks up the item at the index and yields no value for it.
 */
class ListItemGetter(val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws IndexOutOfBoundsException before null is returned.
        items[index]
        return null
    }
}
