package app.root

import io.reactivex.rxjava3.functions.Consumer

/**
 * Wraps an error handler as an Rx Consumer. The error arrives untyped, as Any?.
 */
class ErrorConsumer(private val function: (Any?) -> Unit) : Consumer<Any> {

    override fun accept(value: Any) {
        function(value)
    }
}
