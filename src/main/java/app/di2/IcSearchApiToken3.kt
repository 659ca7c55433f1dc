/*
 * Kodein type token carrying IcSearchApi through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.IcSearchApi

import org.kodein.di.TypeReference

class IcSearchApiToken3() : TypeReference<IcSearchApi>()
