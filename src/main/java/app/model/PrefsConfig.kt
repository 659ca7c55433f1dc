package app.model

import android.content.Context

/**
 * Holds an Android Context; it declares no other members.
 */
class PrefsConfig(val context: Context) {

    companion object {
    }
}
