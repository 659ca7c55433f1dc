package app.di2

import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import gs.i0_2

/**
 * Captures RequestHeaderManager, which differs from the RequestHeader captured by
 * RequestHeaderToken2.
 */
internal class RequestHeaderManagerToken3 : i0_2<RequestHeaderManager>() {
}
