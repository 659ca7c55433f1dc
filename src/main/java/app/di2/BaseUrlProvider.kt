/*
 * Zero-argument function that returns the string it was constructed with.
 */
package app.di2


class BaseUrlProvider(private val str: String) : Function0<String> {
    override fun invoke(): String {
        return str
    }
}
