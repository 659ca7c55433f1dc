package app.root

import app.function.b_2

class FunctionConsumer(private val callback: IgnoreErrorC) : b_2<Any?> {
    override fun accept(t: Any?) {
        // Passes each value, null included, to the callback unchanged.
        callback(t)
    }
}
