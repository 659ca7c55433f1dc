/*
 * Holds a Context and an in-memory enabled flag that starts false.
 */
package app.model

import android.content.Context

class FlagStore(val context: Context) {

    companion object {
    }

    var enabled: Boolean = false
}
