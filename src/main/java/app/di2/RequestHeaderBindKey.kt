package app.di2

import com.sysazo.local.trafficmap.infra.net.RequestHeader
import org.kodein.di.TypeReference

/**
 * Captures RequestHeader, not RequestHeaderManager; see RequestHeaderManagerBindKey.
 */
internal class RequestHeaderBindKey : TypeReference<RequestHeader>() {
}
