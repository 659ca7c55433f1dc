/*
 * Kodein type token whose captured generic argument is app.model.MapSpotIconPrefs.
 */
package app.di2

import org.kodein.di.TypeReference

class ServiceTypeE : TypeReference<app.model.MapSpotIconPrefs>()
