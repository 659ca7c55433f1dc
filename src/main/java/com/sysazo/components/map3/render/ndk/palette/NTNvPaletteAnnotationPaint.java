package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * How a palette draws the text of an annotation kind: its text size and colour with an outline of
 * the given width, how many characters a line holds, where the text hangs from its point (the
 * origin code and offset), whether it is a bullet and whether it is always shown. Not valid when
 * the palette has no text for the kind.
 */
public class NTNvPaletteAnnotationPaint {

    private final boolean mIsValid;
    private final int mOrigin;
    private final boolean mIsBullet;
    private final boolean mIsForce;
    private final PointF mOffset;
    private final int mLineLength;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NTNvPaletteAnnotationPaint(boolean isValid, int origin, boolean isBullet, boolean isForce, PointF offset,
                                      int lineLength, float textSize, int textColor, Typeface typeface,
                                      int outlineColor, float outlineWidth) {
        mIsValid = isValid;
        mOrigin = origin;
        mIsBullet = isBullet;
        mIsForce = isForce;
        mOffset = offset;
        mLineLength = lineLength;
        for (Paint paint : new Paint[]{mTextPaint, mOutlinePaint}) {
            paint.setTextSize(textSize);
            paint.setTypeface(typeface);
            paint.setTextAlign(Paint.Align.LEFT);
        }
        mTextPaint.setColor(textColor);
        mOutlinePaint.setColor(outlineColor);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setStrokeWidth(outlineWidth);
    }

    public boolean isValid() {
        return mIsValid;
    }

    public int getOrigin() {
        return mOrigin;
    }

    public boolean isBullet() {
        return mIsBullet;
    }

    public boolean isForce() {
        return mIsForce;
    }

    public PointF getOffset() {
        return mOffset;
    }

    /**
     * Breaks the text into lines of the palette's line length; past maxLine lines the last line is
     * cut and ends in roundText. For example, with lines of 4, "ABCDEFGHIJ" and two lines give
     * "ABCD\nEFGH..." (each line is a '\n' apart).
     */
    public String omitText(String text, String roundText, int maxLine) {
        List<String> lines = splitLines(text);
        if (lines.size() > maxLine) {
            lines = new ArrayList<>(lines.subList(0, maxLine));
            lines.set(maxLine - 1, lines.get(maxLine - 1) + roundText);
        }
        return TextUtils.join("\n", lines);
    }

    /** The widest line with the outline on both sides. */
    public float getDrawWidth(String text) {
        float width = 0.0f;
        for (String line : text.split("\n", -1)) {
            width = Math.max(width, mOutlinePaint.measureText(line));
        }
        return width + mOutlinePaint.getStrokeWidth() * 2;
    }

    /** The lines' height with the outline above and below. */
    public float getDrawHeight(String text) {
        return text.split("\n", -1).length * getLineHeight() + mOutlinePaint.getStrokeWidth() * 2;
    }

    /** Draws the lines from the top left (x, y): the outline first, the text over it. */
    public void drawText(Canvas canvas, String text, float x, float y) {
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float outline = mOutlinePaint.getStrokeWidth();
        float baseline = y + outline - metrics.ascent;
        for (String line : text.split("\n", -1)) {
            if (outline > 0.0f) {
                canvas.drawText(line, x + outline, baseline, mOutlinePaint);
            }
            canvas.drawText(line, x + outline, baseline, mTextPaint);
            baseline += getLineHeight();
        }
    }

    private float getLineHeight() {
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /** A line length of 0 or less keeps the text on one line. */
    private List<String> splitLines(String text) {
        List<String> lines = new ArrayList<>();
        if (mLineLength <= 0) {
            lines.add(text);
            return lines;
        }
        for (int start = 0; start < text.length(); start += mLineLength) {
            lines.add(text.substring(start, Math.min(text.length(), start + mLineLength)));
        }
        if (lines.isEmpty()) {
            lines.add("");
        }
        return lines;
    }
}
