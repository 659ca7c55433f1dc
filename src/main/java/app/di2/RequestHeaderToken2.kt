package app.di2

import com.sysazo.local.trafficmap.infra.net.RequestHeader
import gs.i0_2

/**
 * Captures RequestHeader, not RequestHeaderManager; see RequestHeaderManagerToken3.
 */
internal class RequestHeaderToken2 : i0_2<RequestHeader>() {
}
