package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

/**
 * How the palette draws the text of an annotation of one code: colours, size and outline, where
 * the text hangs from its point (origin code and offset), whether it is a bullet and whether it is
 * always shown. A code the palette has no text style for gives an invalid paint. Lines of the text
 * are split at line breaks.
 */
public class NTNvPaletteAnnotationPaint {

    private final boolean mValid;
    private final int mOrigin;
    private final boolean mBullet;
    private final boolean mForce;
    private final PointF mOffset;
    private final Paint mFillPaint;
    private final Paint mStrokePaint;

    /** The paint of a code the palette has no text style for. */
    public NTNvPaletteAnnotationPaint() {
        this(false, 0, 0, 0f, 0f, null, 0, false, false, new PointF());
    }

    public NTNvPaletteAnnotationPaint(boolean valid, int textColor, int outlineColor, float textSize, float outlineWidth,
            Typeface typeface, int origin, boolean bullet, boolean force, PointF offset) {
        mValid = valid;
        mOrigin = origin;
        mBullet = bullet;
        mForce = force;
        mOffset = offset;
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setColor(textColor);
        mFillPaint.setTextSize(textSize);
        mFillPaint.setTypeface(typeface);
        mStrokePaint = new Paint(mFillPaint);
        mStrokePaint.setColor(outlineColor);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(outlineWidth);
    }

    public boolean isValid() {
        return mValid;
    }

    public int getOrigin() {
        return mOrigin;
    }

    public boolean isBullet() {
        return mBullet;
    }

    public boolean isForce() {
        return mForce;
    }

    public PointF getOffset() {
        return mOffset;
    }

    /** The text cut to maxLine lines, the last one ending in roundText when lines were dropped. */
    public String omitText(String text, String roundText, int maxLine) {
        String[] lines = text.split("\n");
        if (lines.length <= maxLine) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < maxLine; i++) {
            if (i > 0) {
                builder.append('\n');
            }
            builder.append(lines[i]);
        }
        return builder.append(roundText).toString();
    }

    /** The width of the widest line, outline included. */
    public float getDrawWidth(String text) {
        float width = 0f;
        for (String line : text.split("\n")) {
            width = Math.max(width, mFillPaint.measureText(line));
        }
        return width + mStrokePaint.getStrokeWidth() * 2;
    }

    /** The height of all the lines, outline included. */
    public float getDrawHeight(String text) {
        return lineHeight() * text.split("\n").length + mStrokePaint.getStrokeWidth() * 2;
    }

    /** Draws the text with its outline, its top left corner at x, y. */
    public void drawText(Canvas canvas, String text, float x, float y) {
        float outline = mStrokePaint.getStrokeWidth();
        float baseline = y + outline - mFillPaint.getFontMetrics().ascent;
        for (String line : text.split("\n")) {
            if (outline > 0f) {
                canvas.drawText(line, x + outline, baseline, mStrokePaint);
            }
            canvas.drawText(line, x + outline, baseline, mFillPaint);
            baseline += lineHeight();
        }
    }

    private float lineHeight() {
        Paint.FontMetrics metrics = mFillPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
}
