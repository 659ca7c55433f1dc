/*
 * Marker listener that only handles clicks: a non-null clicked marker is passed to the owning
 * marker layer's click listener as loaded content, and every drag callback is left empty.
 */
package app.map.overlay3;

import callout.MarkerItem;
import app.map.listener.ContentListener;

import org.jetbrains.annotations.Nullable;

/**
 * Forwards marker clicks to the layer's content listener; drag events are ignored.
 */
public final class MarkerClickListener implements MarkerItem.MarkerDragListener {

    public final MarkerLayer owner;

    public MarkerClickListener(MarkerLayer owner) {
        this.owner = owner;
    }

    @Override
    public void onMarkerDragStart(@Nullable final MarkerItem marker) {
    }

    @Override
    public void onMarkerDragCancel(@Nullable final MarkerItem marker) {
    }

    @Override
    public void onMarkerDragEnd(@Nullable final MarkerItem marker) {
    }

    @Override
    public void onMarkerDrag(@Nullable final MarkerItem marker, final float dx, final float dy) {
    }

    @Override
    public void onMarkerClick(@Nullable MarkerItem marker) {
        if(marker != null) {
            // The owner's listener is read on each click, so setting or clearing it on the layer
            // takes effect at once. A null marker or a null listener makes the click a no-op.
            ContentListener clickListener = owner.clickListener;
            if(clickListener != null) {
                clickListener.onContentLoaded(marker);
            }
        }
    }
}
