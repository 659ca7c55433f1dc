package app.data

import com.sysazo.local.trafficmap.infra.net.RequestHeader
import gs.i0_2

/**
 * Subclass fixing the type argument to RequestHeader; it declares nothing itself.
 */
class RequestHeaderToken : i0_2<RequestHeader>()
