/*
 * Forwards Marker events to its MapLabel. A click calls the label's onStateChanged, and a status
 * change calls notifyListener so the owning LabelLayer requests a redraw. Selection, cancel,
 * long-press and drag are ignored.
 */
package app.soldavo;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import marker.Marker;

/**
 * マーカーのリスナです.
 */
public final class LabelListener implements Marker.MarkerListener {
    public final MapLabel label;

    public LabelListener(MapLabel label) {
        this.label = label;
    }

    @Override
    public final void onSelect(Marker marker) {
    }

    @Override
    public final void onClick(NTVector2 vector2) {
        label.onStateChanged();
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onLongPress(Marker marker, NTVector2 vector2) {
    }

    @Override
    public final void onDrag(Marker marker, NTVector2 vector2) {
    }

    @Override
    public final void onChangeStatus() {
        label.notifyListener();
    }
}
