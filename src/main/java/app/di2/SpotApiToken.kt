/*
 * Kodein type token carrying SpotApi through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.SpotApi

import org.kodein.di.TypeReference

class SpotApiToken() : TypeReference<SpotApi>()
