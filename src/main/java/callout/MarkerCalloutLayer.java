package callout;

import android.content.Context;
import android.graphics.Bitmap;

import app.callout.MapItem;
import app.map.Environment;
import app.traffic.AnchorPosition;
import icon.IconBitmaps;
import locationmarker.Marker;
import render.gl.GlRenderContext;

/**
 * A callout layer drawn as a location marker (the car icon of the user-location layer): the
 * marker's state, how it is rendered, and the hooks a subclass fills (show, hide, layout, tap,
 * draw). A change of the marker requests a redraw.
 */
public abstract class MarkerCalloutLayer extends CalloutLayer implements MapItem {

    public final Marker marker = new Marker();

    /** Unset until the owner picks one. */
    public MapItem.RenderType renderType;

    public MarkerCalloutLayer(Context context) {
        super(context);
        marker.listener = this::requestRedraw;
    }

    /** Called with the side the callout was laid out at. */
    public abstract void onLayoutChange(AnchorPosition position);

    public abstract void onTap();

    /** Draws the marker and its callouts; the user-location layer calls update each frame. */
    public void draw(GlRenderContext glContext, Environment environment) {
        super.update(glContext, environment);
    }

    @Override
    public void update(GlRenderContext renderContext, Environment env) {
        draw(renderContext, env);
    }

    @Override
    public final void layoutAt(AnchorPosition anchor) {
        onLayoutChange(anchor);
    }

    @Override
    public Bitmap createBitmap() {
        // The icon is sized for the screen density.
        return IconBitmaps.createBitmap(context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
