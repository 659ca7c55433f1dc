package com.sysazo.components.map3.render.layer.postalcodeareapolygon;

import android.content.Context;

import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.type.NTZoomRange;

import app.map.Environment;
import app.map.NavMapRenderer;

import render.gl.RenderContext;

/**
 * Base of the area figures that the postal-code layer draws: a figure is drawn only inside its
 * zoom range, once it is ready; its subclasses hold what they draw.
 */
public abstract class PostalCodeAreaFigure {

    /** Whether a figure can be drawn. */
    public enum FigureDrawState {
        /** Its look is not set yet. */
        NONE,
        /** It is drawn in the next frames. */
        READY
    }

    protected final Context mContext;

    /** Whether the figure scales in when it is first shown. */
    protected final boolean mScalingTransitionEffect;

    /** The zoom range the figure is shown in; null for every zoom. */
    private NTZoomRange mZoomRange;

    private FigureDrawState mFigureDrawState = FigureDrawState.NONE;

    public PostalCodeAreaFigure(Context context, boolean scalingTransitionEffect) {
        mContext = context;
        mScalingTransitionEffect = scalingTransitionEffect;
    }

    /** Releases what the figure draws. */
    abstract void destroy();

    public abstract void dispose(RenderContext renderContext);

    public abstract boolean isInGeoRect(NTGeoRect geoRect);

    public abstract void onRender(RenderContext context, Environment environment);

    public abstract void onUnload();

    public synchronized FigureDrawState getFigureDrawState() {
        return mFigureDrawState;
    }

    public synchronized void setZoomRange(NTZoomRange zoomRange) {
        mZoomRange = zoomRange;
        update();
    }

    /** The figure's look has been set or changed: it is ready to be drawn. */
    protected synchronized void update() {
        mFigureDrawState = FigureDrawState.READY;
    }

    /** Draws the figure when the map's zoom lies in its range. */
    public void render(RenderContext context, Environment environment) {
        NTZoomRange zoomRange = mZoomRange;
        if (zoomRange != null && !zoomRange.contains(((NavMapRenderer) environment).camera.getTileZoomLevel())) {
            return;
        }
        onRender(context, environment);
    }
}
