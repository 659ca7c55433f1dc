package app.data

import android.content.Context

/**
 * Hands on the context that a holder was made for (RootActivityContext: the root activity).
 */
interface ContextProvider {
    val context: Context
}
