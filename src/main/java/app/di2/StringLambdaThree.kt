package app.di2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function that always returns the string it was built with.
 */
class StringLambdaThree(
    s: String
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Held as Any? so invoke returns it with no cast.
     */
    val value: Any? = s

    override fun invoke(): Any? {
        return value
    }
}
