/*
 * Captures the EtcSettings type as a Kodein key for binding and lookup.
 */
package app.di2

import app.model.EtcSettings
import org.kodein.di.TypeReference

class EtcSettingsBindingType : TypeReference<EtcSettings>()
