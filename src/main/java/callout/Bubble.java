/*
 * Callout bubble drawn by a bottom-gravity, non-draggable marker. The marker's touch listener
 * sends clicks to the host layer's onAttached and status changes to notifyChange. notifyChange
 * reaches the host CalloutLayer through the BubbleCallback in listener and asks it to redraw,
 * unless suppressed is raised. setAnchor changes the marker's gravity while holding suppressed,
 * and createBitmap renders a View off-screen.
 */
package callout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedList;

import anim.ValueAnimator;
import marker.Marker;
import app.traffic.Anchor;
import app.traffic.AnchorPosition;

public final class Bubble {
    public interface BubbleListener {
    }

    /**
     * The map marker that carries the callout; setAnchor changes its gravity and the zoom
     * listeners change its scale.
     */
    public final Marker pinOverlay;
    public AnchorPosition anchorPrev;
    public AnchorPosition anchorNext;
    public AnchorPosition anchor;
    public boolean animating;
    /**
     * ZoomScaleListener multiplies the pin's x scale by this and keeps y at it; ZoomAnimListener
     * sets both axes back to it.
     */
    public float scaleX;
    public float scaleY;
    public final LinkedList<PinMarker> bubbleList;
    public boolean visible;
    /**
     * True only while setAnchor applies a gravity change, so notifyChange skips the redraws that
     * change fires.
     */
    public boolean suppressed;
    public boolean zooming;
    public ValueAnimator shiftAnimation;
    /**
     * Must be a BubbleCallback: notifyChange and BubbleTouchListener cast it to one and would
     * throw ClassCastException otherwise.
     */
    public BubbleListener listener;
    public boolean dragging;
    public int color;
    public View view;

    public Bubble() {
        animating = false;
        visible = false;
        suppressed = false;
        zooming = false;
        dragging = false;
        color = 0x7F0000FF;
        PointF pointF = CalloutLayer.EMPTY_VECTOR;
        Marker marker = new Marker(pointF.x, pointF.y);
        marker.setGravity(Anchor.BOTTOM);
        marker.prepare();
        marker.setDraggable(false);
        marker.setClickable(false, true);

        BubbleTouchListener touchListener = new BubbleTouchListener(this);
        marker.listener = touchListener;
        pinOverlay = marker;

        anchorPrev = AnchorPosition.TOP;
        anchorNext = AnchorPosition.TOP;
        scaleX = 1.0F;
        scaleY = 1.0F;
        bubbleList = new LinkedList<>();

        view = null;
    }

    /**
     * Returns null for a null view or one that measures to zero width or height; otherwise returns
     * a bitmap of its measured size. The view must not already have a parent, since
     * FrameLayout.addView rejects such views.
     */
    public static Bitmap createBitmap(View view) {
        FrameLayout frameLayout;
        Bitmap bitmap = null;
        if (view == null) {
            return null;
        } else {
            frameLayout = new FrameLayout(view.getContext());
            frameLayout.addView(view);
            frameLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Bitmap.createBitmap throws for a zero width or height, so an empty view skips
            // drawing and yields null.
            if (frameLayout.getMeasuredWidth() > 0 && frameLayout.getMeasuredHeight() > 0) {
                bitmap = Bitmap.createBitmap(frameLayout.getMeasuredWidth(), frameLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Layout has to follow measure and come before draw, or the children have no
                // bounds to draw into.
                frameLayout.layout(0, 0, frameLayout.getMeasuredWidth(), frameLayout.getMeasuredHeight());
                frameLayout.draw(canvas);
            }
        }
        // Detaching lets the same view be added to another parent afterwards.
        frameLayout.removeView(view);
        return bitmap;
    }

    /**
     * Mirrors the requested side into the marker's gravity. Ordinals 0 to 8 map to BOTTOM_RIGHT
     * through TOP_LEFT in reverse grid order, so ordinal 4 stays CENTER and ordinal 7, which
     * MarkerItem's layoutAt reports as BELOW, gets TOP. Other ordinals keep the old gravity but
     * still update anchorPrev.
     */
    public final void setAnchor(final AnchorPosition chipHolder) {
        // Locks the bubble's monitor, which MarkerItem also takes around pinOverlay access, so
        // gravity and suppressed change together for threads that lock the bubble.
        synchronized (this) {
            Runnable anchorRunnable = new Runnable() {
                @Override
                public final void run() {
                    Bubble bubble = Bubble.this;
                    bubble.anchorPrev = chipHolder;
                    Anchor anchor = null;
                    switch (chipHolder.ordinal()) {
                        case 0:
                            anchor = Anchor.BOTTOM_RIGHT;
                            break;
                        case 1:
                            anchor = Anchor.BOTTOM;
                            break;
                        case 2:
                            anchor = Anchor.BOTTOM_LEFT;
                            break;
                        case 3:
                            anchor = Anchor.RIGHT;
                            break;
                        case 4:
                            anchor = Anchor.CENTER;
                            break;
                        case 5:
                            anchor = Anchor.LEFT;
                            break;
                        case 6:
                            anchor = Anchor.TOP_RIGHT;
                            break;
                        case 7:
                            anchor = Anchor.TOP;
                            break;
                        case 8:
                            anchor = Anchor.TOP_LEFT;
                            break;
                    }
                    if (anchor != null) {
                        bubble.pinOverlay.setGravity(anchor);
                    }
                }
            };
            synchronized (this) {
                // Raised for the whole run so that change notifications fired by setGravity
                // do not request redraws.
                suppressed = true;
                anchorRunnable.run();
                // Cleared right away so later status changes redraw again.
                suppressed = false;
            }

        }
    }

    /**
     * Asks the host to redraw, unless an anchor update is in progress.
     */
    public final void notifyChange() {
        if (suppressed) return;
        BubbleListener bubbleListener = listener;
        if (bubbleListener != null) {
            ((BubbleCallback) bubbleListener).host.requestRedraw();
        }
    }
}
