/*
 * Label for one NTSoldaVoData record. It is paired with a secondary IconLabel at the record's
 * location, which is drawn at this label's marker position whenever this label draws. Both labels
 * start INVISIBLE and the icon's marker starts hidden; no method in this class shows it, and
 * clicks are ignored.
 */
package app.soldavo;

import android.graphics.Bitmap;

import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoData;

import icon.IconBitmaps;

import render.gl.GlRenderContext;

import app.map.Environment;

public final class SoldaVoLabel extends MapLabel {
    /**
     * The record whose location places both this label and its icon.
     */
    public final NTSoldaVoData regulationData;

    public final IconLabel iconLabel;

    public SoldaVoLabel(NTMapGLContext context, NTSoldaVoData data) {
        super(context);
        this.regulationData = data;
        this.iconLabel = new IconLabel(this.context);
        synchronized (this.iconLabel) {
            synchronized (this.iconLabel) {
                // Hides the icon marker, so the icon's drawLabel returns false.
                this.iconLabel.marker.setVisible(false, true);
            }
        }
        this.setLocation(data.getLocation());
        this.iconLabel.setLocation(data.getLocation());
        this.setInvisible();
        this.iconLabel.setInvisible();
    }

    @Override
    public final synchronized void onDraw(GlRenderContext context) {
        // The icon's marker is reset together with this label's marker.
        super.onDraw(context);
        this.iconLabel.onDraw(context);
    }

    @Override
    public final void onStateChanged() {
    }

    @Override
    public final void unload() {
        // Releases the icon's marker along with this one.
        this.iconLabel.unload();
        super.unload();
    }

    @Override
    public final boolean drawLabel(GlRenderContext c, Environment environment) {
        boolean re = super.drawLabel(c, environment);
        if (re) {
            // The icon is placed at this marker's position and drawn only if this marker drew.
            NTVector2 position = new NTVector2(this.marker.position);
            MapLabel label = this.iconLabel;
            label.marker.setPosition(position);
            label.drawLabel(c, environment);
        }
        return re;
    }

    @Override
    public final Bitmap createBitmap() {
        // Used only while neither resourceId nor bitmap is set.
        return IconBitmaps.createBitmap(this.context.getResources().getDisplayMetrics().density);
    }
}
