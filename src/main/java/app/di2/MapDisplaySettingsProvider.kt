/*
 * Creates a new MapDisplaySettings from the Context given at construction and ignores the Kodein
 * receiver passed to invoke.
 */
package app.di2

import android.content.Context
import app.model.MapDisplaySettings
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class MapDisplaySettingsProvider(@JvmField val context: Context) : (NoArgSimpleBindingKodein<*>) -> MapDisplaySettings {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): MapDisplaySettings {
        return MapDisplaySettings(context)
    }
}
