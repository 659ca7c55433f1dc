/*
 * Zero-argument function that always returns its constructor string, unchanged.
 */
package app.di2

import kotlin.jvm.internal.Lambda

class TrafficLiveCameraBaseUrlSupplier(
    s: String
) : Lambda<String>(0), Function0<String> {
    val value: String = s

    override fun invoke(): String {
        return value
    }
}
