/*
 * Holds map-spot letterings and lettering groups and draws them each frame as a 2D pass in screen
 * space. drawContent merges the spots with the members of any group whose zoom range excludes the
 * current zoom. drawSpots then checks for collisions in priority order, places items and draws in
 * route order, while drawGroups draws the remaining groups by size. Both record what actually drew
 * in shownSpots and shownGroups. handleGesture walks those lists from last drawn to first and
 * tests groups before spots. drawContent and removeSpots lock the layer; drawing and touch
 * handling lock the shown lists.
 */
package app.lettering;

import android.graphics.RectF;

import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor;
import com.sysazo.components.map3.type.NTZoomRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;
import app.traffic.CollisionMode;
import app.traffic.RouteState;

import marker.Marker;

import map.mesh.TouchEvent;

import render.gl.BlendFactor;
import render.gl.GlRenderContext;

import ui.BaseUiElement;

/**
 * マップ状に単発で打つポイントを扱うレイヤ
 */
public final class LetteringLayer extends BaseUiElement implements MapSpotLettering.LetteringHost {

    /**
     * Sorts by member count, smallest first, so larger groups are drawn later, over smaller ones,
     * and are tested first for touches.
     */
    public static final Comparator<LetteringGroup> groupSizeComparator = new Comparator<LetteringGroup>() {
        @Override
        public int compare(LetteringGroup lhs, LetteringGroup rhs) {
            int lhsSize = lhs.letterings.size(), rhsSize = rhs.letterings.size();
            return lhsSize < rhsSize ? -1 : lhsSize > rhsSize ? 1 : 0;
        }
    };
    /**
     * Draw order puts off-route before along-route, then lower priority first, then smaller screen
     * y. Along-route, high-priority spots lower on the screen therefore end up on top. For
     * example, with the same route state and priority, a spot at y=300 is drawn after one at
     * y=120.
     */
    public static final Comparator<MapSpotLettering> routeComparator = new Comparator<MapSpotLettering>() {
        @Override
        public int compare(MapSpotLettering lhs, MapSpotLettering rhs) {
            if (lhs.getRouteState() == RouteState.OFF_ROUTE && rhs.getRouteState() == RouteState.ALONG_ROUTE) {
                return -1;
            }
            if (lhs.getRouteState() == RouteState.ALONG_ROUTE && rhs.getRouteState() == RouteState.OFF_ROUTE) {
                return 1;
            }
            if (lhs.getPriority() < rhs.getPriority()) {
                return -1;
            }
            if (lhs.getPriority() > rhs.getPriority()) {
                return 1;
            }
            if (lhs.position.y < rhs.position.y) {
                return -1;
            }
            if (lhs.position.y > rhs.position.y) {
                return 1;
            }
            return 0;
        }
    };

    /**
     * allSpots is the master list. spotsToDraw and groupsToDraw are scratch lists that drawContent
     * fills and empties. The shown lists hold what was drawn on the latest frame.
     */
    public final List<MapSpotLettering> allSpots;
    public final List<MapSpotLettering> spotsToDraw;
    public final List<MapSpotLettering> shownSpots;
    // マップスポットのグルーピング
    public final List<LetteringGroup> allGroups;
    public final List<LetteringGroup> groupsToDraw;
    public final List<LetteringGroup> shownGroups;
    /**
     * spaceReductor belongs to this layer: it is cleared on each spot pass and destroyed in
     * onDestroy. overlapReductor is passed in and used without clearing when placement is
     * OVERLAP_WITH_ANNOTATION.
     */
    public final NTNvPolygonReductor spaceReductor;
    public final NTNvPolygonReductor overlapReductor;
    public CollisionMode placement;
    /**
     * Placement order puts along-route before off-route, then higher priority first. For example,
     * priority 5 is tested for space before priority 3. At equal priority, a spot shown on the
     * last frame wins, so labels already on screen are not pushed aside by newcomers of the same
     * priority. This comparator is an instance field because it reads shownSpots.
     */
    public final Comparator<MapSpotLettering> priorityComparator = new Comparator<MapSpotLettering>() {
        @Override
        public int compare(MapSpotLettering lhs, MapSpotLettering rhs) {
            if (lhs.getRouteState() == RouteState.ALONG_ROUTE && rhs.getRouteState() == RouteState.OFF_ROUTE) {
                return -1;
            }
            if (lhs.getRouteState() == RouteState.OFF_ROUTE && rhs.getRouteState() == RouteState.ALONG_ROUTE) {
                return 1;
            }
            if (lhs.getPriority() == rhs.getPriority()) {
                // have been displayed last frame
                if (shownSpots.contains(lhs) && !shownSpots.contains(rhs)) {
                    return -1;
                }
                if (!shownSpots.contains(lhs) && shownSpots.contains(rhs)) {
                    return 1;
                }
                return 0;
            }
            if (lhs.getPriority() > rhs.getPriority()) {
                return -1;
            }
            if (lhs.getPriority() < rhs.getPriority()) {
                return 1;
            }
            return 0;
        }
    };

