package app.di2

import android.content.Context
import app.model.ContextHolder
import js.o_2

/**
 * Captures one Context at construction and passes that same Context to every holder it creates.
 */
class ContextStoreProvider(private val context: Context) : (o_2<*>) -> ContextHolder {
    /**
     * Builds a new ContextHolder on each invocation and never reuses an earlier one.
     */
    override fun invoke(receiver: o_2<*>): ContextHolder =
        ContextHolder(context)
}
