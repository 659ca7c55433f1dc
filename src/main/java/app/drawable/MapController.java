package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.sysazo.local.trafficmap.data.tileimage.param.TileImageMapParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import scroll.FlingAnimator;

/**
 * The tile map's controller: the state TileMapView, TileLoader and the gesture classes set and
 * read (live, target and drawn sizes, the parameter, touch flags, the loaded tiles), the
 * conversions between map (real) coordinates, pixels at a scale and zoom, and view pixels, the
 * tile requests for the loader, and the scroll, fling, tap and zoom gestures. Each scale step
 * doubles the map; zoom is in percent and runs 100..199 within a scale.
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

    /**
     * The map's gesture and move events; TileMapView is the listener its subclasses override.
     */
    public interface MapEventListener {
        void onManualScrollStart();

        void onScrollEnd();

        void onFlingEnd();

        void onZoomStart();

        void onZoomEnd();

        void onScaleStart();

        void onScaleEnd();

        /** mapX and mapY are map (real) coordinates, displayX and displayY view pixels. */
        void onSingleTap(int mapX, int mapY, int displayX, int displayY);
    }

    /** ZOOM_IN and ZOOM_OUT name the limit a zoom ran past; NONE is within the limits. */
    public enum ZoomDirection {
        ZOOM_IN,
        ZOOM_OUT,
        NONE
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

        /**
         * A two-finger pinch at the given view position: while it runs (end false) the drawn map is
         * stretched by zoomValue / zoom; at its end the scale and zoom that zoomValue gives at the
         * current scale are applied around that position.
         */
        public void onPinch(int zoom, int zoomValue, Point position, boolean end) {
            GestureState gesture = owner.gesture;
            if (!end) {
                if (!gesture.pinching && owner.eventListener != null) {
                    owner.eventListener.onScaleStart();
                }
                gesture.pinching = true;
                gesture.pinchScale = zoomValue / (float) zoom;
                gesture.pinchCenter = new Point(position);
                owner.redraw(false);
                return;
            }
            int scale = owner.size.scaleZoom.scale;
            owner.zoomAround(owner.computeScale(scale, zoomValue), owner.computeZoom(scale, zoomValue),
                    position.x, position.y, false);
            if (owner.eventListener != null) {
                owner.eventListener.onScaleEnd();
            }
        }
    }

    /**
     * The one-finger zoom after a double tap: dragging down from the anchor zooms in, up zooms
     * out, by a factor of two for each quarter of the view height.
     */
    public final class SingleTouchZoom {
        public final Point center;
        public final int scale;
        public final int zoom;

        public SingleTouchZoom(int x, int y, int scale, int zoom) {
            this.center = new Point(x, y);
            this.scale = scale;
            this.zoom = zoom;
        }

        public int zoomFor(int y) {
            int step = Math.max(1, size.height / 4);
            return (int) Math.round(zoom * Math.pow(2, (y - center.y) / (double) step));
        }
    }

    public final View view;
    public final ViewHost overlayLayer;
    public final MapSize size = new MapSize();
    public final MapSize target = new MapSize();
    public final MapSize drawn = new MapSize();
    public final GestureState gesture = new GestureState(this);
    public final FlingAnimator zoomFling = new FlingAnimator(new ZoomAnimatorListener(gesture));
    public final List<TileRequest> tiles = Collections.synchronizedList(new ArrayList<>());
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
    public SingleTouchZoom singleTouch;
    public boolean cancelled;
    public final TileLoader tileLoader = new TileLoader(this);
    /** Center limits, in pixels at the current scale and zoom; updateBounds sets them. */
    public int minCenterX;
    public int maxCenterX;
    public int minCenterY;
    public int maxCenterY;
    public MapEventListener eventListener;
    public int touchMargin;
    public boolean touchEnabled;
    /** Duration in ms of the next animated center move; 0 moves at once. */
    public int moveDuration;
    /** Runs the animated center moves; TileMapView.computeScroll follows its scroller. */
    public final FlingAnimator flingAnimator = new FlingAnimator(new FlingAnimator.ScrollListener() {
        @Override
        public void onScrollStarted(FlingAnimator animator) {
        }

        @Override
        public void onScrollStopped(FlingAnimator animator) {
            if (eventListener != null) {
                eventListener.onScrollEnd();
            }
        }
    });

    public final GestureDetector gestureDetector;

    public MapController(View view, ViewHost overlayLayer) {
        this.view = view;
        this.overlayLayer = overlayLayer;
        labelPlacer.listener = new ZoomCallback(this);
        gestureDetector = new GestureDetector(view.getContext(), new MapGestureListener());
    }

    /**
     * Scrolls and flings move the center, a tap reports its map and view position, a double tap
     * zooms in one step, and the second touch of a double tap starts the one-finger zoom that
     * TileMapView.onTouchEvent follows through touching and dragging.
     */
    private final class MapGestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean scrolling;

        @Override
        public boolean onDown(MotionEvent e) {
            flingAnimator.stop();
            scrolling = false;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!touchEnabled || touching || parameter == null) {
                return false;
            }
            if (!scrolling) {
                scrolling = true;
                if (eventListener != null) {
                    eventListener.onManualScrollStart();
                }
            }
            moveTo(size.center.x + (int) distanceX, size.center.y + (int) distanceY);
            redraw(false);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!touchEnabled || touching || parameter == null) {
                return false;
            }
            // The fling glides a quarter of a second's travel and slows to a stop in 500 ms.
            Point from = size.center;
            flingAnimator.start(view.getContext(), new DecelerateInterpolator(), from.x, from.y,
                    (int) (-velocityX / 4), (int) (-velocityY / 4), 500);
            redraw(false);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (!touchEnabled || parameter == null || eventListener == null) {
                return false;
            }
            Point mapPoint = getMapPoint((int) e.getX(), (int) e.getY());
            Point real = getRealPoint(mapPoint.x, mapPoint.y);
            eventListener.onSingleTap(real.x, real.y, (int) e.getX(), (int) e.getY());
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            if (!touchEnabled || parameter == null) {
                return false;
            }
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                touching = true;
                dragging = false;
                downX = e.getX();
                downY = e.getY();
                lastX = e.getX();
                lastY = e.getY();
            } else if (e.getAction() == MotionEvent.ACTION_UP && !dragging) {
                ScaleZoom scaleZoom = size.scaleZoom;
                int doubled = scaleZoom.zoom * 2;
                zoomAround(computeScale(scaleZoom.scale, doubled), computeZoom(scaleZoom.scale, doubled),
                        (int) e.getX(), (int) e.getY(), true);
            }
            return true;
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Animating: a zoom animation or an animated center move is running. */
    public boolean isAnimating() {
        return gesture.zooming || flingAnimator.isScrolling();
    }

    /** Each fling frame counts as interaction while the fling runs. */
    public void beginScroll() {
        setInteracting(flingAnimator.running);
    }

    /**
     * Stops loading and animations and drops the held tiles; the next loadTiles starts again.
     */
    public void release() {
        cancelled = true;
        flingAnimator.stop();
        zoomFling.stop();
        tileLoader.releaseResources();
        synchronized (tiles) {
            recycleTiles(tiles);
        }
        drawnBefore = false;
    }

    /** Size in map (real) units of one tile at a scale: halved for each scale step up. */
    private double realTileSize(TileImageMapParameter param, int scale) {
        return param.getRealTileSize() * Math.pow(2, param.getStandardScale() - scale);
    }

    /** The number of tiles across (rows) or down (columns) at a scale. */
    private int tileCount(TileImageMapParameter param, int count, int scale) {
        return (int) Math.ceil(count * Math.pow(2, scale - param.getStandardScale()));
    }

    /**
     * Queues the tiles that cover the target view for the loader; tiles already held for the same
     * scale, row and column are kept with their bitmaps.
     */
    public void loadTiles(MapSize target) {
        TileImageMapParameter param = parameter;
        if (param == null || target.width <= 0 || target.height <= 0) {
            return;
        }
        cancelled = false;
        int scale = target.scaleZoom.scale;
        double tilePixels = realTileSize(param, scale) * pixelRatio(param, scale, target.scaleZoom.zoom);
        int firstRow = Math.max(0, (int) Math.floor((target.center.x - target.width / 2) / tilePixels));
        int lastRow = Math.min(tileCount(param, param.getRowNum(), scale) - 1,
                (int) Math.floor((target.center.x + target.width / 2) / tilePixels));
        int firstCol = Math.max(0, (int) Math.floor((target.center.y - target.height / 2) / tilePixels));
        int lastCol = Math.min(tileCount(param, param.getColNum(), scale) - 1,
                (int) Math.floor((target.center.y + target.height / 2) / tilePixels));
        ArrayList<TileRequest> batch = new ArrayList<>();
        synchronized (tiles) {
            List<TileRequest> old = new ArrayList<>(tiles);
            for (int row = firstRow; row <= lastRow; row++) {
                for (int col = firstCol; col <= lastCol; col++) {
                    TileRequest found = null;
                    for (TileRequest request : old) {
                        if (request.scale == scale && request.row == row && request.col == col) {
                            found = request;
                            break;
                        }
                    }
                    if (found != null) {
                        old.remove(found);
                    } else {
                        found = new TileRequest();
                        found.scale = scale;
                        found.row = row;
                        found.col = col;
                    }
                    batch.add(found);
                }
            }
            recycleTiles(old);
            tiles.clear();
            tiles.addAll(batch);
        }
        tileLoader.pendingRequests.add(batch);
        scroll.WorkerThread worker = tileLoader.worker;
        if (worker.thread == null) {
            worker.thread = new HandlerThread(worker.name);
            worker.thread.start();
            worker.handler = new Handler(worker.thread.getLooper());
        }
        worker.handler.post(tileLoader);
    }

    /** A queued tile is still wanted while it is among the held tiles. */
    public boolean needsLoad(TileRequest request) {
        return tiles.contains(request);
    }

    /**
     * Draws the held tiles for the given scale, zoom and center (pixels); forced, the view is
     * first filled with the empty tile colour. Without a canvas nothing is drawn.
     */
    public void drawTiles(Canvas canvas, TileImageMapParameter param, int scale, int zoom,
            int centerX, int centerY, boolean force) {
        if (canvas == null || param == null) {
            return;
        }
        if (force) {
            canvas.drawRect(0, 0, size.width, size.height, emptyPaint);
        }
        double ratio = pixelRatio(param, scale, zoom);
        int left = centerX - size.width / 2;
        int top = centerY - size.height / 2;
        Rect dest = new Rect();
        synchronized (tiles) {
            for (TileRequest request : tiles) {
                Bitmap bitmap = request.bitmap;
                double tilePixels = realTileSize(param, request.scale) * ratio;
                dest.set((int) Math.round(request.row * tilePixels) - left,
                        (int) Math.round(request.col * tilePixels) - top,
                        (int) Math.round((request.row + 1) * tilePixels) - left,
                        (int) Math.round((request.col + 1) * tilePixels) - top);
                if (bitmap != null && !bitmap.isRecycled()) {
                    canvas.drawBitmap(bitmap, null, dest, null);
                } else {
                    canvas.drawRect(dest, emptyPaint);
                }
            }
        }
    }

    /** The scale that a zoom value counted at the given scale falls on (zoom kept in 100..199). */
    public int computeScale(int scale, int zoomValue) {
        int s = scale;
        int z = Math.max(1, zoomValue);
        while (z >= 200) {
            z /= 2;
            s++;
        }
        while (z < 100) {
            z *= 2;
            s--;
        }
        return s;
    }

    /** The zoom, 100..199, that a zoom value counted at the given scale comes to. */
    public int computeZoom(int scale, int zoomValue) {
        int z = Math.max(1, zoomValue);
        while (z >= 200) {
            z /= 2;
        }
        while (z < 100) {
            z *= 2;
        }
        return z;
    }

    /** A zoom value at the limit (scale, zoom) counted at pivotScale. */
    public static int clampScale(int scale, int zoom, int pivotScale) {
        return (int) Math.round(zoom * Math.pow(2, scale - pivotScale));
    }

    /** Which limit a scale and zoom pass: ZOOM_IN past the maximum scale at zoom 200. */
    public ZoomDirection resolveDirection(int scale, int zoom) {
        TileImageMapParameter param = parameter;
        if (scale > param.getMaxScale() || (scale == param.getMaxScale() && zoom > 200)) {
            return ZoomDirection.ZOOM_IN;
        }
        if (scale < param.getMinScale() || (scale == param.getMinScale() && zoom < maxZoomLimit())) {
            return ZoomDirection.ZOOM_OUT;
        }
        return ZoomDirection.NONE;
    }

    /** The least zoom at the minimum scale at which the map still fills the view. */
    public int maxZoomLimit() {
        TileImageMapParameter param = parameter;
        if (param == null || size.width <= 0 || size.height <= 0) {
            return 1;
        }
        int minScale = param.getMinScale();
        double perZoom = pixelRatio(param, minScale, 1);
        double zoomX = size.width / (param.getRealTileSize() * param.getRowNum() * perZoom);
        double zoomY = size.height / (param.getRealTileSize() * param.getColNum() * perZoom);
        return (int) Math.ceil(Math.max(zoomX, zoomY));
    }

    /**
     * Sets the scale and zoom, keeping the same map point in the middle, and re-bounds the center;
     * notify reports the end of a zoom.
     */
    public void applyScaleZoom(int scale, int zoom, boolean notify) {
        ScaleZoom scaleZoom = size.scaleZoom;
        if (parameter != null) {
            Point center = computeCenter(size.center.x, size.center.y, scaleZoom.scale,
                    scaleZoom.zoom, scale, zoom);
            size.center.set(center.x, center.y);
        }
        scaleZoom.scale = scale;
        scaleZoom.zoom = zoom;
        updateBounds();
        if (notify && eventListener != null) {
            eventListener.onZoomEnd();
        }
    }

    /** The center limits that keep the view on the map; a map narrower than the view centers. */
    public void updateBounds() {
        TileImageMapParameter param = parameter;
        if (param == null) {
            return;
        }
        double ratio = pixelRatio(param, size.scaleZoom.scale, size.scaleZoom.zoom);
        int mapWidth = (int) (param.getRealTileSize() * param.getRowNum() * ratio);
        int mapHeight = (int) (param.getRealTileSize() * param.getColNum() * ratio);
        if (mapWidth <= size.width) {
            minCenterX = maxCenterX = mapWidth / 2;
        } else {
            minCenterX = size.width / 2;
            maxCenterX = mapWidth - size.width / 2;
        }
        if (mapHeight <= size.height) {
            minCenterY = maxCenterY = mapHeight / 2;
        } else {
            minCenterY = size.height / 2;
            maxCenterY = mapHeight - size.height / 2;
        }
    }

    /** The pixel position (current scale and zoom) under a view position, the zoom focus. */
    public Point offsetForZoom(int displayX, int displayY) {
        return getMapPoint(displayX, displayY);
    }

    /**
     * Zooms by delta (zoom units at the current scale) around a focus pixel position, held to the
     * scale limits.
     */
    public void zoomBy(ZoomDirection direction, int delta, Point focus, boolean animate) {
        ScaleZoom scaleZoom = size.scaleZoom;
        int value = scaleZoom.zoom + delta;
        int scale = computeScale(scaleZoom.scale, value);
        int zoom = computeZoom(scaleZoom.scale, value);
        zoomAround(scale, zoom, focus.x - size.center.x + size.width / 2,
                focus.y - size.center.y + size.height / 2, animate);
    }

    /**
     * Goes to a scale and zoom, held to the limits, keeping the map point under the view position
     * (x, y) in place; animated, a ZoomAnimationRunnable plays the change.
     */
    void zoomAround(int scale, int zoom, int x, int y, boolean animate) {
        TileImageMapParameter param = parameter;
        if (param == null) {
            return;
        }
        ZoomDirection limit = resolveDirection(scale, zoom);
        if (limit == ZoomDirection.ZOOM_IN) {
            scale = param.getMaxScale();
            zoom = 200;
        } else if (limit == ZoomDirection.ZOOM_OUT) {
            scale = param.getMinScale();
            zoom = maxZoomLimit();
        }
        ScaleZoom scaleZoom = size.scaleZoom;
        float factor = (float) (pixelRatio(param, scale, zoom)
                / pixelRatio(param, scaleZoom.scale, scaleZoom.zoom));
        Point focus = getMapPoint(x, y);
        Point center = new Point((int) (focus.x * factor) - x + size.width / 2,
                (int) (focus.y * factor) - y + size.height / 2);
        if (eventListener != null) {
            eventListener.onZoomStart();
        }
        if (animate) {
            gesture.zooming = true;
            view.post(new ZoomAnimationRunnable(gesture, scale, zoom, center, new Point(x, y), factor));
            return;
        }
        applyScaleZoom(scale, zoom, false);
        moveTo(center.x, center.y);
        redraw(false);
        if (eventListener != null) {
            eventListener.onZoomEnd();
        }
    }

    public TileImageMapParameter getMapParameter() {
        return parameter;
    }

    public MapSize getMapSize() {
        return size;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public boolean isOverlayEnabled() {
        return overlayEnabled;
    }

    public void setOverlayEnabled(boolean overlayEnabled) {
        this.overlayEnabled = overlayEnabled;
    }

    /**
     * View pixels per map (real) unit at a scale and zoom: the tile size density, doubled for each
     * scale step and multiplied by zoom in percent, both counted from the parameter's standard
     * scale and zoom (setParameter places the base point, real times density, at that level).
     */
    public static double pixelRatio(TileImageMapParameter param, int scale, int zoom) {
        return param.getTileSizeDensity() * Math.pow(2, scale - param.getStandardScale())
                * zoom / param.getStandardZoom();
    }

    /** A pixel position at the given scale and zoom turned into map (real) coordinates. */
    public Point convertPoint(int x, int y, int scale, int zoom, TileImageMapParameter param) {
        double ratio = pixelRatio(param, scale, zoom);
        return new Point((int) Math.round(x / ratio), (int) Math.round(y / ratio));
    }

    /** A pixel position at one scale and zoom moved to another scale and zoom. */
    public Point computeCenter(int x, int y, int fromScale, int fromZoom, int toScale, int toZoom) {
        double factor = pixelRatio(parameter, toScale, toZoom) / pixelRatio(parameter, fromScale, fromZoom);
        return new Point((int) Math.round(x * factor), (int) Math.round(y * factor));
    }

    /**
     * A map (real) point in view pixels, with the real center (cx, cy) in the middle of the view.
     */
    public Point getDisplayPoint(int x, int y, int cx, int cy, int scale, int zoom) {
        double ratio = pixelRatio(parameter, scale, zoom);
        return new Point((int) Math.round(size.width / 2.0 + (x - cx) * ratio),
                (int) Math.round(size.height / 2.0 + (y - cy) * ratio));
    }

    /** The pixel position, at the current scale and zoom, of a view pixel. */
    public Point getMapPoint(int displayX, int displayY) {
        return new Point(size.center.x - size.width / 2 + displayX,
                size.center.y - size.height / 2 + displayY);
    }

    /** A pixel position at the current scale and zoom in map (real) coordinates. */
    public Point getRealPoint(int x, int y) {
        return convertPoint(x, y, size.scaleZoom.scale, size.scaleZoom.zoom, parameter);
    }

    /** A map (real) point as a pixel position at the current scale and zoom. */
    public Point getPointFromCenter(int x, int y) {
        double ratio = pixelRatio(parameter, size.scaleZoom.scale, size.scaleZoom.zoom);
        return new Point((int) Math.round(x * ratio), (int) Math.round(y * ratio));
    }

    /** Whether a map (real) point lies in the view; false while no parameter is set. */
    public boolean containsPoint(int x, int y) {
        if (parameter == null || size.width <= 0 || size.height <= 0) {
            return false;
        }
        Point topLeft = getMapPoint(0, 0);
        Point start = getRealPoint(topLeft.x, topLeft.y);
        Point end = getRealPoint(topLeft.x + size.width, topLeft.y + size.height);
        return start.x <= x && x <= end.x && start.y <= y && y <= end.y;
    }

    /** The next center move animates over this many ms. */
    public void animateZoom(int duration) {
        moveDuration = duration;
    }

    /** Sets the center, in pixels at the current scale and zoom, held to the bounds. */
    public void moveTo(int x, int y) {
        if (parameter != null) {
            x = Math.max(minCenterX, Math.min(maxCenterX, x));
            y = Math.max(minCenterY, Math.min(maxCenterY, y));
        }
        size.center.set(x, y);
    }

    /** Moves the center (pixels at the current scale and zoom), animated after animateZoom. */
    public void moveCenter(int x, int y) {
        int duration = moveDuration;
        moveDuration = 0;
        if (duration > 0) {
            Point from = size.center;
            flingAnimator.start(view.getContext(), new DecelerateInterpolator(), from.x, from.y,
                    x - from.x, y - from.y, duration);
        } else {
            moveTo(x, y);
        }
        redraw(true);
    }

    /** Centers a map (real) point, shifted by margin pixels. */
    public void moveTo(Point point, Point margin) {
        if (parameter == null) {
            return;
        }
        Point center = getPointFromCenter(point.x, point.y);
        moveCenter(center.x + margin.x, center.y + margin.y);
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
