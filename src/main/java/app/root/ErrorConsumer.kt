package app.root

import app.function.ValueConsumer

/**
 * Wraps an error handler as a ValueConsumer. The error arrives untyped, as Any?.
 */
class ErrorConsumer(private val function: (Any?) -> Unit) : ValueConsumer {

    override fun accept(value: Any?) = function(value)
}
