/*
 * A View that owns a MapController, passing itself as both host and event listener, and turns
 * Android drawing, sizing and touch callbacks into controller calls. onDraw compares the wanted
 * viewport with the one last drawn to decide when to request and force tiles, and scales the
 * canvas during zoom animations and pinches. onTouchEvent routes two-finger pinches through the
 * controller's LabelPlacer and treats a one-finger drag as a vertical zoom gesture, committing the
 * zoom on release. setParameter swaps the map configuration, registers per-scale zip archives and
 * sets the starting center, and most listener callbacks are empty hooks.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Scroller;

import app.drawable.LabelPlacer.LabelCallback;
import app.drawable.LabelPlacer.LabelCandidate;
import app.drawable.MapController.MapSize;
import app.drawable.MapController.PinchListener;
import app.drawable.MapController.ScaleZoom;
import app.drawable.MapController.ViewHost;
import app.drawable.MapController.ZoomCallback;
import app.drawable.MapController.ZoomDirection;

import cache.ZipFileCache;

import com.sysazo.local.trafficmap.data.tileimage.param.TileImageMapParameter;

import java.io.IOException;

import scroll.FlingAnimator;

public class TileMapView extends View implements ViewHost, MapController.MapEventListener {

    /**
     * Created with the view as both host and listener, so the controller's callbacks come back to
     * this instance.
     */
    public final MapController mapFunction = new MapController(this, this);

    public TileMapView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Advances the pan fling on each frame. The map center follows the scroller and each step
     * redraws; the last step snaps to the final position and stops the animator.
     */
    @Override
    public final void computeScroll() {
        mapFunction.beginScroll();
        FlingAnimator animator = mapFunction.flingAnimator;
        if (animator.isScrolling()) {
            if (animator.scroller.computeScrollOffset()) {
                mapFunction.moveTo(animator.scroller.getCurrX(), animator.scroller.getCurrY());
                mapFunction.redraw(true);
            } else {
                mapFunction.moveTo(animator.scroller.getFinalX(), animator.scroller.getFinalY());
                animator.stop();
                mapFunction.redraw(true);
            }
        }
    }

    @Override
    public final void onViewUpdated() {
    }

    public MapController getMapFunction() {
        return mapFunction;
    }

    @Override
    public final void onTileLoadComplete() {
    }

    @Override
    public void drawOverlay(final Canvas canvas, final TileImageMapParameter parameter,
            final int scale, final int zoom, final int centerX, final int centerY,
            final int left, final int top, final int right, final int bottom) {
    }

    @Override
    public void onManualScrollStart() {
    }

    @Override
    public void onScrollEnd() {
    }

    @Override
    public void onFlingEnd() {
    }

    @Override
    public void onZoomStart() {
    }

    @Override
    public void onZoomEnd() {
    }

    @Override
    public void onScaleStart() {
    }

    @Override
    public void onScaleEnd() {
    }

    @Override
    public void onSingleTap(final int mapX, final int mapY, final int displayX, final int displayY) {
    }

    /**
     * Releases the controller's resources once the view leaves its window.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.mapFunction.release();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        MapController controller = mapFunction;
        // Nothing is drawn while cancelled, while either dimension is still -1, or while
        // setParameter is reconfiguring.
        if (controller.isCancelled())
            return;
        MapSize size = controller.size;
        if (size.width == -1 || size.height == -1)
            return;
        TileImageMapParameter parameter = controller.parameter;

        if (controller.settingParameter) {
            return;
        }
        MapSize target = controller.target;
        // target starts as a copy of the current state and may be replaced by the drawn state
        // below; size itself is not changed.
        target.copyFrom(size);
        boolean draw;
        GestureState gesture = controller.gesture;
        // During a zoom the last drawn state is reused, so the old tiles are shown scaled and no
        // new ones are loaded.
        if (gesture.zooming) {
            MapSize storedDrawn = controller.drawn;
            target.copyFrom(storedDrawn);
            draw = true;
            if (gesture.zooming && gesture.controller.view instanceof SurfaceView
                    && gesture.animator != null) {
                GestureState.ZoomAnimator animator = gesture.animator;
                Scroller scroller = animator.scroller;
                if (scroller != null) {
                    float scale;
                    if (scroller.computeScrollOffset()) {
                        // The animator's scroller carries the scale times 100 in its X value: 150
                        // gives a 1.5x canvas scale around the zoom target. Once the scroller has
                        // finished, its final value is used one last time and the animator stops.
                        scale = (float) scroller.getCurrX() / 100;
                    } else {
                        scale = (float) scroller.getFinalX() / 100;
                        animator.stop();
                    }
                    canvas.scale(scale, scale, animator.target.x, animator.target.y);
                }
            }
        } else {
            draw = false;
        }
        Point center = target.center;
        // A pinch scales the canvas about the pinch center and keeps the drawn center, so the last
        // drawn tiles are stretched rather than reloaded.
        if (gesture.pinching) {
            if (gesture.pinching && gesture.pinchCenter != null) {
                canvas.scale(gesture.pinchScale, gesture.pinchScale,
                        gesture.pinchCenter.x, gesture.pinchCenter.y);
            }
            MapSize storedDrawn = controller.drawn;
            center.set(storedDrawn.center.x, storedDrawn.center.y);
            draw = true;
        }

        ScaleZoom scaleZoom = target.scaleZoom;
        boolean force = false;
        // With no zoom or pinch, drawing is forced when nothing has been drawn yet, or when the
        // center, scale, zoom, width or height differ from the last drawn state.
        if (!draw) {
            if (controller.drawnBefore) {
                MapSize storedDrawn = controller.drawn;
                if (!center.equals(storedDrawn.center)) {
                    force = true;
                } else {
                    ScaleZoom drawnScaleZoom = storedDrawn.scaleZoom;
                    if (drawnScaleZoom == null
                            || drawnScaleZoom.scale != scaleZoom.scale
                            || drawnScaleZoom.zoom != scaleZoom.zoom
                            || target.width != storedDrawn.width
                            || target.height != storedDrawn.height) {
                        force = true;
                    }
                }
            } else {
                force = true;
            }
            if (force) {
                // The target is recorded as drawn before loading, so the next frame compares
                // against it. Tiles are not requested while an animation or the zoom fling runs.
                controller.drawn.copyFrom(target);
                boolean skipLoad = controller.isAnimating()
                        || controller.zoomFling.isScrolling();
                if (!skipLoad) {
                    controller.loadTiles(target);
                }
            }
            // An empty tile list also forces drawing, even when the viewport is unchanged.
            if (controller.tiles.size() == 0) {
                force = true;
            }
        }

        controller.drawTiles(canvas, parameter, scaleZoom.scale, scaleZoom.zoom,
                center.x, center.y, force);

        // Garbage collection is requested once, after the first completed draw.
        if (!controller.drawnBefore) {
            controller.drawnBefore = true;
            System.gc();
        }

        int targetScale = scaleZoom.scale;
        int targetZoom = scaleZoom.zoom;
        int targetX = center.x;
        int targetY = center.y;

        controller.overlayLayer.onViewUpdated();
        // The overlay gets the visible rectangle. Its corners are the center minus and plus half
        // the view size: width 800, height 600 and center (1000, 1000) give (600, 700) and (1400,
        // 1300). The center and both corners pass through convertPoint at the drawn scale and
        // zoom.
        if (controller.overlayEnabled) {
            int zoomCenterX = targetX;
            int zoomCenterY = targetY;
            int width = size.width;
            int height = size.height;

            int topLeftX = zoomCenterX - (width / 2);
            int topLeftY = zoomCenterY - (height / 2);
            int bottomRightX = topLeftX + width;
            int bottomRightY = topLeftY + height;

            Point converted = controller.convertPoint(zoomCenterX, zoomCenterY, targetScale,
                    targetZoom, parameter);

            Point lb = controller.convertPoint(topLeftX, topLeftY, targetScale, targetZoom, parameter);

            Point rt = controller.convertPoint(bottomRightX, bottomRightY, targetScale, targetZoom, parameter);

            int originX = converted.x;
            int originY = converted.y;

            // lb supplies left and top, rt supplies right and bottom.
            int left = lb.x;
            int top = lb.y;
            int right = rt.x;
            int bottom = rt.y;

            controller.overlayLayer.drawOverlay(canvas, parameter, targetScale, targetZoom, originX,
                    originY, left, top, right, bottom);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        MapController controller = mapFunction;
        MapSize sizeState = controller.size;
        // Only real size changes go further; the new width and height are stored before the
        // controller calls below.
        if (sizeState.width != width || sizeState.height != height) {
            sizeState.width = width;
            sizeState.height = height;

            TileImageMapParameter param = controller.parameter;
            if (param != null) {
                ScaleZoom scaleZoom = sizeState.scaleZoom;
                // At the minimum scale the zoom is raised to at least maxZoomLimit: a zoom of 80
                // with a limit of 100 becomes 100, while 120 stays. The last argument is false on
                // the first layout, when the old width or height was 0.
                if (scaleZoom.scale == param.getMinScale()) {
                    int max = controller.maxZoomLimit();
                    boolean initial = oldw == 0 || oldh == 0;
                    if (max <= scaleZoom.zoom) {
                        controller.applyScaleZoom(scaleZoom.scale, scaleZoom.zoom, !initial);
                    } else {
                        controller.applyScaleZoom(scaleZoom.scale, max, !initial);
                    }
                }
                // Bounds are recomputed for the new size, then the center is passed through moveTo
                // again before redrawing.
                controller.updateBounds();
                Point center = sizeState.center;
                controller.moveTo(center.x, center.y);
                controller.redraw(true);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        MapController controller = mapFunction;
        boolean consumed = false;
        if (event == null)
            return false;
        int action = event.getAction();
        LabelPlacer labelPlacer = controller.labelPlacer;
        // multi strips the pointer index, so pointer-down and pointer-up match for any finger;
        // action keeps the raw value for the switch below.
        int multi = event.getAction() & MotionEvent.ACTION_MASK;
        LabelCallback callback = labelPlacer.callback;
        // A second finger starts a pinch. The map moves to the last drawn center, labels are
        // hidden and any previous pinch candidate is dropped, so the next move builds a new one.
        if (multi == MotionEvent.ACTION_POINTER_DOWN) {
            ZoomCallback zoomCb = (ZoomCallback) labelPlacer.listener;
            MapController mapController = zoomCb.owner;
            MapSize size = mapController.drawn;
            Point center = size.center;
            mapController.moveTo(center.x, center.y);
            labelPlacer.hidden = true;
            labelPlacer.dirty = false;
            labelPlacer.selected = null;
        } else if (multi == MotionEvent.ACTION_POINTER_UP) {
            ZoomCallback zoomCb = (ZoomCallback) labelPlacer.listener;
            MapController mapController = zoomCb.owner;
            TileImageMapParameter parameter = mapController.parameter;
            MapSize size = mapController.size;
            ScaleZoom scaleZoom = size.scaleZoom;
            int scale = scaleZoom.scale;
            int zoom = scaleZoom.zoom;
            Point center = size.center;
            mapController.drawTiles(null, parameter, scale, zoom, center.x, center.y, true);
            GestureState gesture = mapController.gesture;
            gesture.pinching = false;
            gesture.pinchCenter = null;
            mapController.redraw(true);
            labelPlacer.dirty = true;
            ((ZoomCallback) labelPlacer.listener).onPinch(
                    ((PinchListener) callback).owner.size.scaleZoom.zoom,
                    labelPlacer.selected.slots[0], labelPlacer.selected.position, true);
        }
        // While a pinch is active, a single remaining pointer only marks the pinch finished. With
        // two or more pointers the pinch is tracked here and the event stops.
        if (labelPlacer.hidden && !labelPlacer.dirty) {
            if (event.getPointerCount() <= 1) {
                labelPlacer.dirty = true;
            } else {
                ScaleZoom scaleZoom =
                        ((PinchListener) callback).owner.size.scaleZoom;
                int scale = scaleZoom.scale;
                int zoom = scaleZoom.zoom;
                int x1 = (int) event.getX(0);
                int y1 = (int) event.getY(0);
                int x2 = (int) event.getX(1);
                int y2 = (int) event.getY(1);
                // rawWidth and pickDist are the horizontal and vertical gaps between the first two
                // pointers.
                int rawWidth = Math.abs(x2 - x1);
                int pickDist = Math.abs(y2 - y1);
                LabelCandidate added = labelPlacer.selected;
                // The candidate is created on the first move of a pinch, at the midpoint of the
                // two pointers, with the current scale and zoom.
                if (added == null) {
                    int flatX = (x1 + x2) / 2;
                    int flatY = (y1 + y2) / 2;
                    added = labelPlacer.new LabelCandidate(flatX, flatY, rawWidth, pickDist, scale, zoom);
                    labelPlacer.selected = added;
                }
                // The new value is weight times finger distance over length. Example: pointers at
                // (100, 100) and (400, 500) are 500 apart, and with length 250 and weight 100 the
                // result is 200.
                float separation = (float) (Math.sqrt((pickDist * pickDist) + (rawWidth * rawWidth)) / added.length);
                int canonicalScale = (int) (added.weight * separation);
                // slots keeps the last three values, oldest first. Each move shifts them left and
                // stores the new value in the last slot, and the listener receives the oldest.
                for (int i = 0; i < 2; i++) {
                    added.slots[i] = added.slots[i + 1];
                }
                MapController owner = ((PinchListener) labelPlacer.callback).owner;
                int pivotX = added.index;
                int rawScale =
                        owner.computeScale(pivotX, canonicalScale);
                int rawZoom = owner.computeZoom(pivotX, canonicalScale);
                // When resolveDirection reports ordinal 0, the value is clamped with the maximum
                // scale and 200. Ordinal 1 clamps it with the minimum scale and maxZoomLimit, and
                // any other ordinal keeps it.
                int ordinal = owner.resolveDirection(rawScale, rawZoom).ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        canonicalScale = MapController.clampScale(owner.parameter.getMinScale(),
                                owner.maxZoomLimit(), pivotX);
                    }
                } else {
                    canonicalScale = MapController.clampScale(owner.parameter.getMaxScale(), 200,
                            pivotX);
                }
                added.slots[2] = canonicalScale;
                ((ZoomCallback) labelPlacer.listener).onPinch(zoom, added.slots[0],
                        labelPlacer.selected.position, false);
                controller.setInteracting(false);
                return true;
            }
        }
        // The gesture detector only sees events when no pinch is active or finishing; otherwise
        // the event counts as consumed.
        if (!labelPlacer.hidden && !labelPlacer.dirty) {
            consumed = controller.gestureDetector.onTouchEvent(event);
        } else {
            consumed = true;
        }
        int steadyX;
        int steadyY;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                controller.setInteracting(false);
                break;
            case MotionEvent.ACTION_MOVE:
                MapSize size = controller.size;
                float offsetX = event.getX() - controller.downX;
                float offsetY = event.getY() - controller.downY;
                // A drag starts once the pointer is more than 20 pixels from the down position: an
                // offset of (15, 15) is about 21.2 and qualifies.
                if (controller.touching && !controller.dragging
                        && Math.sqrt(offsetX * offsetX + offsetY * offsetY) > 20.0) {
                    controller.dragging = true;
                }
                if (controller.dragging) {
                    ScaleZoom scaleZoom = size.scaleZoom;
                    int scale = scaleZoom.scale;
                    int zoom = scaleZoom.zoom;
                    // The single-finger zoom anchor is created once per drag, at the midpoint of
                    // the current and previous positions, with the scale and zoom of that moment.
                    if (controller.singleTouch == null) {
                        steadyX = (int) ((event.getX() + controller.lastX) / 2.0F);
                        steadyY = (int) ((event.getY() + controller.lastY) / 2.0F);
                        controller.singleTouch = controller.new SingleTouchZoom(steadyX, steadyY,
                                scale, zoom);
                    }
                    int nextZoom = controller.singleTouch.zoomFor((int) event.getY());
                    controller.lastX = event.getX();
                    controller.lastY = event.getY();
                    GestureState gesture = controller.gesture;
                    Point center = controller.singleTouch.center;
                    gesture.pinchCenter = new Point(center);
                    // The preview scale is the new zoom over the current one, cut to two decimals:
                    // zoom 3 moving to 4 gives 1.333, stored as 1.33. Setting pinching makes
                    // onDraw scale the canvas about the anchor.
                    float scaleChange = nextZoom / (float) zoom;
                    gesture.pinchScale = (int) (scaleChange * 100) / 100F;
                    gesture.pinching = true;
                    // Redraws only when the vertical position maps to a different zoom.
                    if (zoom != nextZoom) {
                        controller.redraw(true);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                controller.touching = false;
                controller.dragging = false;
                // Without a single-finger zoom the gesture just ends: the label state is restored,
                // and a redraw follows unless the zoom fling runs.
                if (controller.singleTouch == null) {
                    controller.setInteracting(false);
                    labelPlacer.hidden = false;
                    labelPlacer.dirty = false;
                    if (!controller.zoomFling.isScrolling()) {
                        controller.redraw(true);
                    }
                    break;
                }
                // The release position decides the final zoom. The preview scaling is removed and
                // the map moves back to the drawn center before the zoom is applied.
                int newZoom = controller.singleTouch.zoomFor((int) event.getY());
                Point center = controller.singleTouch.center;
                TileImageMapParameter parameter = controller.parameter;
                size = controller.size;
                ScaleZoom scaleZoom = size.scaleZoom;
                int drawScale = scaleZoom.scale;
                int drawZoom = scaleZoom.zoom;
                Point rootCenter = size.center;
                controller.drawTiles(null, parameter, drawScale, drawZoom, rootCenter.x, rootCenter.y, true);
                GestureState gesture = controller.gesture;
                gesture.pinching = false;
                Point copy = null;
                gesture.pinchCenter = copy;
                controller.redraw(true);
                {
                    MapSize storedDrawn = controller.drawn;
                    Point storedCenter = storedDrawn.center;
                    controller.moveTo(storedCenter.x, storedCenter.y);
                }
                Point zoomFocus = controller.offsetForZoom(center.x, center.y);
                ZoomDirection direction;
                // The difference from the current zoom picks the direction and is passed with its
                // sign: 5 to 7 zooms in by 2, 7 to 5 zooms out with -2, and an equal zoom changes
                // nothing.
                int delta = newZoom - controller.size.scaleZoom.zoom;
                if (delta > 0) {
                    direction = ZoomDirection.ZOOM_IN;
                    controller.zoomBy(direction, delta, zoomFocus, false);
                } else if (delta < 0) {
                    direction = ZoomDirection.ZOOM_OUT;
                    controller.zoomBy(direction, delta, zoomFocus, false);
                }
                // Clearing the anchor lets the next drag create a fresh one.
                controller.singleTouch = null;
                consumed = true;
                break;
        }
        return consumed;
    }

    public void setParameter(final TileImageMapParameter param) {
        MapController controller = mapFunction;
        // A null parameter, or the one already set, is ignored.
        if (param == null) {
            return;
        }
        if (param == controller.parameter)
            return;
        // The flag makes onDraw return early until configuration is complete; it is cleared before
        // the final redraw.
        controller.settingParameter = true;
        controller.release();
        controller.parameter = param;
        TileLoader tileLoader = controller.tileLoader;
        ZipFileCache zipCache = tileLoader.zipCache;
        zipCache.clear();
        // The loader reads its parameter back from the controller, which now holds param.
        TileImageMapParameter parameter = tileLoader.mapController.parameter;
        tileLoader.mapParameter = parameter;
        if (parameter != null) {
            String zipFileName = parameter.getTileImageZipFileName();
            if (!TextUtils.isEmpty(zipFileName)) {
                String parentDirPath = parameter.getTileImageParentDirPath();
                int minScale = parameter.getMinScale();
                int maxScale = parameter.getMaxScale();
                // Registers one archive per scale, keyed by the negated scale as loadTile looks it
                // up: scales 1 to 3 register keys -1, -2 and -3. A scale whose registration throws
                // IOException is skipped. While other archives exist, loadTile then finds none for
                // that scale and falls back to the empty-tile image.
                for (int scale = minScale; scale <= maxScale; scale++) {
                    int finalScale = scale * -1;
                    String fileName = zipFileName.replaceAll("%scale%", String.valueOf(finalScale));
                    try {
                        String filePath = TilePaths.joinPath(parentDirPath, fileName);
                        zipCache.put(finalScale, filePath);
                    } catch (IOException exception) {
                        // ignore
                    }
                }
            }
        }
        MapSize size = controller.size;
        int initialCenterX;
        int initialCenterY;
        // The starting scale, zoom and center come from the saved last state when enabled.
        // Otherwise they come from defaults, whose base coordinates are multiplied by the tile
        // size density.
        if (param.isUseLastState()) {
            ScaleZoom scaleZoom = size.scaleZoom;
            int scale = param.getLastScale();
            int zoom = param.getLastZoom();
            scaleZoom.scale = scale;
            scaleZoom.zoom = zoom;
            initialCenterX = param.getLastCenterX();
            initialCenterY = param.getLastCenterY();
        } else {
            ScaleZoom scaleZoom = size.scaleZoom;
            int scale = param.getDefaultScale();
            int zoom = param.getDefaultZoom();
            scaleZoom.scale = scale;
            scaleZoom.zoom = zoom;
            initialCenterX = (int) (param.getBaseX() * param.getTileSizeDensity());
            initialCenterY = (int) (param.getBaseY() * param.getTileSizeDensity());
        }
        // A coordinate that is not positive falls back to half the grid size: tile size 256 with
        // 10 rows and 8 columns gives (1280, 1024).
        if (initialCenterX <= 0 || initialCenterY <= 0) {
            initialCenterX = param.getMatchedTileSize() * param.getRowNum() / 2;
            initialCenterY = param.getMatchedTileSize() * param.getColNum() / 2;
        }
        MapSize drawnState = controller.drawn;
        ScaleZoom drawnScaleZoom = drawnState.scaleZoom;
        ScaleZoom stateScaleZoom = size.scaleZoom;
        // The drawn state takes the same scale and zoom as the new state.
        drawnScaleZoom.scale = stateScaleZoom.scale;
        drawnScaleZoom.zoom = stateScaleZoom.zoom;
        controller.emptyPaint.setColor(param.getEmptyTileColor());
        int referenceScale = param.getStandardScale();
        int referenceZoom = param.getStandardZoom();
        // The center is given at the standard scale and zoom and is converted to the current ones
        // before moveTo.
        Point adjusted = controller.computeCenter(initialCenterX, initialCenterY, referenceScale, referenceZoom, stateScaleZoom.scale, stateScaleZoom.zoom);
        controller.moveTo(adjusted.x, adjusted.y);
        controller.settingParameter = false;
        LabelEvents labels = controller.labelEvents;
        if (labels != null) {
            labels.close();
        }
        controller.redraw(true);

    }

}
