/*
 * Adapts a plain function to ValueConsumer, passing each value, null included, unchanged.
 */
package app.root

import app.function.ValueConsumer

class Function1Consumer(private val function: (Any?) -> Unit) : ValueConsumer<Any?> {

    override fun accept(value: Any?) = function(value)
}
