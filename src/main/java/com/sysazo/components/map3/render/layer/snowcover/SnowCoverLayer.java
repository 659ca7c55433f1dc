/*
 * Draws snow-cover markers on the map with a fade-in. Each draw first builds one texture per depth
 * from any pending values, then collects for each depth the locations that are on screen and don't
 * overlap markers already collected, then draws them in reversedValues order. Collected lists live
 * in cachedRects between collection and drawing, and rebuild clears them and requests a new frame.
 * The layer starts disabled.
 */
package com.sysazo.components.map3.render.layer.snowcover;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.map3.render.layer.snowcover.NTSnowCoverData.NTAnimationLocation;

import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.traffic.SnowCoverDepth;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import app.overlay3.TextureCache;
import app.overlay3.TextureHandle;

import geo.RectRegistry;

import map.mesh.TouchEvent;

import render.gl.BlendFactor;
import render.gl.FilterMode;
import render.gl.GlRenderContext;
import render.gl.Texture;
import render.gl.WrapMode;

import ui.BaseUiElement;

public final class SnowCoverLayer extends BaseUiElement {

    public final Context context;
    /**
     * One texture per depth, created from pendingFrequencies by rebuildLayers.
     */
    public final EnumMap<SnowCoverDepth, TextureHandle> animatedLayers = new EnumMap<>(SnowCoverDepth.class);
    /**
     * Rectangles claimed by markers in the current frame, across all depths.
     */
    public final RectRegistry coverCollider = new RectRegistry(360);
    public final EnumMap<SnowCoverDepth, List<NTAnimationLocation>> cachedRects = new EnumMap<>(SnowCoverDepth.class);

    /**
     * Values waiting to be built into textures on the next draw; null when nothing is pending.
     */
    public Map<SnowCoverDepth, Integer> pendingFrequencies;
    /**
     * Values of the textures built last, kept so onUnload can queue them again.
     */
    public Map<SnowCoverDepth, Integer> lastFrequencies;
    public NTSnowCoverData locationData;

    public SnowCoverLayer(Context context, Environment parent) {
        super(parent);
        setEnabled(false);
        this.context = context;
    }

    @Override
    public final void update(GlRenderContext gl) {
    }

    @Override
    public final synchronized void drawContent(GlRenderContext gl, Environment env) {
        if (locationData == null) {
            return;
        }
        NavMapRenderer mapRenderer = (NavMapRenderer) env;
        rebuildLayers(gl, mapRenderer.sparseLayerHolder);
        if (animatedLayers.isEmpty()) {
            return;
        }
        // Emptied each frame; since depths are collected in values() order, earlier depths win
        // overlaps with later ones.
        coverCollider.clear();

        GLCamera camera = ((NavMapRenderer) parent).camera;
        camera.setProjectionOrtho2D();

        // Every depth gets a list, empty when it has no texture, and all lists are filled before
        // any drawing.
        for (SnowCoverDepth intensity : SnowCoverDepth.values()) {
            cachedRects.put(intensity, collectVisibleLocations(camera, intensity));
        }

        // Blend factors are switched to SRC_ALPHA for the fading markers and set back to ONE,
        // ONE_MINUS_SRC_ALPHA once all depths are drawn.
        gl.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        for (SnowCoverDepth intensity : SnowCoverDepth.reversedValues) {
            drawAnimatedLocations(gl, camera, intensity);
        }
        gl.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public final boolean handleGesture(TouchEvent event) {
        return false;
    }

    public final void drawAnimatedLocations(GlRenderContext gl, GLCamera camera, SnowCoverDepth depth) {
        final TextureHandle animatedLayer = animatedLayers.get(depth);
        List<NTAnimationLocation> locations = cachedRects.get(depth);
        for (NTAnimationLocation location : locations) {
            final PointF point = camera.worldToClient(location);
            // Time since the location first became visible in the current run of frames.
            final long blendedTime = System.currentTimeMillis() - location.startTime;
            // 表示開始から500ミリ秒かけてフェードインする
            final long totalDuration = 500L;
            // Alpha grows linearly over 500 ms: 0 ms gives 1/500 = 0.002, 250 ms about 0.5, and
            // from 499 ms on it reaches 1 and is clamped.
            final float alpha = (1.0f + blendedTime) / (1.0f * totalDuration);
            final boolean animate = alpha < 1.0f;
            animatedLayer.setAlpha(Math.min(alpha, 1.0f));
            animatedLayer.drawSized(gl, camera, point.x, point.y, true);
            // While a marker is still fading, a new frame is requested so the fade keeps
            // advancing.
            if (animate) {
                notifyChanged();
            }
        }


    }

    public final LinkedList<NTAnimationLocation> collectVisibleLocations(GLCamera camera, SnowCoverDepth intensity) {
        final LinkedList<NTAnimationLocation> list = new LinkedList<>();
        final TextureHandle textureLayer = animatedLayers.get(intensity);

        if (textureLayer == null) {
            return list;
        }

        // 画面外または他の表示と重なる位置は表示しない
        for (NTAnimationLocation location : locationData.get(intensity)) {
            final PointF point = camera.worldToClient(location);
            // The bounds are half the texture size, e.g. a 64 by 64 texture gives a 32 by 32
            // rectangle centred on the point.
            final float w = textureLayer.getWidth() / 2;
            final float h = textureLayer.getHeight() / 2;
            final RectF bounds = new RectF(point.x - w / 2F, point.y - h / 2F, point.x + w / 2F, point.y + h / 2F);
            if (!camera.isRectInView(bounds)) {
                // Resetting to zero makes a location that left the view, or was covered, fade in
                // from the start when it shows again.
                location.startTime = 0L;
                continue;
            }

            if (!coverCollider.tryAddValue(bounds, null)) {
                location.startTime = 0L;
                continue;
            }

            // Zero means not shown yet, so the start time is set only on the first visible frame.
            if (0L == location.startTime) {
                location.startTime = System.currentTimeMillis();
            }

            list.add(location);
        }
        return list;
    }

    public final void rebuildLayers(GlRenderContext gl, TextureCache cache) {
        if (pendingFrequencies == null) {
            return;
        }
        // Old textures are released before the map is cleared and refilled.
        for (TextureHandle layer : animatedLayers.values()) {
            layer.release();
        }
        animatedLayers.clear();
        final Texture.TextureOptions options = new Texture.TextureOptions(
                WrapMode.CLAMP_TO_EDGE,
                WrapMode.CLAMP_TO_EDGE,
                FilterMode.NEAREST,
                FilterMode.NEAREST);
        for (Map.Entry<SnowCoverDepth, Integer> e : pendingFrequencies.entrySet()) {
            animatedLayers.put(e.getKey(), new TextureHandle(
                    context,
                    gl,
                    e.getValue(),
                    cache,
                    options));
        }
        // Moving pending to last makes later draws skip the rebuild until new values arrive.
        lastFrequencies = pendingFrequencies;
        pendingFrequencies = null;
    }

    /** The manager has set new location data: the rects of the old data go and a new frame is asked for. */
    public final synchronized void rebuild() {
        cachedRects.clear();
        notifyChanged();
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final synchronized void onUnload() {
        // Textures are dropped and the last values queued again so the next draw rebuilds them; if
        // nothing was ever built, pending stays as it was.
        animatedLayers.clear();
        if (lastFrequencies != null) {
            pendingFrequencies = lastFrequencies;
        }
    }
}
