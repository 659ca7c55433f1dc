package scrollcursor;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * The scroll cursor shown at the map's center while the map is not tracking: its line colors and
 * widths, its icon and offset, and the paints of its distance text. Each change is handed to the
 * manager that holds it through refresh().
 */
public final class CursorOverlay {

    public final Context context;

    public int lineColor;
    public float lineWidth;
    public int outlineColor;
    public float outlineWidth;

    /** The icon; iconChanged is set with it so the manager reloads the image. */
    public int iconResId;
    public boolean iconChanged;
    public final PointF iconOffset = new PointF();

    public int textColor;
    public float textSize;
    public float textStrokeWidth;
    public Paint textPaint;
    public Paint textStrokePaint;

    public boolean visible = true;

    /** The manager this cursor is shown by; null while it is shown by none. */
    public CursorOverlayLink managerLink;

    public CursorOverlay(Context context) {
        this.context = context;
    }

    public void setVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        refresh();
    }

    /** Asks the manager, if any, to draw the cursor again. */
    public void refresh() {
        CursorOverlayLink link = managerLink;
        if (link != null) {
            link.manager.update();
        }
    }
}
