/*
 * Routes each accepted value by the kind number. Kind 0 calls target as a function, and kind 1
 * hands value and target to TileMapManager.invokeErrorConsumer. Any other kind casts both and,
 * when messaging.e is non-null, calls displayMessage with triggered.a and a new gg.e0_2 object.
 */
package app.root

import app.function.ValueConsumer
import com.sysazo.local.trafficmap.presentation.tilemap.TileMapManager

class MultiConsumer(
    private val target: Any?,
    private val kind: Int
) : ValueConsumer {

    override fun accept(value: Any?) {
        when (kind) {
            // For kinds 0 and 1, target must be a function; otherwise the cast throws
            // ClassCastException.
            0 -> (target as (Any?) -> Unit)(value)
            1 -> TileMapManager.invokeErrorConsumer(value, target as (Any?) -> Unit)
            else -> {
                val messaging = target as wf.m_2
                val triggered = value as kg.p_2
                val display = messaging.e
                if (display != null) {
                    val inAppMessage = triggered.a
                    val triggeringEvent = triggered.b
                    val factory = messaging.a
                    display.displayMessage(
                        inAppMessage,
                        gg.e0_2(
                            factory.a, factory.b, factory.c, factory.d, factory.e, factory.f, factory.g,
                            inAppMessage, triggeringEvent
                        )
                    )
                }
            }
        }
    }
}
