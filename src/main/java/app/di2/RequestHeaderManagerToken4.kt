/*
 * Kodein type token carrying RequestHeaderManager through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager

import org.kodein.di.TypeReference

class RequestHeaderManagerToken4() : TypeReference<RequestHeaderManager>()
