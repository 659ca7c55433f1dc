package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import com.sysazo.local.trafficmap.data.tileimage.param.TileImageMapParameter;

import java.util.ArrayList;
import java.util.List;

import scroll.FlingAnimator;

/**
 * The tile map's controller: the state TileMapView, TileLoader and the gesture classes set and
 * read (live, target and drawn sizes, the parameter, touch flags, the loaded tiles). Only the
 * members whose behaviour the callers settle are here; the scale/zoom maths (convertPoint,
 * computeCenter, computeScale, computeZoom, resolveDirection, clampScale, maxZoomLimit,
 * applyScaleZoom, updateBounds, moveTo, offsetForZoom, zoomBy, drawTiles, loadTiles, needsLoad,
 * SingleTouchZoom, ZoomCallback.onPinch) and the lifecycle (isCancelled, release, beginScroll,
 * isAnimating, flingAnimator, gestureDetector, tileLoader) are not yet.
 */
public final class MapController {

    /**
     * The view side of the controller: TileMapView is both the drawn view and this host.
     */
    public interface ViewHost {
        void onViewUpdated();

        void onTileLoadComplete();

        void drawOverlay(Canvas canvas, TileImageMapParameter parameter, int scale, int zoom,
                int centerX, int centerY, int left, int top, int right, int bottom);
    }

    public enum ZoomDirection {
        ZOOM_IN,
        ZOOM_OUT
    }

    public static final class ScaleZoom {
        public int scale;
        public int zoom;
    }

    /**
     * A view size with its center and scale/zoom; -1 means no size has been set yet.
     */
    public static final class MapSize {
        public int width = -1;
        public int height = -1;
        public final Point center = new Point();
        public final ScaleZoom scaleZoom = new ScaleZoom();

        public void copyFrom(MapSize other) {
            width = other.width;
            height = other.height;
            center.set(other.center.x, other.center.y);
            scaleZoom.scale = other.scaleZoom.scale;
            scaleZoom.zoom = other.scaleZoom.zoom;
        }
    }

    /**
     * One tile to load: TileLoader decodes it once and marks it loaded even when no bitmap came.
     */
    public static final class TileRequest {
        public int scale;
        public int row;
        public int col;
        public boolean loaded;
        public Bitmap bitmap;
    }

    /**
     * The label placer's callback; the two-finger gesture reads the controller through it.
     */
    public static final class PinchListener implements LabelPlacer.LabelCallback {
        public final MapController owner;

        public PinchListener(MapController owner) {
            this.owner = owner;
        }
    }

    /**
     * The label placer's listener; pointer down and up read the controller through it.
     */
    public static final class ZoomCallback implements LabelPlacer.LabelListener {
        public final MapController owner;

        public ZoomCallback(MapController owner) {
            this.owner = owner;
        }
    }

    public final View view;
    public final ViewHost overlayLayer;
    public final MapSize size = new MapSize();
    public final MapSize target = new MapSize();
    public final MapSize drawn = new MapSize();
    public final GestureState gesture = new GestureState(this);
    public final FlingAnimator zoomFling = new FlingAnimator(new ZoomAnimatorListener(gesture));
    public final List<TileRequest> tiles = new ArrayList<>();
    public final LabelPlacer labelPlacer = new LabelPlacer(new PinchListener(this));
    public final Paint emptyPaint = new Paint();
    public TileImageMapParameter parameter;
    public LabelEvents labelEvents;
    public boolean settingParameter;
    public boolean drawnBefore;
    public boolean overlayEnabled;
    public boolean interacting;
    public boolean touching;
    public boolean dragging;
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;

    public MapController(View view, ViewHost overlayLayer) {
        this.view = view;
        this.overlayLayer = overlayLayer;
        labelPlacer.listener = new ZoomCallback(this);
    }

    public void setInteracting(boolean interacting) {
        this.interacting = interacting;
    }

    /**
     * From the tile loader's worker thread (true) the redraw is posted; on the UI thread it
     * invalidates at once.
     */
    public void redraw(boolean post) {
        if (post) {
            view.postInvalidate();
        } else {
            view.invalidate();
        }
    }

    /**
     * Recycles the bitmaps of a batch and empties it.
     */
    public static void recycleTiles(List<TileRequest> batch) {
        if (batch == null) {
            return;
        }
        for (TileRequest request : batch) {
            if (request.bitmap != null) {
                request.bitmap.recycle();
                request.bitmap = null;
            }
        }
        batch.clear();
    }
}
