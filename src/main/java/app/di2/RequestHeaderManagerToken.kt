/*
 * Type token that captures RequestHeaderManager for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import org.kodein.di.TypeReference

class RequestHeaderManagerToken : TypeReference<RequestHeaderManager>() {}
