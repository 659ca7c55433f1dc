package app.root

import com.sysazo.local.trafficmap.infra.net.RequestHeader
import gs.i0_2

/**
 * Anonymous subclass keeps RequestHeader as its generic type argument.
 */
private val RequestHeaderOf = object : i0_2<RequestHeader>() { }
