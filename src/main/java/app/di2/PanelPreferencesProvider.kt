/*
 * Kodein provider that constructs a new PanelPreferences on the context captured at construction
 * and ignores the receiver.
 */
package app.di2

import android.content.Context
import app.model.PanelPreferences
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class PanelPreferencesProvider(private val context: Context) : (NoArgSimpleBindingKodein<*>) -> PanelPreferences {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): PanelPreferences = PanelPreferences(context)
}
