/*
 * Subclassing Kodein's TypeReference keeps the RequestHeader type argument available at runtime.
 */
package app.data

import com.sysazo.local.trafficmap.infra.net.RequestHeader
import org.kodein.di.TypeReference

class RequestHeaderToken : TypeReference<RequestHeader>()
