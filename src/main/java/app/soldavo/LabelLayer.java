/*
 * Keeps the map labels of one layer and draws each frame the ones whose geographic point projects
 * inside the camera's draw area. addLabel and removeLabel change the labels list and request a
 * redraw through notifyChanged. Removed labels wait in hiddenLabels until the next drawContent
 * resets their markers on the render thread. drawLabels projects each label, rebuilds drawList,
 * sorts it with the floor-then-screen-y comparator and draws it in list order. handleGesture then
 * offers touches to drawList in reverse, so the last-drawn label wins. The camera projection is
 * orthographic 2D for the label pass and is switched back to perspective after it.
 */
package app.soldavo;

import android.graphics.RectF;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;
import app.symbol.ListFactory;
import app.traffic.LabelVisibility;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.ndk.NTNvCamera;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import render.gl.BlendFactor;
import render.gl.GlRenderContext;

import map.mesh.TouchEvent;

import ui.BaseUiElement;

/**
 * ラベルレイヤー.
 * MapLabelを描画します.
 */
public class LabelLayer extends BaseUiElement {
    /**
     * フロア情報がきていない場合に適用されるフロア情報.
     */
    public static final NTFloorData EMPTY_FLOOR = new NTFloorData();
    /**
     * The layer's own camera, copied from the renderer's camera in drawContent with its client
     * size enlarged by 5%. It is destroyed in onDestroy.
     */
    public final NTNvCamera camera;

    /**
     * 現在のフロア情報.
     */
    public NTFloorData currentFloor;

    /**
     * Every label attached to the layer, drawn or not; each drawLabels pass picks its candidates
     * from here.
     */
    public final List<MapLabel> labels;

    /**
     * Labels removed since the last frame. drawContent calls onDraw on each, which resets its
     * marker, and then empties the list.
     */
    public final List<MapLabel> hiddenLabels;

    /**
     * 描画対象リスト.
     */
    public final LinkedList<MapLabel> drawList;

    /**
     * オーバーレイの表示順を設定して、ソートするためのComparator.
     */
    public final Comparator<MapLabel> comparator = new Comparator<MapLabel>() {
        @Override
        public int compare(MapLabel lhs, MapLabel rhs) {
            // Labels not visible on the current floor sort before visible ones, so they are drawn
            // first and end up beneath them. Between two labels on the same side, the smaller
            // marker y sorts first: for y 100 and y 240, the 100 label is drawn first and the 240
            // label over it.
            if (lhs.isVisibleOnFloor(currentFloor) && !rhs.isVisibleOnFloor(currentFloor)) {
                return 1;
            } else if (!lhs.isVisibleOnFloor(currentFloor) && rhs.isVisibleOnFloor(currentFloor)) {
                return -1;
            } else {
                float lhsY = (new NTVector2(lhs.marker.position)).y;
                float rhsY = (new NTVector2(rhs.marker.position)).y;
                return lhsY > rhsY ? 1 : (lhsY == rhsY ? 0 : -1);
            }
        }
    };

    /**
     * ラベルの変更をレイヤーに通知するためのリスナです.
     */
    public static class LabelLayerListener implements MapLabel.ClickListener {
        protected final LabelLayer layer;

        /**
         * MapLabel.notifyListener casts a label's clickListener to this type to reach
         * layer.notifyChanged.
         */
        LabelLayerListener(LabelLayer layer) {
            this.layer = layer;
        }
    }

    public LabelLayer(Environment environment) {
        super(environment);
        this.camera = new NTNvCamera();
        this.currentFloor = EMPTY_FLOOR;
        this.labels = ListFactory.newSynchronizedList();
        this.hiddenLabels = ListFactory.newSynchronizedList();
        this.drawList = new LinkedList<>();
    }

    @Override
    public final void update(GlRenderContext context) {
    }

