/*
 * Type token that captures EtcSettings for Kodein binding and lookup.
 */
package app.di2

import app.model.EtcSettings
import org.kodein.di.TypeReference

class EtcSettingsBindKey : TypeReference<EtcSettings>() {}
