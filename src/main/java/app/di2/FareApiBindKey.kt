/*
 * Kodein type token carrying FareApi as its generic superclass argument.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.FareApi

import org.kodein.di.TypeReference

class FareApiBindKey() : TypeReference<FareApi>()
