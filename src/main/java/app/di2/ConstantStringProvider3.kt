package app.di2

/**
 * Returns the same string on every call; FareApiProvider hands it baseUrl.
 */
class ConstantStringProvider3(val value: String) : () -> String {
    override fun invoke(): String = value
}
