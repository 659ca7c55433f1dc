/*
 * Function object that forwards a context and a distance to formatDistance, swapping them into its
 * argument order.
 */
package app.ui.bindings

import android.content.Context
import app.common.formatDistance

object DistanceFormatter : (Context, Int) -> String {

    override fun invoke(context: Context, distance: Int) = formatDistance(distance, context)
}