    public LetteringLayer(final Environment renderer, final NTNvPolygonReductor overlapReductor) {
        super(renderer);
        this.overlapReductor = overlapReductor;
        this.spaceReductor = new NTNvPolygonReductor();
        allSpots = Collections.synchronizedList(new ArrayList<MapSpotLettering>());
        spotsToDraw = Collections.synchronizedList(new ArrayList<MapSpotLettering>());
        shownSpots = Collections.synchronizedList(new ArrayList<MapSpotLettering>());
        allGroups = Collections.synchronizedList(new ArrayList<LetteringGroup>());
        groupsToDraw = Collections.synchronizedList(new ArrayList<LetteringGroup>());
        shownGroups = Collections.synchronizedList(new ArrayList<LetteringGroup>());
    }

    @Override
    public void update(GlRenderContext gl) {
    }

    @Override
    public synchronized void drawContent(GlRenderContext gl, final Environment renderer) {
        final GLCamera ca = ((NavMapRenderer) renderer).camera;
        // Switches to an orthographic projection and straight alpha blending for screen-space
        // drawing. Both are restored at the end, so later passes see perspective and
        // ONE/ONE_MINUS_SRC_ALPHA blending again.
        ca.setProjectionOrtho2D();
        gl.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);

        // Copies are sorted instead of the master lists, so the sorts below never reorder allSpots
        // or allGroups.
        spotsToDraw.addAll(allSpots);
        groupsToDraw.addAll(allGroups);

        // 表示範囲外のグルーピング処理を解除
        for (final LetteringGroup g : allGroups) {

            // A group with no zoom range, or whose range contains the current tile zoom, stays
            // grouped.
            final float z = ca.getTileZoomLevel();
            final NTZoomRange zoomRange = g.groupingOption.getEnableZoomRange();
            if (zoomRange == null || zoomRange.contains(z)) {
                continue;
            }

            // グルーピングの範囲ではないのでグルーピングを解除して一覧に追加
            spotsToDraw.addAll(g.letterings);
            // The removal matches by LetteringGroup.equals, which compares location and
            // letterings.
            groupsToDraw.remove(g);
        }

        // Spots are drawn first, so groups cover them.
        drawSpots(gl, renderer, spotsToDraw);
        drawGroups(gl, renderer, groupsToDraw);

        // Clearing here keeps the next frame's addAll from adding to leftovers.
        spotsToDraw.clear();
        groupsToDraw.clear();

