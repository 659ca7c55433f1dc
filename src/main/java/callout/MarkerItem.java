package callout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import anim.ValueAnimator;
import icon.IconBitmaps;
import app.map.NavMapRenderer;
import app.traffic.AnchorPosition;
import app.traffic.LabelAnchor;
import marker.Marker;

public class MarkerItem extends CalloutLayer {

    @Deprecated
    public interface MarkerLegacyListener {
        @Deprecated
        void onMarkerAttached(MarkerItem itemModel);

        @Deprecated
        void onMarkerDetached(MarkerItem itemModel);

        @Deprecated
        void onMarkerLayout(MarkerItem itemModel,
                            LabelAnchor labelAnchor);
    }

public MarkerItem(Context context) {
        super(context);
    }


/**
 * Makes the first callout's pin draggable before storing the listener, creating a callout through
 * obtainCallout when there is none.
 */
@Deprecated
public final void setLegacyListener(final MarkerLegacyListener listener) {
        boolean draggable = false;
        synchronized (this) {
            if (!callouts.isEmpty()) {
                Bubble bubble = ((CalloutView) callouts.get(0)).model;
                // The bubble's own lock is taken because setAnchor and other bubble updates lock
                // on it.
                synchronized (bubble) {
                    draggable = bubble.pinOverlay.draggable;
                }
            }
        }
        if (!draggable) {
            synchronized (this) {
                Bubble bubble = obtainCallout().model;
                synchronized (bubble) {
                    bubble.pinOverlay.setDraggable(true);
                }
            }
        }
        this.legacyListener = listener;
    }

public final void setEventListener(MarkerDragListener listener) {
        // The renderer is made draggable so drag callbacks can reach the new listener.
        if (!renderer.draggable) {
            synchronized (this) {
                renderer.setDraggable(true);
            }
        }
        this.eventListener = listener;
    }

/** Shows the view as the marker's callout (its bitmap is drawn on the map). */
public final void setView(View view) {
        synchronized (this) {
            obtainCallout().setTargetView(view);
        }
        requestRedraw();
    }

/**
 * Places the callout on the given side of the marker; the inverse of layoutAt's mapping, so
 * LEFT_OF, OVER, RIGHT_OF, BELOW and ABOVE come back to the listener as they were set.
 */
public final void setLabelAnchor(LabelAnchor labelAnchor) {
        AnchorPosition position;
        switch (labelAnchor) {
            case CENTER: case OVER: position = AnchorPosition.CENTER; break;
            case LEFT: case LEFT_OF: position = AnchorPosition.LEFT; break;
            case RIGHT: case RIGHT_OF: position = AnchorPosition.RIGHT; break;
            case BOTTOM: case BELOW: position = AnchorPosition.BOTTOM; break;
            default: position = AnchorPosition.TOP;
        }
        synchronized (this) {
            obtainCallout().model.setAnchor(position);
        }
        requestRedraw();
    }

/** Draws the marker's icon at the given scale (1 is its own size). */
public final void setScale(float scale) {
        synchronized (this) {
            renderer.setScale(scale, scale);
        }
        requestRedraw();
    }

/** Shows the marker in its selected state, or back in its normal one. */
public final void setSelected(boolean selected) {
        synchronized (this) {
            renderer.state = selected ? Marker.ButtonState.SELECTED : Marker.ButtonState.NORMAL;
        }
        requestRedraw();
    }

/**
 * Animates the marker from progress 0 to 1 with the given animation.
 *
 * @param animListener Listener for the animation's lifecycle.
 */
public final void animateScale(MarkerAnimation animation, ActionListener animListener) {
        // Without a host listener there is no map controller, so no animation starts and
        // animListener is never called.
        if (listener == null) return;
        final double maxValue = 1.0;
        ValueAnimator animator = new ValueAnimator(0.0, maxValue);
        animator.setDuration(animation.getTiming().duration);
        animator.interpolator = animation.getTiming().createInterpolator();
        animator.animationListener = animListener;
        // Each frame's value is passed to the animation as progress in [0, 1].
        animator.updateListener = new MarkerScaleListener(this, animation);
        ((NavMapRenderer) ((TrafficForecastRetrofitTypeRef.OwnerRef) listener).owner.parent).mapModel.setOverlay(animator);
    }

public interface MarkerDragListener {
        /** Invoked when dragging starts. */
        void onMarkerDragStart(MarkerItem marker);

        /** Invoked while the marker is being dragged. */
        void onMarkerDrag(MarkerItem marker, float dx, float dy);

        /** Invoked when dragging ends. */
        void onMarkerDragEnd(MarkerItem marker);

        /** Invoked when dragging is cancelled. */
        void onMarkerDragCancel(MarkerItem marker);

        /** Invoked when tapped. */
        void onMarkerClick(MarkerItem marker);
    }

/** Callbacks for dragging and tapping the marker. */
public MarkerDragListener eventListener;

public MarkerLegacyListener legacyListener;

@Override
public final Bitmap createBitmap() {
    Resources resources = context.getResources();
    // The icon is sized for the screen density.
    float density = resources.getDisplayMetrics().density;
    return IconBitmaps.createBitmap(density);
}

@Override
public final void onAttached() {
    if (legacyListener != null) {
        legacyListener.onMarkerAttached(this);
    }
}

@Override
public final void onDetached() {
    if (legacyListener != null) {
        legacyListener.onMarkerDetached(this);
    }
}

@Override
public final void layoutAt(AnchorPosition origin) {
    LabelAnchor anchor;
    // Ordinals 3, 4, 5 and 7 map to LEFT_OF, OVER, RIGHT_OF and BELOW; every other ordinal reports
    // ABOVE.
    switch (origin.ordinal()) {
        case 3: anchor = LabelAnchor.LEFT_OF; break;
        case 4: anchor = LabelAnchor.OVER; break;
        case 5: anchor = LabelAnchor.RIGHT_OF; break;
        case 7: anchor = LabelAnchor.BELOW; break;
        default: anchor = LabelAnchor.ABOVE;
    }

    if (legacyListener != null) {
        legacyListener.onMarkerLayout(this, anchor);
    }
}

/**
 * The inherited hooks carry drag events. MapTouchHandler calls onShow on a tap, onDestroy when a
 * drag begins and onHide on each move. DragEndCallback, set on the bounce, calls onPause;
 * DragCancelCallback, set on the slide, calls onResume.
 */
@Override
public final void onShow() {
    if (eventListener != null) {
        eventListener.onMarkerClick(this);
    }
}

@Override
public final void onHide() {
    if (eventListener != null) {
        // The current offset is passed as dx and dy.
        eventListener.onMarkerDrag(this, this.getOffset().x, this.getOffset().y);
    }
}

@Override
public final void onResume() {
    if (eventListener != null) {
        eventListener.onMarkerDragCancel(this);
    }
}

@Override
public final void onPause() {
    if (eventListener != null) {
        eventListener.onMarkerDragEnd(this);
    }
}

@Override
public final void onDestroy() {
    if (eventListener != null) {
        eventListener.onMarkerDragStart(this);
    }
}

}
