/*
 * Type token that captures RequestHeader for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.RequestHeader
import org.kodein.di.TypeReference

class RequestHeaderToken : TypeReference<RequestHeader>() {}
