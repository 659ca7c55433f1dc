/*
 * Span callback for a lazy grid: every item gets the full line span, so each one fills a whole
 * row.
 */
package app.trafficmap.items

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object ItemColorMapper : (LazyGridItemSpanScope) -> GridItemSpan {
    override operator fun invoke(input: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(input.maxLineSpan)
    }
}
