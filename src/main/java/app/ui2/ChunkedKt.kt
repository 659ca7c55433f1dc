/*
 * Splits an iterable into consecutive lists of at most 100 elements; empty input yields none.
 */
package app.ui2

private const val CHUNK_SIZE = 100

internal fun <T> Iterable<T>.chunked(): ArrayList<List<T>> {
    var remaining = toList()
    val chunks = ArrayList<List<T>>()
    while (remaining.isNotEmpty()) {
        chunks += remaining.take(CHUNK_SIZE)
        remaining = remaining.drop(CHUNK_SIZE)
    }
    return chunks
}
