package app.di2

import android.content.Context
import app.model.PanelPreferences
import js.o_2

/**
 * Builds a new PanelPreferences on each call, all from the one captured Context.
 */
class ContextStoreProviderB(private val context: Context) : (o_2<*>) -> PanelPreferences {
    override fun invoke(receiver: o_2<*>): PanelPreferences = PanelPreferences(context)
}
