/*
 * Touch listener for the bubble's marker. A click calls the host layer's onAttached through the
 * bubble's BubbleCallback, and a status change asks the bubble to redraw through notifyChange;
 * other events are ignored.
 */
package callout;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import marker.Marker;

public final class BubbleTouchListener implements Marker.MarkerListener {
    public final Bubble owner;

    public BubbleTouchListener(Bubble owner) {
        this.owner = owner;
    }

    @Override
    public final void onSelect(Marker marker) {

    }

    @Override
    public final void onClick(NTVector2 location) {
        Bubble.BubbleListener listener = owner.listener;
        // Until a listener is set, clicks are dropped.
        if (listener != null) {
            ((BubbleCallback) listener).host.onAttached();
        }
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onLongPress(Marker marker, NTVector2 location) {

    }

    @Override
    public final void onDrag(Marker marker, NTVector2 location) {

    }

    @Override
    public final void onChangeStatus() {
        owner.notifyChange();
    }
}
