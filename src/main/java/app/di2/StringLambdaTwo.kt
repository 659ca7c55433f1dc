/*
 * Zero-argument function that always returns the string fixed at construction.
 */
package app.di2

import kotlin.jvm.internal.Lambda

class StringLambdaTwo(
    s: String
) : Lambda<String>(0), Function0<String> {
    val value: String = s

    override fun invoke(): String {
        return value
    }
}
