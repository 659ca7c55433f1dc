/*
 * Creates a new MapSpotIconPrefs from the Context given at construction and ignores the Kodein
 * receiver passed to invoke.
 */
package app.di2

import android.content.Context
import app.model.MapSpotIconPrefs
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class MapSpotIconPrefsProvider(@JvmField val context: Context) : (NoArgSimpleBindingKodein<*>) -> MapSpotIconPrefs {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): MapSpotIconPrefs {
        return MapSpotIconPrefs(context)
    }
}
