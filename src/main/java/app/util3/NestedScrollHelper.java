/*
 * Builds a Compose nestedScroll modifier tied to a CalloutState. A Layer wraps the state as the
 * dispatcher, and a Marker is built from the state, its class and the names of its onRelease
 * method; both go into a CalloutHost that becomes the connection.
 */
package app.util3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;

import app.ripple.CalloutHost;
import app.ripple.CalloutState;
import app.ripple.Layer;
import app.ripple.Marker;

public final class NestedScrollHelper {
    /**
     * Created and read by PerfLogger's constructor under a lock on this class; nothing in this
     * class assigns it.
     */
    public static NestedScrollHelper sharedInstance;

    public static Modifier withNestedScroll(Modifier modifier, CalloutState calloutState) {
        final Layer dispatcher = new Layer(calloutState);

        final Marker onPostScroll = new Marker(
                2,
                calloutState,
                CalloutState.class,
                "onRelease",
                "onRelease$material_release(F)F",
                4
        );

        // Null is passed for the optional dispatcher argument of nestedScroll.
        return NestedScrollModifierKt.nestedScroll(modifier, new CalloutHost(dispatcher, onPostScroll, true), null);
    }
}
