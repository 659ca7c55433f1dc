package app.di2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StringLambdaTwo(
    s: String
) : Lambda<Any?>(0), Function0<Any?> {
    val value: Any? = s

    override fun invoke(): Any? {
        return value
    }
}
