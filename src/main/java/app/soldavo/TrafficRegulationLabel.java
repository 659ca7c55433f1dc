/*
 * Label for one traffic-regulation record placed at the record's location. It starts INVISIBLE, so
 * LabelLayer draws it only on its own floor, and a click goes to the optional
 * TrafficClickListener.
 */
package app.soldavo;

import android.graphics.Bitmap;

import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationData;

import icon.IconBitmaps;

import render.gl.GlRenderContext;

import app.map.Environment;

/**
 * 交通規制アイコン.
 */
public final class TrafficRegulationLabel extends MapLabel {
    /**
     * 交通規制データです.
     */
    public final NTTrafficRegulationData trafficRegulationData;
    public TrafficClickListener listener;

    public TrafficRegulationLabel(NTMapGLContext context, NTTrafficRegulationData trafficRegulation) {
        super(context);
        this.trafficRegulationData = trafficRegulation;
        // Reads the location from the field assigned on the line above. setLocation and
        // setInvisible notify a layer only once the label has been added.
        this.setLocation(trafficRegulationData.getLocation());
        this.setInvisible();
    }

    public interface TrafficClickListener {
        void onClickRegulationLabel(TrafficRegulationLabel label);
    }

    @Override
    public final Bitmap createBitmap() {
        return IconBitmaps.createBitmap(this.context.getResources().getDisplayMetrics().density);
    }

    @Override
    public final synchronized void onDraw(GlRenderContext context) {
        super.onDraw(context);
    }

    @Override
    public final void onStateChanged() {
        // The local copy keeps the null check and the call on one reference.
        TrafficClickListener listener = this.listener;
        if (listener != null) {
            listener.onClickRegulationLabel(this);
        }
    }

    @Override
    public final void unload() {
        super.unload();
    }

    @Override
    public final boolean drawLabel(GlRenderContext c, Environment r) {
        return super.drawLabel(c, r);
    }
}
