/*
 * Kodein type token carrying TrafficSettings through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import app.model.TrafficSettings

class ConfigTypeToken() : TypeReference<TrafficSettings>()
