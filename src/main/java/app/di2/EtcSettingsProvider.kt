/*
 * Singleton-builder function that creates EtcSettings from the Context passed at construction,
 * without reading anything from the container.
 */
package app.di2

import android.content.Context
import app.model.EtcSettings
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class EtcSettingsProvider constructor(private val context: Context) :
    Function1<NoArgSimpleBindingKodein<*>, EtcSettings> {
    override fun invoke(singletonBuilder: NoArgSimpleBindingKodein<*>): EtcSettings {
        return EtcSettings(context)
    }
}
