/*
 * Zero-argument function that builds the request header from the view model's application whenever
 * it is invoked.
 */
package app.root

import com.sysazo.local.trafficmap.infra.net.RequestHeader

class HeaderLambda(private val requestHeader: RequestHeader, private val self: DriveViewModel) : Function0<Any> {
    override operator fun invoke() = requestHeader.libraRequestHeader(self.application)
}