    @Override
    public synchronized void drawContent(GlRenderContext context, Environment environment) {
        NavMapRenderer renderer = (NavMapRenderer) environment;
        GLCamera camera = renderer.camera;
        // Hidden labels are reset before the empty check, so removing the last label still gets
        // its marker reset on this frame.
        for (MapLabel label : this.hiddenLabels) {
            label.onDraw(context);
        }
        this.hiddenLabels.clear();
        // With no labels, drawList is cleared so handleGesture has nothing to hit, and the
        // projection is left unchanged.
        if (this.labels.size() == 0) {
            this.drawList.clear();
            return;
        }
        // Orthographic 2D projection for screen-space markers; it is set back to perspective at
        // the end of this method.
        camera.setProjectionOrtho2D();
        float width = camera.getClientWidth();
        float height = camera.getClientHeight();
        this.camera.set(camera);
        // The client size is 5% larger than the view, e.g. 1080 by 1920 becomes 1134 by 2016.
        this.camera.setClientSize(1.05F * width, 1.05F * height);

        this.drawLabels(context, environment);

        camera.setProjectionPerspective();
    }

    /**
     * 描画中のラベルに前面から順にジェスチャーイベントを渡します.
     * @param event イベント
     * @return 処理した場合 true
     */
    @Override
    public synchronized boolean handleGesture(TouchEvent event) {
        // Starts at the end of drawList, the label drawn last and so on top, and stops at the
        // first marker that handles the event.
        ListIterator i = drawList.listIterator(drawList.size());

        while (i.hasPrevious()) {
            MapLabel label = (MapLabel) i.previous();
            if (label.marker.handleTouch(event)) {
                return true;
            }
        }

        return false;
    }

    public final synchronized void addLabel(MapLabel label) {
        // Gives the label a path back to this layer, so its later setLocation, setResourceId and
        // similar calls trigger notifyChanged.
        label.clickListener = new LabelLayerListener(this);
        this.labels.add(label);
        this.notifyChanged();
    }

    public final void drawLabels(GlRenderContext renderContext, Environment r) {
        NavMapRenderer renderer = (NavMapRenderer) r;
        GLCamera camera = renderer.camera;
        camera.getTileZoomLevel();
        // The floor is read once per pass and kept in currentFloor, which the comparator tests
        // against.
        this.currentFloor = renderer.getFloor();
        this.drawList.clear();
        NTVector2 position = new NTVector2();
        RectF visibleRegion = camera.getDrawArea();
        Iterator i = this.labels.iterator();

        while (i.hasNext()) {
            MapLabel label = (MapLabel) i.next();
            NTGeoLocation location = label.location;
            int latitude = location.getLatitudeMillSec();
            int longitude = location.getLongitudeMillSec();
            // Integer.MIN_VALUE is the coordinate of MapLabel.UNSET_LOCATION, so labels whose
            // location was never set are skipped.
            if (latitude != Integer.MIN_VALUE && longitude != Integer.MIN_VALUE) {
                camera.worldToClient(latitude, longitude, position);
                // position now holds client coordinates. Labels outside the camera draw area are
                // not added to drawList, so they cannot receive gestures.
                if (visibleRegion.contains(position.x, position.y)) {
                    // INVISIBLE labels are kept only while they are on the current floor; VISIBLE
                    // and TRANCELUCENT labels pass on any floor.
                    if (label.isVisibleOnFloor(renderer.getFloor()) || label.visibility != LabelVisibility.INVISIBLE) {
                        label.marker.setPosition(position);
                        this.drawList.add(label);
                    }
                }
            }
        }

        // If Collections.sort throws IllegalArgumentException, the exception is swallowed and
        // drawList is drawn in whatever order sort left it.
        try {
            Collections.sort(this.drawList, this.comparator);
        } catch (IllegalArgumentException e) {
        }

        // setViewport takes source-alpha blend factors for the label pass and is called with ONE
        // and ONE_MINUS_SRC_ALPHA afterwards.
        renderContext.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        i = this.drawList.iterator();
        while (i.hasNext()) {
            MapLabel label = (MapLabel) i.next();
            label.drawLabel(renderContext, r);
        }

        renderContext.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA);
    }

    public synchronized final void removeLabel(MapLabel label) {
        // Only a label that was actually removed is queued for reset. Removing an unknown or
        // already-removed label does nothing and requests no redraw.
        if (this.labels.remove(label)) {
            this.hiddenLabels.add(label);
            this.notifyChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the camera created in the constructor.
        this.camera.destroy();
    }

    @Override
    public synchronized void onUnload() {
        // Both attached labels and labels still waiting in hiddenLabels are unloaded, which
        // releases their markers.
        for (MapLabel l : this.labels) {
            l.unload();
        }

        for (MapLabel l : this.hiddenLabels) {
            l.unload();
        }
    }
}
