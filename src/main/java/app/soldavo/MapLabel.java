/*
 * Base for labels drawn at a geographic point through a Marker. A LabelLayer projects location to
 * the screen and places the marker. drawLabel then builds the marker's texture on first use from a
 * resource id, a supplied bitmap or createBitmap, and draws it with an alpha that depends on floor
 * and visibility. Setters change state under the label's lock and call notifyListener, which
 * reaches the layer only after LabelLayer.addLabel has set clickListener. needsReload makes the
 * next drawLabel reset the marker before its texture check.
 */
package app.soldavo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import app.map.Environment;
import app.map.NavMapRenderer;
import app.traffic.LabelVisibility;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import render.gl.GlRenderContext;

import app.overlay3.TextureSprite;

import marker.Marker;

/**
 * 地図上に表示するラベル.
 */
public abstract class MapLabel {
    /**
     * Sentinel location: LabelLayer skips labels whose latitude or longitude is still
     * Integer.MIN_VALUE.
     */
    public static final NTGeoLocation UNSET_LOCATION = new NTGeoLocation(Integer.MIN_VALUE, Integer.MIN_VALUE);
    /**
     * Sentinel marker position: drawLabel does not draw the marker while its position equals this
     * vector.
     */
    public static final NTVector2 UNSET_VECTOR = new NTVector2(Float.MIN_VALUE, Float.MIN_VALUE);

    /**
     * 地図上の位置です.
     */
    public final NTGeoLocation location = new NTGeoLocation(UNSET_LOCATION.getLatitude(), UNSET_LOCATION.getLongitude());

    /**
     * スクリーン上の位置です.
     */
    public final PointF screenPosition = new PointF();

    /**
     * GLContext.
     */
    public final Context context;

    /**
     * Created in the constructor at UNSET_VECTOR with a LabelListener. It carries the texture,
     * position, visibility, alpha and the enabled flag.
     */
    public final Marker marker;
    /**
     * ラベルのフロア情報.
     */
    public NTFloorData floor;
    /**
     * INVISIBLE labels are drawn only on their own floor. TRANCELUCENT labels are drawn on other
     * floors at alpha 0.4.
     */
    public LabelVisibility visibility = LabelVisibility.VISIBLE;
    /**
     * Android Resourceが指定されていない場合は-1.
     * MapLabel.setResourceId参照.
     */
    public int resourceId = -1;
    /**
     * resourceIdが指定されていない場合に使用されます.
     */
    public Bitmap bitmap = null;

    /**
     * trueの場合、次の描画時にmarker.resetを行います.
     */
    public boolean needsReload = false;

    /**
     * Set by LabelLayer.addLabel and null until then; notifyListener does nothing while it is
     * null.
     */
    public ClickListener clickListener;

    public interface ClickListener {
    }

    public MapLabel(Context context) {
        this.context = context;
        marker = new Marker(UNSET_VECTOR.x, UNSET_VECTOR.y);
        marker.listener = new LabelListener(this);
        // Markers start disabled; setActive(true) enables them.
        setActive(false);
    }

    /**
     * marker.visible = falseになると描画されません.
     * @param context RenderContext
     * @param environment RenderEnvironment
     * @return markerが表示状態の場合true
     */
    public boolean drawLabel(GlRenderContext context, Environment environment) {
        // Returning false lets subclasses skip their icon label when this marker is hidden.
        if (!this.marker.visible) {
            return false;
        }
        synchronized (this) {
            // Set by setResourceId or RoadWidthLabel.setLabel, so the reset runs before the
            // texture check below.
            if (this.needsReload) {
                this.marker.reset();
                this.needsReload = false;
            }

            // The texture is built only while the marker has no NORMAL texture.
            if (this.marker.getTexture(Marker.ButtonState.NORMAL) == null) {
                TextureSprite icon;
                if (this.resourceId == -1 && this.bitmap == null) {
                    Bitmap bitmap = this.createBitmap();
                    icon = new TextureSprite(context, bitmap);
                    // The generated bitmap is recycled right after the sprite is made from it, so
                    // createBitmap has to return a new bitmap on each call.
                    bitmap.recycle();
                } else {
                    Bitmap bitmap = this.bitmap;
                    Context androidContext = this.context;
                    int id = this.resourceId;
                    // A resource id takes precedence over a bitmap when both are set.
                    if (id != -1) {
                        icon = new TextureSprite(androidContext, context, id, ((NavMapRenderer) environment).sparseLayerHolder);
                    } else if (bitmap != null) {
                        DisplayMetrics m = androidContext.getResources().getDisplayMetrics();
                        // Scales the bitmap to the screen density. A bitmap of density 160 on a
                        // 480 dpi screen gets a factor of 3.0, so 100 by 40 pixels become 300 by
                        // 120.
                        if (m.densityDpi != bitmap.getDensity()) {
                            double sizeFactor = (double) m.densityDpi / bitmap.getDensity();
                            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * sizeFactor), (int) (bitmap.getHeight() * sizeFactor), true);
                        }
                        icon = new TextureSprite(context, bitmap);
                    } else {
                        icon = null;
                    }
                }
                this.marker.setTexture(icon, Marker.ButtonState.NORMAL);
            }