        gl.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA);
        ca.setProjectionPerspective();
    }

    @Override
    public boolean handleGesture(TouchEvent event) {
        // listを反転してiteratorで走らせる
        synchronized (shownGroups) {
            final List<LetteringGroup> groups = shownGroups;
            // Starting at the end means the most recently drawn, topmost group gets the first
            // chance to consume the touch.
            final ListIterator<LetteringGroup> iter = groups.listIterator(groups.size());

            while (iter.hasPrevious()) {
                LetteringGroup grp = iter.previous();
                if (grp.marker.handleTouch(event)) {
                    return true;
                }
            }
        }

        synchronized (shownSpots) {
            final List<MapSpotLettering> spots = shownSpots;
            final ListIterator<MapSpotLettering> iter = spots.listIterator(spots.size());
            while (iter.hasPrevious()) {
                MapSpotLettering spot = iter.previous();
                if (!spot.visible) {
                    continue;
                }

                // Only spots whose current style has a marker can take a touch.
                Marker mk = spot.getStyle().marker;
                if (mk != null && mk.handleTouch(event)) {
                    return true;
                }
            }

            return false;
        }
    }

    public void drawGroups(final GlRenderContext gl, final Environment renderer, final List<LetteringGroup> groups) {
        synchronized (shownGroups) {

            // An empty input still clears shownGroups, so touches stop reaching groups from an
            // earlier frame.
            if (groups.isEmpty()) {
                shownGroups.clear();
                return;
            }

            try {
                // If the sort throws IllegalArgumentException, the exception is swallowed and the
                // list is drawn in whatever order the sort left it.
                Collections.sort(groups, groupSizeComparator);
            } catch (IllegalArgumentException iae) {
            }

            shownGroups.clear();
            for (LetteringGroup g : groups) {
                g.drawGroup(gl, renderer);
                shownGroups.add(g);
            }
        }
    }

    public void drawSpots(final GlRenderContext gl, final Environment renderer, final List<MapSpotLettering> spots) {

        synchronized (shownSpots) {

            if (spots.isEmpty()) {
                shownSpots.clear();
                return;
            }

            final NTNvPolygonReductor polyRed;
            // The shared overlap reductor keeps its contents. The own reductor starts empty on
            // each pass.
            if (placement == CollisionMode.OVERLAP_WITH_ANNOTATION) {
                polyRed = overlapReductor;
            } else {
                polyRed = spaceReductor;
                polyRed.clear();
            }

            // With NONE, spots are placed in the order they arrived.
            if (placement != CollisionMode.NONE) {
                try {
                    Collections.sort(spots, priorityComparator);
                } catch (IllegalArgumentException iae) {
                }
            }

            shownSpots.clear();
            for (MapSpotLettering spot : spots) {
                final RectF bounds = spot.computeBounds(((NavMapRenderer) renderer).camera, spot.modifier);

                boolean ok;
                // 重複判定を行うモードのみ空き領域を確認する
                switch (placement.ordinal()) {
                    case 1:
                    case 2:
                        ok = polyRed.isSpace(
                                bounds.left, bounds.top,
                                bounds.right, bounds.bottom);
                        break;

                    default:
                        ok = true;
                        break;
                }

                spot.visible = ok;
                // 表示可能であればアルファを明示的に指定しなおす
                if (ok && spot.isDisplayable()) {
                    spot.alpha = 1.0f;
                }
            }

            // それぞれのアイテムの座標を設定する
            // 重複判定した後なので visibility は上記で正しく設定済み
            for (MapSpotLettering spot : spots) {
                if (spot.visible) {
                    // Item anchors rely on style.bounds, which computeBounds filled in the loop
                    // above, and only visible spots get them.
                    spot.updateItemAnchors(polyRed);
                }
            }

            try {
                // Spots are re-sorted here so the draw order differs from the placement order.
                Collections.sort(spots, routeComparator);
            } catch (IllegalArgumentException iae) {
            }

            for (MapSpotLettering spot : spots) {
                // draw returns false for faded, out-of-zoom, off-screen or hidden spots, so only
                // spots that really drew become touchable.
                if (spot.draw(gl, renderer)) {
                    shownSpots.add(spot);
                }
            }
        }
    }

    public synchronized void removeSpots(final List<MapSpotLettering> spots) {

        for (final MapSpotLettering s : spots) {
            // With owner cleared, a removed spot that is still fading no longer notifies this
            // layer.
            s.owner = null;
        }
        allSpots.removeAll(spots);
    }

    @Override
    public void onUnload() {

    }

    @Override
    public void onDestroy() {

        // Only the reductor this layer created is destroyed. overlapReductor is left to whoever
        // supplied it.
        spaceReductor.destroy();
    }
}
