/*
 * Adapts a function to an Rx Consumer, forwarding each non-null value unchanged.
 */
package app.root

import io.reactivex.rxjava3.functions.Consumer

class StartupInfoConsumer(private val function: (Any?) -> Unit) : Consumer<Any> {

    override fun accept(value: Any) {
        function(value)
    }
}
