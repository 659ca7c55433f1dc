/*
 * Map layer that draws batches of road segments styled by their road attribute through a palette.
 * drawContent wraps drawRoads between the painter helper's preDraw and postDraw. Each frame,
 * drawRoads rebuilds visibleBatches. For each batch it finds or builds line info keyed by zoom and
 * attribute, then renders the batch once per stroke style. Nothing is drawn until palette is set
 * and batches is filled.
 */
package app.lorvano;

import android.content.Context;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;
import app.symbol.ListFactory;

import com.sysazo.components.map3.render.manager.lorvano.NTLorvaNoLineInfo;
import com.sysazo.components.map3.render.manager.lorvano.tool.NTLorvaNoPainterHelper;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.palette.NTNvPalettePolylinePaint;

import map.mesh.TouchEvent;
import map.style.SolidStrokeStyle;
import map.style.StrokeStyle;

import java.util.HashMap;
import java.util.List;

import render.gl.GlRenderContext;

import ui.BaseUiElement;

public final class LorvaNoLayer extends BaseUiElement {

    /**
     * Maps "zoom level + attribute" strings to line info so paints are built once per combination.
     */
    public final HashMap lineInfoCache;
    public final NTLorvaNoPainterHelper painterHelper;
    public final List<LorvaNoBatch> batches = ListFactory.newSynchronizedList();
    public final List<LorvaNoBatch> visibleBatches = ListFactory.newSynchronizedList();
    /**
     * 道路種別の色つけなどに必要
     */
    public INTNvPalette palette;

    public LorvaNoLayer(final Context context,
                           final Environment environment) {
        super(environment);
        painterHelper = new NTLorvaNoPainterHelper(context);
        lineInfoCache = new HashMap();
    }

    @Override
    public final void update(GlRenderContext renderContext) {
    }

    @Override
    public final synchronized boolean handleGesture(final TouchEvent e) {
        return false;
    }

    @Override
    public final synchronized void drawContent(final GlRenderContext renderContext,
                                               final Environment environment) {

        painterHelper.preDraw();
        drawRoads(renderContext, environment);
        painterHelper.postDraw(renderContext);
    }

    public final void drawRoads(final GlRenderContext renderContext,
                                final Environment environment) {

        // Returning here skips the clear below, so visibleBatches keeps the previous frame's
        // contents.
        if (palette == null) {
            return;
        }
        visibleBatches.clear();
        if (batches.isEmpty()) {
            return;
        }
        for (LorvaNoBatch batch : batches) {
            StrokeStyle strokeStyle;
            final NTLorvaNoLineInfo info;

            final String attr = batch.roadData.getAttr();
            StringBuilder builder = new StringBuilder();
            final NavMapRenderer navMapRenderer = (NavMapRenderer) environment;
            // ズームレベルと道路種別の組み合わせをキャッシュキーにする
            final String cacheKey = builder.append((int) navMapRenderer.camera.getTileZoomLevel()).append(attr).toString();
            final NTLorvaNoLineInfo cachedObject = (NTLorvaNoLineInfo) lineInfoCache.get(cacheKey);

            if (cachedObject == null) {
                NTLorvaNoLineInfo line = null;
                // 道路種別から色などの詳細装飾情報を取得
                int layer = palette.getLayer();
                // レイヤーが無い場合は装飾情報を作らない
                if (layer > 0) {
                    line = new NTLorvaNoLineInfo();
                    // 道路種別からStyleに設定するPaintを取得
                    NTNvPalettePolylinePaint paint = palette.getPolylinePaint(Long.parseLong(attr));
                    // Without an inner paint the info has no strokes and draws nothing, yet it is
                    // still cached. Otherwise the width is the outer width when there is one, else
                    // the inner width, and the color is always the inner color.
                    if (paint.hasInPaint()) {
                        int width;
                        if (paint.hasOutPaint()) {
                            width = paint.getOutWidth();
                        } else {
                            width = paint.getInWidth();
                        }
                        strokeStyle = new SolidStrokeStyle(width, paint.getInColor());
                        line.addStrokeColorStyle(strokeStyle);
                    }
                }
                info = line;
                // A null info happens only when layer <= 0. It is not cached, so the palette is
                // asked again on the next frame.
                if (info != null) {
                    lineInfoCache.put(cacheKey, info);
                } else {
                    continue;
                }
            } else {
                info = cachedObject;
            }
            if (!info.isVisible()) {
                continue;
            }

            // Each stroke style adds the batch to visibleBatches once and renders it once with
            // that style's painter.
            for (StrokeStyle strokeColorStyle : info.getStrokeColorStyles()) {
                final INTNvGLStrokePainter painter = painterHelper.pullPainter(strokeColorStyle);
                visibleBatches.add(batch);
                final GLCamera camera = navMapRenderer.camera;
                // Locks the batch that release() locks, so its segments cannot be destroyed
                // mid-render; a batch with an empty segments map is skipped.
                synchronized (batch) {
                    if (!batch.segments.isEmpty()) {
                        batch.segment.render(renderContext, camera, painter);
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Hands null to the painter helper's dispose when the layer is destroyed.
        painterHelper.dispose(null);
    }

    @Override
    public final void onUnload() {
        painterHelper.onUnload();
    }
}
