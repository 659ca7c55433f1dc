/*
 * Draws map symbols in screen space, choosing which ones show so that they neither overlap nor
 * repeat the same annotation too close together. Each draw sorts the symbol list so that last
 * draw's visible symbols come first. It then walks the list, filtering by visibility, the hit
 * filter, the region's renderer and the camera's draw area before claiming space in two rect
 * registries. screenGrid and hitFilter come from the caller and are not cleared here, while
 * occupancy and visibleSymbols are rebuilt on every draw.
 */
package app.symbol;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import app.overlay3.BitmapTile;
import app.overlay3.TextureHandle;

import geo.GeoRectIndex;
import geo.RectRegistry;

import map.annotation.BitmapAnnotation;

import map.mesh.TouchEvent;

import render.gl.GlRenderContext;

import ui.BaseUiElement;

public final class CollisionSymbolLayer extends BaseUiElement {
    public final Context context;
    public final float minDistanceSq;

    public final List<SymbolItem> symbols;
    public final LinkedList<SymbolItem> visibleSymbols;

    /**
     * This is a raw map from an annotation's region to the BitmapTile that draws it. This class
     * only reads it, so callers must fill it, and symbols whose region has no entry are skipped.
     */
    public final HashMap renderers;
    public final RectRegistry occupancy;
    public final RectRegistry screenGrid;
    public final GeoRectIndex hitFilter;

    public final Comparator<SymbolItem> zOrder;

    public CollisionSymbolLayer(final Context context, final Environment environment, RectRegistry screenGrid, GeoRectIndex hitFilter) {
        super(environment);

        this.occupancy = new RectRegistry(128);
        this.renderers = new HashMap();
        this.visibleSymbols = new LinkedList();

        // Puts symbols that were visible in the previous draw ahead of the rest, and
        // Collections.sort, being stable, keeps the current order otherwise. Earlier symbols win
        // the collision checks, so a symbol that was shown keeps winning over one that was not.
        zOrder = (lhs, rhs) -> {
            if (visibleSymbols.contains(lhs) && !visibleSymbols.contains(rhs)) {
                return -1;
            }
            if (!visibleSymbols.contains(lhs) && visibleSymbols.contains(rhs)) {
                return 1;
            }
            return 0;
        };

        this.context = context;
        this.symbols = ListFactory.newSynchronizedList();

        this.screenGrid = screenGrid;
        this.hitFilter = hitFilter;

        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // This is 320 dp in pixels, kept squared so the distance test needs no square root; at
        // density 2.0 it is 640 px, stored as 409600.
        final float minDistance = 320f * dm.density;
        this.minDistanceSq = minDistance * minDistance;
    }

    @Override
    public void update(final GlRenderContext context) {
    }

    @Override
    public synchronized void drawContent(final GlRenderContext context, final Environment environment) {
        if (this.renderers == null) {
            return;
        }
        final NavMapRenderer mapRenderer = (NavMapRenderer) environment;
        final GLCamera camera = mapRenderer.camera;
        camera.setProjectionOrtho2D();
        this.drawSymbols(context, camera, this.symbols);
    }

    public void drawSymbols(final GlRenderContext context, final GLCamera camera, List<SymbolItem> symbols) {
        if (symbols == null) {
            return;
        }
        try {
            // The sort must run before visibleSymbols is cleared below, because the comparator
            // reads the last draw's visible set.
            Collections.sort(symbols, this.zOrder);
        } catch (IllegalArgumentException exception) {
            // A failed sort is ignored and drawing goes on.
        }
        this.occupancy.clear();
        this.visibleSymbols.clear();
        final PointF screenPos = new PointF(0, 0);
        for (SymbolItem si : symbols) {
            if (!si.visible) {
                continue;
            }
            NTGeoLocation loc = si.location;
            if (this.hitFilter.containsLocation(loc)) {
                continue;
            }

            final BitmapAnnotation an = si.symbol;
            final BitmapTile renderer = (BitmapTile) this.renderers.get(an.region);
            if (renderer == null) {
                continue;
            }

            camera.worldToClient(loc, screenPos);

            // offsetX and offsetY are used as the symbol's full width and height, so this box is
            // centred on the projected point.
            final float halfSymbolWidth = an.offsetX / 2f;
            final float halfSymbolHeight = an.offsetY / 2f;

            final float left = screenPos.x - halfSymbolWidth;
            final float top = screenPos.y - halfSymbolHeight;
            final float right = screenPos.x + halfSymbolWidth;
            final float bottom = screenPos.y + halfSymbolHeight;
            if (!camera.getDrawArea().intersects(left, top, right, bottom)) {
                continue;
            }

            final float quarterWidth = halfSymbolWidth * 0.5f;
            final float quarterHeight = halfSymbolHeight * 0.5f;
            // A box half the symbol's size, centred on it, is claimed in the caller's screen grid,
            // and the symbol is skipped if the claim is refused. If the claim is accepted, the box
            // stays claimed even when a later check drops the symbol.
            if (this.screenGrid.tryAddRect(screenPos.x - quarterWidth, screenPos.y - quarterHeight, screenPos.x + quarterWidth, screenPos.y + quarterHeight)) {
                // Hide a symbol that is too close to an already drawn copy of the same annotation
                for (SymbolItem item: this.visibleSymbols) {
                    if (an.equals(item.symbol) && !si.equals(item)) {
                        PointF comparePos = camera.worldToClient(item.location);
                        float dx = (screenPos.x - comparePos.x);
                        float dy = (screenPos.y - comparePos.y);
                        // Hiding writes visible = false on the item itself, so the item is skipped
                        // at the top of the loop in every later draw until it is set back to true.
                        if (dx * dx + dy * dy < this.minDistanceSq) {
                            si.visible = false;
                            break;
                        }
                    }
                }

                if (!si.visible) {
                    continue;
                }

                // The full-size box must also fit among the symbols already placed by this layer
                // in this draw.
                if (!this.occupancy.tryAddRect(left, top, right, bottom)) {
                    continue;
                }

                this.visibleSymbols.add(si);

                // Example: density 2.0 and offsetX 60 give 2.0 / (60 / 30) = 1.0, so the drawn
                // width is 60 times rotation.
                final float scale = this.context.getResources().getDisplayMetrics().density / (an.offsetX / 30f);
                renderer.draw(
                        context,
                        camera,
                        (int) si.position.x,
                        (int) si.position.y,
                        screenPos.x,
                        screenPos.y,
                        an.offsetX * an.rotation * scale,
                        an.offsetY * an.rotation * scale,
                        0
                );

                // The texture is built once per item. The annotation's bitmap is then recycled and
                // set to null, so it cannot be read again.
                if (si.iconRenderer == null) {
                    si.iconRenderer = new TextureHandle(context, an.bitmap);
                    if (an.bitmap != null && !an.bitmap.isRecycled()) {
                        an.bitmap.recycle();
                        an.bitmap = null;
                    }
                }
                si.iconRenderer.drawSized(context, camera, screenPos.x, screenPos.y, true);
            }
        }
    }

    /**
     * This method holds the same lock as drawContent, so the list does not shrink while
     * drawContent is walking it.
     */
    public synchronized void removeSymbols(final LinkedList<SymbolItem> toRemove) {
        this.symbols.removeAll(toRemove);
        this.notifyChanged();
    }

    /**
     * The symbols were added to or changed in place by their owner: the layer is drawn again, as
     * after a removal.
     */
    public void updateSymbols() {
        this.notifyChanged();
    }

    @Override
    public boolean handleGesture(final TouchEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onUnload() {
    }
}
