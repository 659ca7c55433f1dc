/*
 * Zero-argument function returning its constructor string, passed as a Retrofit binding argument.
 */
package app.di2

internal class ConstantStringSupplier(private val helper: String) : Function0<String> {
    override fun invoke(): String {
        return helper
    }
}
