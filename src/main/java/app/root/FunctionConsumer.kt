package app.root

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer(private val callback: IgnoreError) : Consumer<Any> {
    override fun accept(t: Any) {
        // Passes each value to the callback unchanged.
        callback(t)
    }
}
