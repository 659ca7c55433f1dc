/*
 * Defines extra lettering pieces attached to a map spot: a badge icon, a speed-camera direction
 * marker and a text label. Callers get one from the static factories badge, speedCameraVision and
 * text, since the constructors are private. They tune it with setters and later call create with
 * an Android Context and the spot's data to get a LetteringItem. Each kind copies its settings and
 * the shared mOrderZ into the new item's priority.
 */
package com.sysazo.components.map3.render.manager.mapspot;

import app.lettering.LetteringItem;
import app.lettering.LetteringIconItem;
import app.lettering.DirectionMarker;
import app.lettering.LetteringTextItem;

import android.content.Context;
import android.graphics.Color;

import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotData;
import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotSpeedCamera;

import app.color.LetteringMargin;

import app.traffic.Anchor;

public abstract class NTMapSpotLetteringAdditionStyle {

    /**
     * Icon addition whose create builds a LetteringIconItem from the stored resource id, anchor
     * and order, without reading the spot data.
     */
    public static class Badge extends NTMapSpotLetteringAdditionStyle {
        private int mResourceId;
        private Anchor mLayoutGravity;

        private Badge(int resourceId, Anchor gravity) {
            mResourceId = resourceId;
            mLayoutGravity = gravity;
            mOrderZ = 0;
        }

        @Override
        public LetteringItem create(final Context context, NTMapSpotData data) {
            LetteringIconItem badge = new LetteringIconItem();
            badge.context = context;
            badge.iconResId = mResourceId;
            badge.anchor = mLayoutGravity;
            badge.priority = mOrderZ;
            return badge;
        }

        public void setOrderZ(int orderZ) {
            mOrderZ = orderZ;
        }
    }

    /**
     * Direction marker placed at the spot's display coordinate and turned by the camera's angle;
     * its priority defaults to -1 instead of 0, and it has no setter to change that.
     */
    public static class SpeedCameraVision extends NTMapSpotLetteringAdditionStyle {

        private SpeedCameraVision() {
            mOrderZ = -1;
        }

        @Override
        public LetteringItem create(final Context context, NTMapSpotData data) {
            final NTMapSpotSpeedCamera speedCameraVision = data.getSpeedCamera();
            // Spots without speed camera data get no item, so callers of create must handle a null
            // return.
            if (speedCameraVision == null) {
                return null;
            }

            LetteringItem speedCamera = new DirectionMarker(data.getDispCoordinate(), speedCameraVision.getAngle());
            speedCamera.anchor = Anchor.CENTER;
            speedCamera.priority = mOrderZ;
            return speedCamera;
        }
    }

    /**
     * Text addition whose size and outline width are used as given once set, or derived from the
     * dp defaults on the first create.
     */
    public static class Text extends NTMapSpotLetteringAdditionStyle {
        private static final boolean DEFAULT_BOLD = false;

        private static final float DEFAULT_OUTLINE_WIDTH = 3f;
        private static final float DEFAULT_TEXT_SIZE = 14f;

        private final String mText;
        private final Anchor mLayoutGravity;
        private final LetteringMargin mMargin;

        private float mTextSize;
        private float mTextOutlineWidth;
        private int mTextInColor;
        private int mTextOutColor;
        private boolean mIsTextBold;

        private Text(String text, Anchor layoutGravity) {
            mText = text;
            mLayoutGravity = layoutGravity;
            mMargin = new LetteringMargin();
            // -1 marks size and outline width as unset, so create fills them from the defaults
            // scaled by screen density.
            mTextSize = -1f;
            mTextInColor = Color.DKGRAY;
            mTextOutColor = Color.WHITE;
            mTextOutlineWidth = -1f;
            mIsTextBold = DEFAULT_BOLD;
        }

        @Override
        public LetteringItem create(Context context, NTMapSpotData data) {
            float density = context.getResources().getDisplayMetrics().density;
            // An unset size is resolved once and written back to the field; for example, density
            // 2.0 gives 14 × 2 = 28, and later creates reuse 28 even under another density.
            if (mTextSize <= 0f) {
                mTextSize = DEFAULT_TEXT_SIZE * density;
            }
            // Only negative outline widths are replaced, so an outline width of exactly 0 is kept,
            // while a text size of 0 is replaced.
            if (mTextOutlineWidth < 0f) {
                mTextOutlineWidth = DEFAULT_OUTLINE_WIDTH * density;
            }
            LetteringTextItem text = new LetteringTextItem(context,
                    mText, mTextSize, mTextInColor, mTextOutColor,
                    mTextOutlineWidth, mIsTextBold);
            text.anchor = mLayoutGravity;
            text.priority = mOrderZ;
            text.marginEnabled = true;
            // The style's own LetteringMargin object is assigned, not a copy, so a later setMargin
            // also changes items created before it.
            text.margin = mMargin;
            return text;
        }

        public void setIsTextBold(boolean isTextBold) {
            mIsTextBold = isTextBold;
        }

        /**
         * One value sets all four sides alike.
         */
        public void setMargin(float size) {
            mMargin.top = size;
            mMargin.bottom = size;
            mMargin.left = size;
            mMargin.right = size;
        }

        public void setMargin(float left, float top, float right, float bottom) {
            mMargin.top = top;
            mMargin.bottom = bottom;
            mMargin.left = left;
            mMargin.right = right;
        }

        public void setOrderZ(int orderZ) {
            mOrderZ = orderZ;
        }

        public void setTextColor(int textInColor, int textOutColor) {
            mTextInColor = textInColor;
            mTextOutColor = textOutColor;
        }

        /**
         * A negative value falls back to the density-scaled default at the next create; 0 is kept.
         */
        public void setTextOutlineWidth(float textOutlineWidth) {
            mTextOutlineWidth = textOutlineWidth;
        }

        /**
         * A value of 0 or below falls back to the density-scaled default at the next create.
         */
        public void setTextSize(float textSize) {
            mTextSize = textSize;
        }
    }

    public static Badge badge(int resourceId, Anchor layoutGravity) {
        return new Badge(resourceId, layoutGravity);
    }

    public static SpeedCameraVision speedCameraVision() {
        return new SpeedCameraVision();
    }

    public static Text text(String text, Anchor layoutGravity) {
        return new Text(text, layoutGravity);
    }

    /**
     * Draw-order value copied into each created item's priority; Badge and Text expose setters,
     * while SpeedCameraVision sets -1 in its constructor.
     */
    protected int mOrderZ = 0;

    /**
     * May return null, as SpeedCameraVision does when the spot has no speed camera.
     */
    public abstract LetteringItem create(Context context, NTMapSpotData data);
}
