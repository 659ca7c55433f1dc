/*
 * Pin icon drawn as a centre-gravity, clickable marker sprite. Its status changes reach the owning
 * Bubble through PinTouchListener and the PinCallbackAdapter in listener. applyStateImage picks
 * the state to show and loads that state's image into the marker once. layoutPin then places the
 * pin on a point of a laid-out rectangle chosen by anchor and draws it. layoutPin draws nothing
 * until the marker has an active texture, so the images have to be loaded first.
 */
package callout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import app.map.GLCamera;
import marker.Marker;
import marker.Marker.ButtonState;
import app.map.math.PositionedSize;
import app.traffic.Anchor;
import render.gl.GlRenderContext;
import app.overlay3.Sprite;
import app.overlay3.TextureSprite;

public final class PinMarker {
    public interface PinListener {
    }

    /**
     * -1 marks a state with no image; applyStateImage tests for it before loading pressed,
     * selected or disabled images.
     */
    public final int normalResId;
    public final int pressedResId;
    public final int selectedResId;
    public final int disabledResId;
    /**
     * PinTouchListener casts this to PinCallbackAdapter, so any other implementation would throw
     * there.
     */
    public PinListener listener;
    public final Marker owner;
    /**
     * The point of the rectangle that layoutPin puts the pin on; layoutPin also makes it the
     * marker's gravity.
     */
    public final Anchor anchor;
    /**
     * Added to the computed point after the anchor switch, in the rectangle's units.
     */
    public final PointF offset;

    public PinMarker() {
        this.normalResId = -1;
        this.pressedResId = -1;
        this.selectedResId = -1;
        this.disabledResId = -1;
        this.offset = new PointF();
        Marker localMarkerOverlay = new Marker(CalloutLayer.EMPTY_VECTOR.x, CalloutLayer.EMPTY_VECTOR.y);
        // Only the starting gravity; layoutPin replaces it with anchor on each call.
        localMarkerOverlay.setGravity(Anchor.CENTER);

        localMarkerOverlay.prepare();
        localMarkerOverlay.setClickable(true, true);

        PinTouchListener touchListener = new PinTouchListener(this);
        localMarkerOverlay.listener = touchListener;

        this.owner = localMarkerOverlay;

        this.anchor = Anchor.TOP_LEFT;
    }

    /**
     * Decodes the resource, builds a sprite from it and recycles the bitmap at once, so the sprite
     * must not use that Bitmap after its constructor returns.
     */
    public static TextureSprite loadPinImage(GlRenderContext glContext, Context context, int paramInt) {
        Bitmap pin0Bitmap = BitmapFactory.decodeResource(context.getResources(), paramInt);
        TextureSprite localTextureSprite = new TextureSprite(glContext, pin0Bitmap);
        pin0Bitmap.recycle();
        return localTextureSprite;
    }

    public final void layoutPin(GlRenderContext glContext,
                                GLCamera camera,
                                PositionedSize size) {
        // A hidden marker, or one without an active texture, is neither positioned nor drawn.
        if (!owner.visible) return;
        Sprite drawable = owner.getActiveTexture();
        if (drawable == null) return;

        NTVector2 point = new NTVector2();
        // Edges of the layout rectangle, with y growing from top to bottom.
        float left = size.position.x;
        float right = size.position.x + size.width;
        float top = size.position.y;
        float bottom = size.position.y + size.height;
        owner.setGravity(anchor);
        // Calculate pin coordinate based on anchor
        switch (anchor.ordinal()) {
            // Ordinals 0 to 8 walk the rectangle's 3×3 grid of corners, edge midpoints and centre,
            // row by row from (left, top). With position (10, 20), width 100 and height 40,
            // ordinal 0 gives (10, 20), ordinal 4 gives (60, 40) and ordinal 8 gives (110, 60).
            case 1: {
                point.x = size.position.x + size.width / 2.0f;
                point.y = size.position.y;
                break;
            }
            case 2: {
                point.x = right;
                point.y = top;
                break;
            }
            case 3: {
                point.x = size.position.x;
                point.y = size.position.y + size.height / 2.0f;
                break;
            }
            case 4: {
                point.x = size.position.x + size.width / 2.0f;
                point.y = size.position.y + size.height / 2.0f;
                break;
            }
            case 5: {
                point.x = right;
                point.y = size.position.y + size.height / 2.0f;
                break;
            }
            case 6: {
                point.x = size.position.x;
                point.y = bottom;
                break;
            }
            case 7: {
                point.x = size.position.x + size.width / 2.0f;
                point.y = bottom;
                break;
            }
            case 8: {
                point.x = right;
                point.y = bottom;
                break;
            }
            case 0: {
                point.x = size.position.x;
                point.y = size.position.y;
                break;
            }
        }
        // Offset (5, -3) moves the ordinal-0 point (10, 20) to (15, 17).
        owner.setPosition(new NTVector2(point.x + offset.x, point.y + offset.y));
        owner.draw(glContext, camera);
    }

    /**
     * Loads the image for the marker's current state if it is not set yet.
     */
    public final void applyStateImage(GlRenderContext glContext,
                                      Context context) {
        // DISABLED is chosen only when the marker is disabled and has a disabled image, and
        // PRESSED only when it is pressed and has a pressed image; every other case shows NORMAL.
        ButtonState state;
        if (!owner.enabled && disabledResId != -1) {
            state = ButtonState.DISABLED;
        } else if (owner.state == ButtonState.PRESSED) {
            if (pressedResId == -1) {
                state = ButtonState.NORMAL;
            } else {
                state = ButtonState.PRESSED;
            }
        } else {
            state = ButtonState.NORMAL;
        }

        if (state == ButtonState.NORMAL) {
            Sprite normalImage = owner.getTexture(ButtonState.NORMAL);
            // Each image is decoded only while the marker lacks a texture for that state, so later
            // calls reuse it.
            if (normalImage == null) {
                TextureSprite resource = loadPinImage(glContext, context, normalResId);
                owner.setTexture(resource, ButtonState.NORMAL);
            }
        }

        if (state == ButtonState.PRESSED) {
            if (pressedResId != -1) {
                Sprite pressedImage = owner.getTexture(ButtonState.PRESSED);
                if (pressedImage == null) {
                    TextureSprite resourceSprite = loadPinImage(glContext, context, pressedResId);
                    owner.setTexture(resourceSprite, ButtonState.PRESSED);
                }
            }
        }

        if (state == ButtonState.SELECTED) {
            if (selectedResId != -1) {
                Sprite selectedImage = owner.getTexture(ButtonState.SELECTED);
                if (selectedImage == null) {
                    TextureSprite resourceSprite = loadPinImage(glContext, context, selectedResId);
                    owner.setTexture(resourceSprite, ButtonState.SELECTED);
                }
            }
        }

        if (state == ButtonState.DISABLED) {
            if (disabledResId != -1) {
                Sprite disabledImage = owner.getTexture(ButtonState.DISABLED);
                if (disabledImage == null) {
                    TextureSprite resourceSprite = loadPinImage(glContext, context, disabledResId);
                    owner.setTexture(resourceSprite, ButtonState.DISABLED);
                }
            }
        }
    }
}
