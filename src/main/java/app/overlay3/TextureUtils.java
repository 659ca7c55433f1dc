/*
 * Helpers that rasterise overlay bitmaps in ARGB_8888: a grid pattern, and a text label sized from
 * its font metrics.
 */
package app.overlay3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.SparseArray;

public final class TextureUtils {

    public static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public static final TextureUtils INSTANCE = new TextureUtils();

    public static final SparseArray<SparseArray<Bitmap>> gridCache = new SparseArray<>();

    public static Bitmap createGridBitmap(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, bitmapConfig);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xffded7d6);
        Paint paint = new Paint();
        paint.setPathEffect(new DashPathEffect(new float[]{2, 2}, 0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xffc6bebd);
        // Integer division, so a size not divisible by 16 leaves a strip along the right and
        // bottom edges with no lines.
        int line = size / 16;
        for (int i = 0; i < 16; i++) {
            // Each line extends one pixel beyond both edges of the bitmap.
            canvas.drawLine(-1, i * line, size + 1, i * line, paint);
            canvas.drawLine(-1, (i + 1) * line - 1, size + 1, (i + 1) * line - 1, paint);
            canvas.drawLine(i * line, -1, i * line, size + 1, paint);
            canvas.drawLine((i + 1) * line - 1, -1, (i + 1) * line - 1, size + 1, paint);
        }
        return bitmap;
    }

    /**
     * Rounds an odd size up: 7 becomes 8, 8 stays 8.
     */
    public static int makeEven(int dim) {
        return dim % 2 != 0 ? dim + 1 : dim;
    }

    /**
     * With a stroke paint, size and metrics come from it and the text is padded by the stroke
     * width on each side; without one, fillPaint alone sets the size and pad is 0. Example: stroke
     * width 3 and measured width 40.6 give 40 + 6 = 46, already even.
     */
    public static Bitmap createTextBitmap(String text, Paint fillPaint, Paint strokePaint) {
        float ascent = 0;
        float pad = 0;
        int width = 0, height = 0;
        if (strokePaint != null) {
            Paint.FontMetrics fm = strokePaint.getFontMetrics();
            ascent = Math.abs(fm.ascent);
            pad = (int)strokePaint.getStrokeWidth();
            width = (int)strokePaint.measureText(text) + (int)strokePaint.getStrokeWidth() * 2;
            height = (int)(Math.ceil(fm.bottom - fm.top)) + (int)strokePaint.getStrokeWidth() * 2;
        } else {
            Paint.FontMetrics fm = fillPaint.getFontMetrics();
            ascent = Math.abs(fm.ascent);
            width = (int)fillPaint.measureText(text);
            height = (int)(Math.ceil(fm.bottom - fm.top));
        }

        Bitmap bitmap = Bitmap.createBitmap(TextureUtils.makeEven(width), TextureUtils.makeEven(height), bitmapConfig);
        Canvas canvas = new Canvas(bitmap);
        if (strokePaint != null) {
            // The stroke goes down first so the fill covers its inner half; both share the same
            // padded baseline.
            canvas.drawText(text, pad, ascent + pad, strokePaint);
        }
        // The baseline sits one ascent below the top pad, so the tallest glyphs start at the pad.
        canvas.drawText(text, pad, ascent + pad, fillPaint);
        return bitmap;
    }
}
