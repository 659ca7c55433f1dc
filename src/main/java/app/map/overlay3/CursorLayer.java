/*
 * Builds the map's scroll cursor overlay, styles its lines, icon and distance text, and installs
 * it as the cursor manager's current overlay, starting hidden. setSuppressed then hides the cursor
 * and later restores the visibility it had just before suppression. It reads the cursor field, so
 * update must run before it.
 */
package app.map.overlay3;

import com.sysazo.local.trafficmap.R;
import android.graphics.Paint;
import android.graphics.PointF;

import com.sysazo.map.MapContext;

import app.map.control2.MapController;
import app.resources2.DrawableIds;
import app.resources2.MapSetup;
import androidx.core.content.ContextCompat;
import scrollcursor.CursorOverlay;
import scrollcursor.CursorOverlayLink;
import scrollcursor.CursorOverlayManager;

/**
 * Map layer that draws the scroll cursor.
 * While suppressed the cursor is hidden; its previous visibility is restored afterwards.
 */
public final class CursorLayer extends MapLayer {

    /**
     * True while setSuppressed is holding the cursor hidden.
     */
    public boolean suppressed;
    public CursorOverlay cursor;
    /**
     * Visibility saved when suppression begins; it is written only on the change from unsuppressed
     * to suppressed.
     */
    public boolean wasVisible;

    public CursorLayer(MapContext mapContext) {
        super(mapContext);
    }

    @Override
    public final void update(MapSetup mapSetup) {
        MapContext mapContext = this.mapContext;
        MapController mapController = mapContext.getNtMap();

        // A new overlay is built on every update and replaces the field, so an earlier overlay
        // stays reachable only through the manager's previous slot.
        CursorOverlay cursorOverlay = new CursorOverlay(mapContext);
        cursor = cursorOverlay;

        cursorOverlay.lineColor = ContextCompat.getColor(mapContext, R.color.scroll_cursor_in_line_color);
        cursorOverlay.lineWidth = 4.0F;
        // Each group of style changes is followed by refresh so the overlay picks up the new
        // values.
        cursorOverlay.refresh();

        cursorOverlay.outlineColor = ContextCompat.getColor(mapContext, R.color.scroll_cursor_out_line_color);
        cursorOverlay.outlineWidth = 2.0F;
        cursorOverlay.refresh();

        int iconResId = DrawableIds.map_spor_cursor;
        // The icon id and its changed flag are set together under the overlay's lock, so code that
        // also locks the overlay never sees the new id without the flag.
        synchronized (cursorOverlay) {
            cursorOverlay.iconResId = iconResId;
            cursorOverlay.iconChanged = true;
            cursorOverlay.refresh();
        }

        // The icon offsets come from dimension resources, which getDimension returns in pixels.
        PointF pointF = new PointF(mapContext.getResources().getDimension(R.dimen.map_scroll_cursor_offset_x), mapContext.getResources().getDimension(R.dimen.map_scroll_cursor_offset_y));
        cursorOverlay.iconOffset.set(pointF);
        cursorOverlay.refresh();

        int color = ContextCompat.getColor(mapContext, R.color.scroll_cursor_distance_font_color);
        float size = mapContext.getResources().getDimension(R.dimen.map_scroll_cursor_font_size);

        cursorOverlay.textColor = color;
        cursorOverlay.textSize = size;
        Paint paint = new Paint();

        paint.setAntiAlias(true);
        paint.setColor(cursorOverlay.textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(cursorOverlay.textSize);
        cursorOverlay.textPaint = paint;
        // The stroke paint copies the fill paint's anti-aliasing and text size, then draws an
        // opaque white (-1) outline whose width is the overlay's own textStrokeWidth, which update
        // does not set.
        Paint strokePaint = new Paint(paint);
        strokePaint.setColor(-1);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(cursorOverlay.textStrokeWidth);
        cursorOverlay.textStrokePaint = strokePaint;
        cursorOverlay.refresh();

        // The cursor starts hidden.
        cursor.setVisible(false);

        CursorOverlay cursorNew = cursor;
        CursorOverlayManager cursorManager = mapController.mapView.mapComponents.cursor;
        // Under the manager's lock, the old current overlay moves to previous and loses its back
        // link, and the new overlay becomes current with a link to the manager before the manager
        // updates.
        synchronized (cursorManager) {
            if (cursorNew != null) {
                CursorOverlay oldValue = cursorManager.current;
                cursorManager.previous = oldValue;
                if (oldValue != null) {
                    oldValue.managerLink = null;
                }

                cursorManager.current = cursorNew;
                cursorNew.managerLink = new CursorOverlayLink(cursorManager);
                cursorManager.update();
            }
        }
    }

    /**
     * Only a real change acts: calling with true twice keeps the visibility saved on the first
     * call instead of overwriting it with the false that the hide just set. Example: a visible
     * cursor, setSuppressed(true) saves true and hides it, then setSuppressed(false) shows it
     * again. Throws NullPointerException if update has not yet created the cursor.
     */
    public final void setSuppressed(boolean old) {
     if(suppressed == old) {
         return;
     }

        suppressed = old;
        if(suppressed) {
            wasVisible = cursor.visible;
            cursor.setVisible(false);
        } else {
            cursor.setVisible(wasVisible);
        }
    }
}
