/*
 * Label for one road-width feature. Its own marker shows the lane-width bitmap set by setLabel,
 * and a secondary IconLabel is drawn at the same marker position. Both are placed at the feature
 * coordinate and start INVISIBLE. The icon's marker stays hidden until setIconResId gives it an
 * image. drawLabel, onDraw and unload pass through to the icon, and a click on the main marker
 * goes to RoadWidthClickListener.
 */
package app.soldavo;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.Gravity;

import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse.NTRoadWidthMultiPointFeature;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.roadwidth.NTRoadWidthData;

import icon.IconBitmaps;

import render.gl.GlRenderContext;

import app.map.Environment;
import app.traffic.Anchor;

public final class RoadWidthLabel extends MapLabel {
    public interface RoadWidthClickListener {
        void onRoadWidthLabelClick(RoadWidthLabel label);
    }

    public RoadWidthClickListener listener;
    /**
     * Built from the feature's property. RoadWidthComparator orders labels by its lane width in
     * centimetres.
     */
    public final NTRoadWidthData roadWidthData;
    public final IconLabel iconLabel;

    public RoadWidthLabel(NTMapGLContext c, NTRoadWidthMultiPointFeature m) {
        super(c);
        this.roadWidthData = new NTRoadWidthData(m.getProperty());
        this.iconLabel = new IconLabel(this.context);
        synchronized (this.iconLabel) {
            synchronized (this.iconLabel) {
                // The icon marker starts hidden, so its drawLabel returns false until setIconResId
                // shows it.
                this.iconLabel.marker.setVisible(false, true);
            }
        }

        this.setLocation(m.getCoordinate());
        this.iconLabel.setLocation(m.getCoordinate());
        this.setInvisible();
        this.iconLabel.setInvisible();
    }

    @Override
    public final synchronized void onDraw(GlRenderContext c) {
        super.onDraw(c);
        // The icon's marker is reset together with this label's marker.
        this.iconLabel.onDraw(c);
    }

    @Override
    public final void onStateChanged() {
        RoadWidthClickListener listener = this.listener;
        if (listener != null) {
            listener.onRoadWidthLabelClick(this);
        }
    }

    @Override
    public final void unload() {
        this.iconLabel.unload();
        super.unload();
    }

    @Override
    public final boolean drawLabel(GlRenderContext c, Environment environment) {
        boolean re = super.drawLabel(c, environment);
        if (re) {
            // The icon follows this label's marker position each frame and is drawn only when this
            // label's marker is visible.
            NTVector2 position = new NTVector2(this.marker.position);
            MapLabel label = this.iconLabel;
            label.marker.setPosition(position);
            label.drawLabel(c, environment);
        }
        return re;
    }

    /** The icon sits at this offset from the label's point. */
    public final synchronized void setIconOffset(PointF offset) {
        this.iconLabel.marker.setOffset(new NTVector2(offset.x, offset.y));
    }

    /** The icon's anchor, given as android.view.Gravity flags. */
    public final synchronized void setIconGravity(int gravity) {
        // Vertical gravity picks the row and horizontal gravity the column. TOP|LEFT gives
        // TOP_LEFT and BOTTOM alone gives BOTTOM_CENTER. Any vertical value other than TOP or
        // BOTTOM, including none, gives the middle row.
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        Anchor anchor;
        if (vertical == Gravity.TOP) {
            anchor = horizontal == Gravity.LEFT ? Anchor.TOP_LEFT : horizontal == Gravity.RIGHT ? Anchor.TOP_RIGHT : Anchor.TOP_CENTER;
        } else if (vertical == Gravity.BOTTOM) {
            anchor = horizontal == Gravity.LEFT ? Anchor.BOTTOM_LEFT : horizontal == Gravity.RIGHT ? Anchor.BOTTOM_RIGHT : Anchor.BOTTOM_CENTER;
        } else {
            anchor = horizontal == Gravity.LEFT ? Anchor.MIDDLE_LEFT : horizontal == Gravity.RIGHT ? Anchor.MIDDLE_RIGHT : Anchor.CENTER;
        }
        this.iconLabel.marker.setGravity(anchor);
    }

    /** This label shows the lane-width text bitmap at the given offset. */
    public final synchronized void setLabel(Bitmap bitmap, PointF offset) {
        // resourceId is cleared because drawLabel prefers a resource id over a bitmap.
        this.resourceId = -1;
        this.bitmap = bitmap;
        this.needsReload = true;
        this.marker.setOffset(new NTVector2(offset.x, offset.y));
        this.notifyListener();
    }

    /** The icon's image; the icon shows once it has one. */
    public final synchronized void setIconResId(int resId) {
        this.iconLabel.setResourceId(resId);
        // Shows the icon marker, which has been hidden since construction.
        this.iconLabel.marker.setVisible(true, true);
    }

    @Override
    public final Bitmap createBitmap() {
        // Used only while neither resourceId nor bitmap is set, e.g. before setLabel is called.
        return IconBitmaps.createBitmap(this.context.getResources().getDisplayMetrics().density);
    }
}
