/*
 * Captures RequestHeaderManager as the key RequestHeaderFactory uses for its lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import org.kodein.di.TypeReference

class RequestHeaderManagerBindingType : TypeReference<RequestHeaderManager>()
