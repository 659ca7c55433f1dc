/*
 * Represents one map spot drawn as a lettering: a marker, a tinted icon and extra items, chosen by
 * route state. LetteringLayer calls computeBounds to project the spot and measure its screen box
 * for collision tests, sets visible from that test and calls updateItemAnchors. It then calls
 * draw, which reuses those bounds while boundsDirty is set and recomputes them otherwise. Hidden
 * spots that can fade lose alpha over several frames until draw stops rendering them. Clicks reach
 * onClick only after setVisibility has registered this object as listener of its style markers.
 */
package app.lettering;

import android.graphics.Color;
import android.graphics.RectF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringGroupingOption;
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringStyleInfoModifier;
import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotData;
import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor;
import com.sysazo.components.map3.type.NTZoomRange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;
import app.overlay3.TextureHandle;
import app.traffic.RouteState;

import render.gl.GlRenderContext;

import marker.Marker;

import app.map.math.PositionedSize;

public final class MapSpotLettering implements Marker.MarkerListener {

    /**
     * Shared by every spot that has neither a style for its state nor a DEFAULT style.
     * computeBounds writes its offset and bounds, so those values belong to whichever spot
     * computed last.
     */
    public static final LetteringStyle defaultStyle = new LetteringStyle();

    /**
     * Marker type with no methods; draw casts owner to LetteringLayer in order to notify it.
     */
    public interface LetteringHost {
    }

    public interface ClickListener {
        void onMapSpotLetteringClick(NTMapSpotData mapSpotData);
    }

    public LetteringHost owner;
    public NTGeoLocation location;
    /**
     * Must be non-null before computeBounds, which writes the projected screen coordinates into
     * this object.
     */
    public NTVector2 position;
    public float alpha;
    public boolean onRoute;
    public boolean routeEnabled;
    public RectF bounds;
    public NTZoomRange zoomRange;
    public NTMapSpotLetteringStyleInfoModifier modifier;
    public NTMapSpotLetteringGroupingOption groupingOption;
    public float margin;
    public boolean fadeable;
    public HashMap<RouteState, LetteringStyle> styles;
    public NTMapSpotData data;
    public boolean visible;
    /**
     * Set by computeBounds and cleared at the end of draw, so draw can tell whether bounds were
     * already measured for this frame.
     */
    public boolean boundsDirty;
    public int priority;
    public ClickListener clickListener;

    public RouteState getRouteState() {
        // Without routeEnabled, onRoute is ignored and the state is always DEFAULT.
        if (!routeEnabled) {
            return RouteState.DEFAULT;
        }
        return onRoute ? RouteState.ALONG_ROUTE : RouteState.OFF_ROUTE;
    }

    public int getPriority() {
        // A modifier's priority replaces the priority field entirely, even when it is lower.
        return modifier != null ? modifier.getPriority() : priority;
    }

    public LetteringStyle getStyle() {
        final RouteState state = getRouteState();
        // The style comes from the current state, else the DEFAULT style, else the shared
        // defaultStyle. For example, an off-route spot whose styles map holds only DEFAULT uses
        // DEFAULT.
        if (styles.containsKey(state)) {
            return styles.get(state);
        }
        final LetteringStyle style = styles.get(RouteState.DEFAULT);
        return style != null ? style : defaultStyle;
    }

    public boolean isDisplayable() {
        // Both the layer's collision result and the modifier must allow display.
        final boolean modifierSaysOK = modifier == null || modifier.isVisible();
        return visible && modifierSaysOK;
    }

    public boolean draw(GlRenderContext gl, final Environment renderer) {
        // Clamps the negative alpha left by fading steps back to zero.
        if (alpha <= 0f) {
            alpha = 0;
            return false;
        }

        final GLCamera camera = ((NavMapRenderer) renderer).camera;
        final float zoom = camera.getTileZoomLevel();
        if (zoomRange != null && !zoomRange.contains(zoom)) {
            return false;
        }

        // Skips the recompute when drawSpots already measured the spot this frame.
        if (!boundsDirty) {
            computeBounds(camera, modifier);
        }

        // Off-screen spots return without drawing and without fading.
        if (!RectF.intersects(camera.getDrawArea(), bounds)) {
            return false;
        }

        if (!isDisplayable()) {
            // A hidden spot that can fade keeps drawing with 0.2 less alpha per call and asks its
            // owner to redraw. From 1.0, alpha reaches zero or below after about five calls, and
            // the first check then returns false.
            if (!fadeable) {
                return false;
            }
            alpha -= 0.2f;
            if (owner != null) {
                ((LetteringLayer) owner).notifyChanged();
            }
        }
        final LetteringStyle style = getStyle();
        // Read after the fade step, so every part drawn this frame shares the same reduced alpha.
        final float baseAlpha = alpha;
        final NTMapSpotLetteringStyleInfoModifier modifier = this.modifier;

        final GLCamera ca = ((NavMapRenderer) renderer).camera;
        final Marker styleMarker = style.marker;
        if (styleMarker != null) {
            final float baseScale = style.scale;
            // Uses the same scale rule as computeBounds: style scale times modifier scale. For
            // example, 0.8 times 1.5 gives 1.2.
            if (modifier != null) {
                styleMarker.setScale(baseScale * modifier.getScale(), baseScale * modifier.getScale());
            } else {
                styleMarker.setScale(baseScale, baseScale);
            }
        }

        // 優先度が負のアイテムはマーカより下に描画
        final ArrayList<LetteringItem> items = style.items;
        if (items != null) {
            for (final LetteringItem item : items) {
                if (item.priority < 0) {
                    item.opacity = baseAlpha;
                    item.draw(gl, renderer, modifier);
                }
            }
        }

        final TextureHandle icon = style.icon;
        if (icon != null) {
            // Color channels become factors from 0 to 1. For example, 255 gives 1.0 and 128 gives
            // about 0.502.
            icon.red = Color.red(style.color) / 255.0f;
            icon.green = Color.green(style.color) / 255.0f;
            icon.blue = Color.blue(style.color) / 255.0f;
            icon.setAlpha(baseAlpha);
            icon.drawSized(gl, ca, style.offset.x, style.offset.y, true);
        }

        if (styleMarker != null) {
            styleMarker.alpha = baseAlpha;
            styleMarker.draw(gl, ca);
        }

        if (items != null) {
            for (final LetteringItem item : items) {
                if (item.priority >= 0) {
                    item.opacity = baseAlpha;
                    item.draw(gl, renderer, modifier);
                }
            }
        }

        boundsDirty = false;
        // Returns visible, so a fading spot that failed placement still draws but is not added to
        // shownSpots and cannot be touched.
        return visible;
    }

