package app.di2

/**
 * Works like FareBaseUrlSupplier: every call returns the stored string.
 */
class SecondConstantStringProvider(val value: String) : () -> String {
    override fun invoke(): String = value
}
