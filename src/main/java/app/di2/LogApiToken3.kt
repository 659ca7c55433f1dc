/*
 * Kodein type token carrying LogApi through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.LogApi

import org.kodein.di.TypeReference

class LogApiToken3() : TypeReference<LogApi>()
