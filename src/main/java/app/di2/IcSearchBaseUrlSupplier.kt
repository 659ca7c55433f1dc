package app.di2

/**
 * Supplies the base URL as the argument of the Retrofit binding.
 */
class IcSearchBaseUrlSupplier(private val baseUrl: String) : () -> String {
    /**
     * Returns the same captured string every time it is invoked.
     */
    override fun invoke(): String {
        return baseUrl
    }
}
