package app.root

import app.function.b_2

class ConsumerAdapter(private val callback: IgnoreErrorB) : b_2<Any?> {
    override fun accept(t: Any?) {
        // Every value, null included, goes straight to the callback.
        callback(t)
    }
}
