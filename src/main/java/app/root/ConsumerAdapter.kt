package app.root

import io.reactivex.rxjava3.functions.Consumer

class ConsumerAdapter(private val callback: IgnoreError) : Consumer<Any> {
    override fun accept(t: Any) {
        // Every value goes straight to the callback.
        callback(t)
    }
}
