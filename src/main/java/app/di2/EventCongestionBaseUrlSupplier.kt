/*
 * Zero-argument function returning its constructor string; EventCongestionApiBinding passes
 * baseUrl through it.
 */
package app.di2

internal class EventCongestionBaseUrlSupplier(private val information: String) : Function0<String> {
    override fun invoke(): String {
        return information
    }
}
