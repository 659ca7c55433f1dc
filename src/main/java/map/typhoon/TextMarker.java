/*
 * Renders a text string as an outlined label on a rounded background. The paints set in the
 * constructor are read when createBitmap runs. Callers that change a paint or the text size
 * afterwards set dirty so the sprite is reset on the next draw; setColors does this itself.
 */
package map.typhoon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTGeoLocation;

import app.overlay3.TextureUtils;

public final class TextMarker extends MarkerOverlay {

    public final Paint fillPaint;
    public final Paint backgroundPaint;
    public final Paint strokePaint;
    public final String text;
    public final float cornerRadius;
    public final float padding;
    public boolean bold;

    public void setColors(int fillColor, int strokeColor) {
        fillPaint.setColor(fillColor);
        strokePaint.setColor(strokeColor);
        dirty = true;
    }

    public TextMarker(Context context, NTGeoLocation location, String text) {
        super(context, location);
        this.text = text;

        final float density = context.getResources().getDisplayMetrics().density;

        fillPaint = new Paint();
        fillPaint.setColor(Color.BLACK);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTextSize(12 * density);

        // Copies the fill paint, so the outline starts with the same anti-aliasing and text size.
        // It stays transparent until setColors gives it a colour.
        strokePaint = new Paint(fillPaint);
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density * 2.0f);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.TRANSPARENT);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // At density 3, the padding is 6 pixels, the corner radius 9, the text size 36 and the
        // outline width 6.
        padding = 2.0f * density;
        cornerRadius = 3 * density;

        // 太字にするかどうか
        bold = false;
    }

    @Override
    public Bitmap createBitmap(Context context) {
        // Empty or null text gives no bitmap, and MarkerOverlay.draw then draws nothing.
        if (TextUtils.isEmpty(text)) return null;

        // Bold is applied to both paints so the outline and the fill line up.
        if (bold) {
            fillPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            strokePaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        Paint.FontMetrics fontMetrics = strokePaint.getFontMetrics();
        final float ascent = Math.abs(fontMetrics.ascent);
        // Text is measured with the stroke paint, so both paints need the same text size for the
        // fill to fit the bitmap.
        final int textWidth = (int) strokePaint.measureText(text);
        final int textHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);

        // Width adds padding on both sides, rounded to whole pixels. E.g. padding 4.0 gives 8
        // extra, so 50 pixels of text passes 58 to makeEven.
        final int width = TextureUtils.makeEven(textWidth + (int) (padding * 2 + 0.5f));
        // Height is the full line box plus the padding, minus the fill paint's bottom metric
        // rounded to whole pixels.
        final int height = TextureUtils.makeEven(textHeight + (int) (padding * 2 + 0.5f) - (int) (fillPaint.getFontMetrics().bottom + 0.5f));
        Bitmap bitmap = Bitmap.createBitmap(width, height, TextureUtils.bitmapConfig);

        Canvas canvas = new Canvas(bitmap);
        RectF bounds = new RectF(0, 0, width, height);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
        // The outline is drawn first and the fill over it. The baseline sits at the padding plus
        // the ascent, so the tallest glyphs start just inside the top padding.
        canvas.drawText(text, padding, padding + ascent, strokePaint);
        canvas.drawText(text, padding, padding + ascent, fillPaint);
        return bitmap;
    }
}
