/*
 * Wraps content in a full-size box that watches nested scrolling from scrollable children and
 * calls onScrolled at every scroll and fling phase. The connection is remembered only once. It
 * reads the callback through rememberUpdatedState, so a new lambda passed on recomposition is used
 * without rebuilding the connection.
 */
package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity

@Composable
internal fun scrollContainer(
    onScrolled: () -> Unit,
    content: @Composable () -> Unit
) {
    // The remembered connection captures this delegate and not the parameter, so each call reads
    // the latest lambda.
    val onScrolled by rememberUpdatedState(onScrolled)
    // Reports every scroll and fling to onScrolled without consuming any of it.
    val connection = remember {
        object : NestedScrollConnection {

            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // A single drag delta passes through both onPreScroll and onPostScroll, so
                // onScrolled can fire twice per step and more than once per gesture.
                onScrolled()
                // Returning zero leaves the whole delta to the child, so scrolling behaves as if
                // no connection were attached.
                return Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                onScrolled()
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                onScrolled()
                return Velocity.Zero
            }

            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity
            ): Velocity {
                onScrolled()
                return Velocity.Zero
            }
        }
    }

    // Only scrollable descendants inside content send events through this connection.
    Box(modifier = Modifier.fillMaxSize().nestedScroll(connection)) {
        content()
    }

}
