package app.root

import app.function.ValueConsumer

/**
 * Forwards each startup value to the wrapped function. Any casting is left to that function.
 */
class StartupInfoConsumer(private val function: (Any?) -> Unit) : ValueConsumer {

    override fun accept(value: Any?) = function(value)
}
