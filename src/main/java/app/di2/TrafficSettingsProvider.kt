/*
 * Binding function that constructs TrafficSettings from the Context passed to this provider's
 * constructor, without any container lookup.
 */
package app.di2

import android.content.Context
import app.model.TrafficSettings
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class TrafficSettingsProvider(private val context: Context) : (NoArgSimpleBindingKodein<Any?>) -> TrafficSettings {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): TrafficSettings {
        return TrafficSettings(context)
    }
}
