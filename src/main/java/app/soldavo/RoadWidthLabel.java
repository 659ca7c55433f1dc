package app.soldavo;

import android.graphics.Bitmap;

import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse.NTRoadWidthMultiPointFeature;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.roadwidth.NTRoadWidthData;

import icon.IconBitmaps;

import render.gl.GlRenderContext;

import app.map.Environment;

public final class RoadWidthLabel extends MapLabel {
    public interface RoadWidthClickListener {
        void onRoadWidthLabelClick(RoadWidthLabel label);
    }

    public RoadWidthClickListener listener;
    public final NTRoadWidthData roadWidthData;
    public final IconLabel iconLabel;

    public RoadWidthLabel(NTMapGLContext c, NTRoadWidthMultiPointFeature m) {
        super(c);
        // The road width data is built from the feature's properties when the label is created.
        this.roadWidthData = new NTRoadWidthData(m.getProperty());
        // Never added to the layer, so only this label positions, draws, resets and unloads it.
        this.iconLabel = new IconLabel(this.context);
        synchronized (this.iconLabel) {
            synchronized (this.iconLabel) {
                // Hidden by default; its drawLabel returns early until made visible.
                this.iconLabel.marker.setVisible(false, true);
            }
        }

        // Both labels share the coordinate and start INVISIBLE, so they are drawn only while on
        // the current floor.
        this.setLocation(m.getCoordinate());
        this.iconLabel.setLocation(m.getCoordinate());
        this.setInvisible();
        this.iconLabel.setInvisible();
    }

    @Override
    public final synchronized void onDraw(GlRenderContext c) {
        super.onDraw(c);
        // Reset together with this label when it is removed from the layer.
        this.iconLabel.onDraw(c);
    }

    @Override
    public final void onStateChanged() {
        // Read once into a local so the null check and the call see the same listener.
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
            // Drawn right after this label at its marker position, so the icon sits on top.
            // Skipped when this label's marker is hidden.
            NTVector2 position = new NTVector2(this.marker.position);
            MapLabel label = this.iconLabel;
            label.marker.setPosition(position);
            label.drawLabel(c, environment);
        }
        return re;
    }

    @Override
    public final Bitmap createBitmap() {
        return IconBitmaps.createBitmap(this.context.getResources().getDisplayMetrics().density);
    }
}
