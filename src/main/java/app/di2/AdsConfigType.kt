/*
 * Kodein type token whose captured generic argument is app.model.MapDisplaySettings.
 */
package app.di2

import org.kodein.di.TypeReference

class AdsConfigType : TypeReference<app.model.MapDisplaySettings>()
