/*
 * Zero-argument function that returns the string it was built with.
 */
package app.di2

class FareBaseUrlSupplier(val value: String) : () -> String {
    override fun invoke(): String = value
}
