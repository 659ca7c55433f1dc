/*
 * Pin marker listener that ignores every event except status changes. It forwards those to the
 * owning Bubble's notifyChange through the PinCallbackAdapter in the pin's listener, so pin
 * changes redraw unless the bubble is suppressed.
 */
package callout;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import marker.Marker;

public final class PinTouchListener implements Marker.MarkerListener {
    public final PinMarker owner;

    public PinTouchListener(PinMarker owner) {
        this.owner = owner;
    }

    @Override
    public final void onSelect(Marker marker) {

    }

    @Override
    public final void onClick(NTVector2 location) {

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
        PinMarker.PinListener pinCocoaListener = owner.listener;
        // A pin with no listener reports no changes.
        if (pinCocoaListener != null) {
            ((PinCallbackAdapter) pinCocoaListener).owner.notifyChange();
        }
    }
}
