/*
 * Label for a regulation record placed at a given point. It starts INVISIBLE, so LabelLayer draws
 * it only on its own floor. A click is passed to the optional RegulationClickListener along with
 * the label itself.
 */
package app.soldavo;

import android.graphics.Bitmap;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationData;

import icon.IconBitmaps;

import app.map.Environment;

import render.gl.GlRenderContext;

/**
 * 法定規制アイコン.
 */
public final class RegulationLabel extends MapLabel {
    /**
     * 法定規制データです.
     */
    public final NTDefinedRegulationData regulationData;
    public RegulationClickListener listener;

    public RegulationLabel(NTMapGLContext context, NTGeoLocation point, NTDefinedRegulationData regulationData) {
        super(context);
        this.regulationData = regulationData;
        // The location is set before setInvisible. Both call notifyListener, which does nothing
        // until the label is added to a layer.
        this.setLocation(point);
        this.setInvisible();
    }

    public interface RegulationClickListener {
        void onClickRegulationLabel(RegulationLabel label);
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
        // Read into a local so the null check and the call use the same reference.
        RegulationClickListener listener = this.listener;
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
