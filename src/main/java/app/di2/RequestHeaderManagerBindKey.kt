package app.di2

import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import org.kodein.di.TypeReference

/**
 * Captures RequestHeaderManager, which differs from the RequestHeader captured by
 * RequestHeaderBindKey.
 */
internal class RequestHeaderManagerBindKey : TypeReference<RequestHeaderManager>() {
}
