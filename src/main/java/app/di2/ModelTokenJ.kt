/*
 * Captures EtcSettings as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import app.model.EtcSettings
import org.kodein.di.TypeReference

class ModelTokenJ: TypeReference<EtcSettings>()
