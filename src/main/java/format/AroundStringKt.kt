package format

import android.content.Context
import app.resource.StringResources

/**
 * The distance as a plain number of metres, for a text that draws its own unit beside it: metres
 * are rounded down to tens as the tree's other distance texts round them (987 gives "980"), and
 * no kilometre form is made, so the result always reads back as an Int. isSequence is taken as
 * the callers pass it; nothing in the tree tells what it changes in the number itself.
 */
fun formatAroundString(context: Context, distance: Int, isSequence: Boolean): String {
    return context.getString(StringResources.meter_no_unit, (distance / 10) * 10)
}