    public void updateItemAnchors(final NTNvPolygonReductor reductor) {
        final LetteringStyle style = getStyle();
        if (style.items == null) {
            return;
        }

        for (final LetteringItem item : style.items) {
            final RectF r = style.bounds;
            final NTVector2 nv;
            // Ordinals 0 to 8 map row by row to a 3x3 grid of points on style.bounds. For example,
            // with bounds (10,20,50,60), ordinal 5 gives (50,40). Any other ordinal places the
            // item at (0,0).
            switch (item.anchor.ordinal()) {
                case 0:
                    nv = new NTVector2(r.left, r.top);
                    break;

                case 1:
                    nv = new NTVector2(r.centerX(), r.top);
                    break;

                case 2:
                    nv = new NTVector2(r.right, r.top);
                    break;

                case 3:
                    nv = new NTVector2(r.left, r.centerY());
                    break;

                case 4:
                    nv = new NTVector2(r.centerX(), r.centerY());
                    break;

                case 5:
                    nv = new NTVector2(r.right, r.centerY());
                    break;

                case 6:
                    nv = new NTVector2(r.left, r.bottom);
                    break;

                case 7:
                    nv = new NTVector2(r.centerX(), r.bottom);
                    break;

                case 8:
                    nv = new NTVector2(r.right, r.bottom);
                    break;

                default:
                    nv = new NTVector2(0, 0);
                    break;
            }

            item.setPosition(nv);
            final RectF bounds = item.getBounds();
            if (bounds == null) {
                continue;
            }

            // An item with bounds is shown only while the reductor reports free space for it.
            if (reductor.isSpace(bounds)) {
                item.visible = true;
            } else {
                item.visible = false;
            }
        }
    }

    public void setVisibility(boolean userVisible) {
        // Applies to the marker of every route style, not only the current one, so a later change
        // of route state keeps the same visibility and click routing.
        for (final Map.Entry<RouteState, LetteringStyle> entry : styles.entrySet()) {
            final Marker marker = entry.getValue().marker;

            if (marker != null) {
                marker.setVisible(userVisible);
                marker.listener = this;
            }
        }
    }

    public RectF computeBounds(final GLCamera camera, final NTMapSpotLetteringStyleInfoModifier styleModifier) {
        boundsDirty = true;
        camera.worldToClient(location, position);
        final LetteringStyle style = getStyle();
        // The style offset follows the spot's screen point, and the marker is laid out there.
        style.offset.set(position);
        style.bounds.set(0, 0, 0, 0);
        final Marker styleMarker = style.marker;
        if (styleMarker != null) {
            styleMarker.setPosition(style.offset.x, style.offset.y);
            final float baseScale = style.scale;
            if (styleModifier != null) {
                styleMarker.setScale(baseScale * styleModifier.getScale(), baseScale * styleModifier.getScale());
            } else {
                styleMarker.setScale(baseScale, baseScale);
            }
            styleMarker.updateLayout();
            final PositionedSize sz = styleMarker.getBounds();
            style.bounds.set(sz.position.x, sz.position.y,
                    sz.position.x + sz.width,
                    sz.position.y + sz.height);
        }

        final TextureHandle icon = style.icon;
        if (icon != null) {
            final float w = icon.getWidth(), h = icon.getHeight();
            // The icon extends its own width and height to each side of the offset, so its box is
            // twice the icon size.
            style.bounds.union(style.offset.x - w, style.offset.y - h,
                    style.offset.x + w, style.offset.y + h);
        }

        // Union into the emptied rect copies style.bounds, and the two point unions then grow it
        // by margin on every side. For example, (100,200,140,230) with margin 4 becomes
        // (96,196,144,234). The returned rect is this spot's own bounds field, reused on each
        // call.
        bounds.set(0, 0, 0, 0);
        bounds.union(style.bounds);
        bounds.union(bounds.left - margin, bounds.top - margin);
        bounds.union(bounds.right + margin, bounds.bottom + margin);

        return bounds;
    }

    @Override
    public void onSelect(Marker marker) {
    }

    @Override
    public void onChangeStatus() {
    }

    @Override
    public void onClick(NTVector2 position) {
        if (clickListener != null) {
            clickListener.onMapSpotLetteringClick(data);
        }
    }

    @Override
    public void onLongPress(Marker marker, NTVector2 position) {
    }

    @Override
    public void onDrag(Marker marker, NTVector2 position) {
    }

    @Override
    public void onCancel() {
    }
}
