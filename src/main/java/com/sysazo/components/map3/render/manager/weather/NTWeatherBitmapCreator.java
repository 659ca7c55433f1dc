package com.sysazo.components.map3.render.manager.weather;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.sysazo.components.map3.render.manager.weather.type.NTLocationWeatherForecastData;

/**
 * Makes the bitmap of a forecast point from the image asset: the weather's mark, the temperature
 * as text on a rounded label, or the arrow of the wind's strength (the layer turns it to the
 * wind's direction). Null when the asset has no image for the value.
 */
public class NTWeatherBitmapCreator {

    /** Text size and padding of the temperature label in dp. */
    private static final float TEMPERATURE_TEXT_SIZE_DP = 12.0f;
    private static final float TEMPERATURE_PADDING_DP = 4.0f;

    private final Resources mResources;
    private final NTWeatherImageAsset mImageAsset;

    public NTWeatherBitmapCreator(Resources resources, NTWeatherImageAsset imageAsset) {
        mResources = resources;
        mImageAsset = imageAsset;
    }

    public Bitmap createWeatherMarkBitmap(NTLocationWeatherForecastData data) {
        return decode(mImageAsset.getWeatherMarkResId(data.getWeatherValue()));
    }

    public Bitmap createWindDirectionBitmap(NTLocationWeatherForecastData data) {
        return decode(mImageAsset.getWindArrowResId(data.getWindSpeedType()));
    }

    /**
     * The whole degrees as the cache key has them, e.g. 23.7 gives "23°", on a label as wide as the
     * text and the padding.
     */
    public Bitmap createTemperatureBitmap(NTLocationWeatherForecastData data) {
        float density = mResources.getDisplayMetrics().density;
        String text = (int) data.getTemperature() + "°";
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(mImageAsset.getTemperatureTextColor());
        textPaint.setTextSize(TEMPERATURE_TEXT_SIZE_DP * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float padding = TEMPERATURE_PADDING_DP * density;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int width = (int) Math.ceil(textPaint.measureText(text) + padding * 2);
        int height = (int) Math.ceil(metrics.descent - metrics.ascent + padding * 2);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(mImageAsset.getTemperatureBackgroundColor());
        canvas.drawRoundRect(new RectF(0, 0, width, height), padding, padding, backgroundPaint);
        canvas.drawText(text, width / 2f, padding - metrics.ascent, textPaint);
        return bitmap;
    }

    private Bitmap decode(Integer resId) {
        return resId == null ? null : BitmapFactory.decodeResource(mResources, resId);
    }
}
