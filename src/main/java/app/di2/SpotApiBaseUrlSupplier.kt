/*
 * Returns the base URL fixed at construction every time it is called.
 */
package app.di2

class SpotApiBaseUrlSupplier(@JvmField val baseUrl: String) : () -> String {
    override fun invoke(): String {
        return baseUrl
    }
}
