/*
 * Kodein type token carrying RequestHeader through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.RequestHeader

import org.kodein.di.TypeReference

class RequestHeaderBindingType() : TypeReference<RequestHeader>()