            NavMapRenderer renderer = (NavMapRenderer) environment;
            // Alpha is 0.4 only when the label is off the current floor and its visibility is
            // TRANCELUCENT; otherwise it is 1.0.
            float a = this.isVisibleOnFloor(renderer.getFloor()) || this.visibility != LabelVisibility.TRANCELUCENT ? 1.0F : 0.4F;
            if (!this.marker.position.equals(UNSET_VECTOR)) {
                Marker m = this.marker;
                PointF p = this.screenPosition;
                float x = p.x;
                float y = p.y;
                PointF markerPosition = m.screenPosition;
                // The marker's screen position is copied from screenPosition, and
                // updateScreenPosition is called, only when the position has changed.
                if (!markerPosition.equals(x, y)) {
                    markerPosition.set(x, y);
                    m.updateScreenPosition();
                }
                this.marker.alpha = a;
                this.marker.draw(context, renderer.camera);
            }
        }
        return true;
    }

    public final synchronized void setActive(boolean enabled) {
        this.marker.enabled = enabled;
    }

    public final void setInvisible() {
        synchronized (this) {
            this.visibility = LabelVisibility.INVISIBLE;
            this.notifyListener();
        }
    }

    /**
     * マーカーをリセットします.
     * @param context OpenGL Context
     */
    public synchronized void onDraw(GlRenderContext context) {
        // LabelLayer calls this on labels removed since the last frame.
        this.marker.reset();
    }

    public final synchronized void setResourceId(int resourceId) {
        this.bitmap = null;
        this.resourceId = resourceId;
        // Makes the next drawLabel reset the marker. Clearing bitmap leaves the resource id as the
        // only image source.
        this.needsReload = true;
        this.notifyListener();
    }

    public final synchronized void setLocation(NTGeoLocation location) {
        this.location.set(location);
        this.notifyListener();
    }

    public final synchronized void setPosition(PointF position) {
        this.marker.setPosition(position.x, position.y);
    }

    /**
     * With no current floor, the label shows unless its own floor is indoor. A label without a
     * floor shows on any current floor that is not indoor. Otherwise the floor IDs must match, so
     * a label on floor 3 is visible on floor 3 only.
     */
    public final boolean isVisibleOnFloor(NTFloorData floor) {
        if (floor == null) {
            return this.floor == null || !this.floor.isIndoor();
        } else {
            return this.floor == null ? !floor.isIndoor() : floor.getFloorID() == this.floor.getFloorID();
        }
    }

    public final NTGeoLocation getLocation() {
        // Returns a copy, so changes made by the caller do not move the label.
        return new NTGeoLocation(this.location);
    }

    public void unload() {
        this.marker.release();
        // Cleared so that a later draw does not reset the released marker.
        this.needsReload = false;
    }

    /**
     * マーカーがクリックされた場合に呼ばれます.
     */
    public abstract void onStateChanged();

    /**
     * resourceIdとbitmapが指定されていない場合に呼び出されます.
     * @return Bitmap
     */
    public abstract Bitmap createBitmap();

    /**
     * Reaches the layer through the listener installed by addLabel and requests a redraw. Any
     * non-null clickListener must be a LabelLayer.LabelLayerListener for the cast.
     */
    public final void notifyListener() {
        ClickListener listener = this.clickListener;
        if (listener != null) {
            ((LabelLayer.LabelLayerListener) listener).layer.notifyChanged();
        }
    }
}
