/*
 * Draws postal-code area items on the map: first every ready figure of every item, then each
 * item's text label, skipping labels that would overlap one already drawn in the same frame. Items
 * whose label was drawn are kept in placedItems, and the next frame sorts them first so they keep
 * winning overlaps and the same labels tend to stay visible. Nothing is drawn on indoor floors or
 * with no items. onUnload releases figure resources and label sprites, and onDestroy destroys the
 * figures.
 */
package com.sysazo.components.map3.render.layer.postalcodeareapolygon;

import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon.NTPostalCodeShapeAreaPolygonFigure;
import com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon.tool.NTPostalCodeShapeItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import app.map.math.PositionedSize;

import geo.RectRegistry;

import map.mesh.TouchEvent;

import map.typhoon.MarkerOverlay;

import app.symbol.ListFactory;

import render.gl.GlRenderContext;

import ui.BaseUiElement;

import marker.Marker;

/**
 * 郵便番号の図形とテキストを描画するレイヤー.
 *
 */
public final class PostalCodeAreaLayer extends BaseUiElement {

    /** 描画アイテム. */
    public final List<NTPostalCodeShapeItem> items = ListFactory.newSynchronizedList();
    /** 文字衝突判定用. */
    public final RectRegistry labelCollider = new RectRegistry(256);
    /** 描画済みアイテム. */
    public final LinkedList<NTPostalCodeShapeItem> placedItems = new LinkedList<>();
    /** アイテム描画順判定. */
    public final ItemPlacementComparator placementComparator = new ItemPlacementComparator();

    /**
     * コンストラクタ.
     * @param parent 親となる環境
     */
    public PostalCodeAreaLayer(Environment parent) {
        super(parent);
    }

    @Override
    public final void update(GlRenderContext gl) {
        return;
    }

    @Override
    public final synchronized void drawContent(GlRenderContext gl, Environment env) {
        renderLabels(gl, env);
    }

    @Override
    public final boolean handleGesture(TouchEvent e) {
        return false;
    }

    public final void renderLabels(GlRenderContext gl, Environment env) {
        NavMapRenderer mapRenderer = (NavMapRenderer) env;
        final GLCamera camera = mapRenderer.camera;
        // Indoor floors show neither figures nor labels.
        if (mapRenderer.getFloor().isIndoor()) {
            return;
        }
        final List<NTPostalCodeShapeItem> items = this.items;
        if (items.isEmpty()) {
            return;
        }

        final RectRegistry collider = this.labelCollider;
        // Emptied each frame so only this frame's labels block each other.
        collider.clear();

        // 前回描画されたアイテムを優先する
        try {
            // The comparator reads placedItems from the previous frame; the sort is stable, so
            // items that compare equal keep their relative order, and a comparator contract error
            // is swallowed, leaving the items drawn in whatever order results.
            Collections.sort(items, placementComparator);
        } catch (IllegalArgumentException ignore) { /* ignore */ }

        // Figure描画

        final LinkedList<NTPostalCodeShapeItem> placedItems = this.placedItems;
        // Cleared only after sorting, because the comparator reads it.
        placedItems.clear();
        for (NTPostalCodeShapeItem item : items) {
            List<NTPostalCodeShapeAreaPolygonFigure> figureList = item.getPolygonList();
            for (PostalCodeAreaFigure figure : figureList) {
                // Figures in any other draw state are skipped this frame.
                if (figure.getFigureDrawState() == PostalCodeAreaFigure.FigureDrawState.READY) {
                    figure.render(gl, env);
                }
            }
        }

        // テキスト描画
        for (NTPostalCodeShapeItem item : items) {
            MarkerOverlay textLocationTag = item.getTextLocationTag();
            if (textLocationTag == null) {
                continue;
            }

            camera.setProjectionOrtho2D();
            // The label's world location becomes a screen point, which positions the sprite before
            // its bounds are read.
            final PointF point = camera.worldToClient(textLocationTag.location);
            Marker sprite = textLocationTag.sprite;
            sprite.setPosition(point.x, point.y);
            sprite.updateLayout();

            final PositionedSize tagLayout = sprite.getBounds();
            final PointF tagPosition = tagLayout.position;
            // The rectangle spans the sprite bounds from their top-left, e.g. position (100, 40)
            // with size 60 by 20 gives (100, 40, 160, 60).
            final RectF tagRect = new RectF(
                    tagPosition.x,
                    tagPosition.y,
                    tagPosition.x + tagLayout.width,
                    tagPosition.y + tagLayout.height
            );

            // Only labels that fit without overlap are drawn and recorded, so items earlier in the
            // sorted order win.
            if (collider.tryAddValue(tagRect, null)) {
                textLocationTag.draw(gl, camera);
                placedItems.add(item);
            }
        }
    }

    /**
     * レイヤーのリソースを破棄.
     */
    @Override
    public final void onDestroy() {
        for (NTPostalCodeShapeItem item : items) {
            List<NTPostalCodeShapeAreaPolygonFigure> figureList = item.getPolygonList();
            for (PostalCodeAreaFigure figure : figureList) {
                figure.destroy();
            }
            item.getTextLocationTag();
        }
    }

    @Override
    public final void onUnload() {
        for (NTPostalCodeShapeItem item : items) {
            List<NTPostalCodeShapeAreaPolygonFigure> figureList = item.getPolygonList();
            for (PostalCodeAreaFigure figure : figureList) {
                figure.onUnload();
            }
            MarkerOverlay textLocationTag = item.getTextLocationTag();
            // Items without a label tag have no sprite to release.
            if (textLocationTag != null) {
                textLocationTag.sprite.release();
            }
        }
    }

    /**
     * Puts items placed in the last frame before all others and treats every other pair as equal;
     * each comparison searches the linked list, so it costs time linear in the number of placed
     * items.
     */
    private final class ItemPlacementComparator implements Comparator<NTPostalCodeShapeItem> {

        @Override
        public int compare(NTPostalCodeShapeItem item1, NTPostalCodeShapeItem item2) {
            boolean placed1 = placedItems.contains(item1);
            boolean placed2 = placedItems.contains(item2);
            if (placed1 && !placed2) {
                return -1;
            } else if (!placed1 && placed2) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
