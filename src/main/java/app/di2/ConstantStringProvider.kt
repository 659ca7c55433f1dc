package app.di2

class ConstantStringProvider(
    private val value: String
) : () -> Any {
    /**
     * Always returns the string passed to the constructor, unchanged.
     */
    override fun invoke(): Any {
        return value
    }
}
