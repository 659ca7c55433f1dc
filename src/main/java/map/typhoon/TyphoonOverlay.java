/*
 * Builds everything shown for one typhoon from a TyphoonOptions bundle. That includes the native
 * renderer with its track, storm and gale areas and forecast circles, plus an icon, a number label
 * and one date label per dated forecast. All coordinate pairs go through toGeoLocation, which
 * converts Tokyo-datum input and keeps longitudes non-negative. Nothing is drawn here;
 * TyphoonLayer later draws the renderer and markers of each overlay.
 */
package map.typhoon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.typhoon.type.NTTyphoonForecastData;
import com.sysazo.components.map3.render.ndk.gl.typhoon.NTNvGLTyphoon;
import com.sysazo.components.map3.render.ndk.gl.typhoon.NTNvTyphoonForecast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.traffic.Anchor;
import app.traffic.ForecastPeriod;
import app.traffic.TyphoonClass;

public final class TyphoonOverlay {
    /**
     * Date labels are always formatted in this zone, whatever the device's zone is.
     */
    public static final TimeZone TOKYO_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    /** 台風番号のオーバーレイ */
    public TextMarker numberLabel;

    /** 台風を表すアイコンのオーバーレイ */
    public BitmapMarker iconOverlay;

    public final NTNvGLTyphoon renderer;
    public final NTGeoLocation center;
    public final ForecastPeriod displayRange;

    public final ArrayList<TextMarker> dateLabels;

    public final String typhoonName;
    /**
     * Default label format, used when the options give none.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("d日H時", Locale.US);
    public TyphoonClass type;

    /**
     * Filled by the caller. context must be set; most other fields may be null, which skips the
     * part they feed.
     */
    public static final class TyphoonOptions {
        public Context context;
        public List<Integer> centerCoordinate;
        public NTDatum datum;
        public String name;
        public ForecastPeriod displayRange;
        public TyphoonClass type;
        public Integer number;
        public String numberFormat;
        /** アイコン画像のリソースID */
        public int iconResId;
        /**
         * Each inner list becomes one point through toGeoLocation, added to the renderer in list
         * order.
         */
        public List<List<Integer>> sweptPaths;
        public List<Integer> stormCoordinates;
        public Integer stormRadius;
        public List<Integer> galeCoordinates;
        public Integer galeRadius;
        public List<NTTyphoonForecastData> forecasts;

        /** 台風日時ラベルのフォーマット */
        public SimpleDateFormat dateFormat;
    }

    public TyphoonOverlay(TyphoonOptions options) {
        final Context context = options.context;
        final float density = context.getResources().getDisplayMetrics().density;

        center = toGeoLocation(options.centerCoordinate, options.datum);
        typhoonName = options.name;
        displayRange = options.displayRange;

        renderer = new NTNvGLTyphoon(center);
        renderer.setLineWidth(3 * density);
        dateLabels = new ArrayList<>();

        // Without a type, the overlay gets no icon and no number label, only the renderer and the
        // date labels.
        if (options.type != null) {
            type = options.type;

            // アイコン用オーバーレイ
            BitmapMarker bitmapOverlay = new BitmapMarker(context, center);
            bitmapOverlay.resourceId = options.iconResId;
            iconOverlay = bitmapOverlay;

            // 番号アイコン
            if (options.number != null && type == TyphoonClass.TYPHOON) {
                int number = options.number;
                // The format is applied to the number; e.g. the default turns 7 into "7号".
                String text = options.numberFormat != null ? options.numberFormat : "%d号";
                final String numberText = String.format(text, number);
                numberLabel = new TextMarker(context, center, numberText);
                numberLabel.sprite.setGravity(Anchor.TOP);

                numberLabel.backgroundPaint.setColor(Color.TRANSPARENT);
                numberLabel.dirty = true;
                numberLabel.setColors(Color.WHITE, 0xff3e3e3e);
                // Text size is set on both paints because the bitmap is measured with the stroke
                // paint and filled with the fill paint.
                numberLabel.fillPaint.setTextSize(16 * density);
                numberLabel.strokePaint.setTextSize(16 * density);
                numberLabel.dirty = true;

                int iconHeight = 0;
                // The icon is decoded here only to read its height and is recycled at once; draw
                // decodes it again for the texture.
                Bitmap iconBitmap = iconOverlay.createBitmap(iconOverlay.context);
                if (iconBitmap != null) {
                    iconHeight = iconBitmap.getHeight();
                    iconBitmap.recycle();
                }
                // Moves the label away from the icon centre by half the icon height plus 4 density
                // pixels, e.g. 40 for a 64-pixel icon at density 2. If decoding fails, the offset
                // is just 4 density pixels.
                final NTVector2 offset = new NTVector2(0, iconHeight / 2f + 4 * density);
                numberLabel.sprite.setOffset(offset);
            }
        }

        // 移動履歴
        if (options.sweptPaths != null) {
            for (List<Integer> path : options.sweptPaths) {
                renderer.addSweptPath(toGeoLocation(path, options.datum));
            }
        }

        // 暴風域
        if (options.stormCoordinates != null && options.stormRadius != null) {
            // Each area needs both a coordinate and a radius; the radius is multiplied by 1000
            // before it is passed on.
            renderer.setStormArea(toGeoLocation(options.stormCoordinates, options.datum), options.stormRadius * 1000);
        }
        // 強風域
        if (options.galeCoordinates != null && options.galeRadius != null) {
            renderer.setGaleArea(toGeoLocation(options.galeCoordinates, options.datum), options.galeRadius * 1000);
        }

        // 予報
        if (options.forecasts != null) {
            for (NTTyphoonForecastData forecastData : options.forecasts) {
                // A forecast is added even when neither circle is set, provided the date check
                // below does not skip it.
                final NTNvTyphoonForecast forecast = new NTNvTyphoonForecast();
                if (forecastData.getCenterCircleCoordinate() != null && forecastData.getCenterCircleRadius() != null) {
                    final NTGeoLocation centerCircleCoordinate = toGeoLocation(forecastData.getCenterCircleCoordinate(), options.datum);
                    final Date date = forecastData.getDate();
                    // A missing date skips the whole forecast, so its storm circle is not added
                    // either.
                    if (date == null) continue;

                    SimpleDateFormat dateFormat = options.dateFormat != null ? options.dateFormat : this.dateFormat;
                    // Sets the zone on the chosen format object itself, which is the caller's
                    // object when the options supply one.
                    dateFormat.setTimeZone(TOKYO_TIME_ZONE);
                    String labelText = dateFormat.format(date);

                    TextMarker dateOverlay = new TextMarker(context, centerCircleCoordinate, labelText);
                    dateOverlay.sprite.setGravity(Anchor.TOP_LEFT);
                    dateOverlay.setColors(Color.BLACK, Color.TRANSPARENT);
                    // Partly transparent white background behind the date text.
                    dateOverlay.backgroundPaint.setColor(0xbfffffff);
                    dateOverlay.dirty = true;
                    dateLabels.add(dateOverlay);

                    forecast.setCenterArea(toGeoLocation(forecastData.getCenterCircleCoordinate(), options.datum), forecastData.getCenterCircleRadius() * 1000);
                }
                if (forecastData.getStormCircleCoordinate() != null && forecastData.getStormCircleRadius() != null) {
                    forecast.setStormArea(toGeoLocation(forecastData.getStormCircleCoordinate(), options.datum), forecastData.getStormCircleRadius() * 1000);
                }
                renderer.addForecast(forecast);
            }
        }
    }

    /**
     * Reads a coordinate pair with element 1 as the first constructor argument and element 0 as
     * the second. A null pair or one with fewer than two elements gives null; extra elements are
     * ignored.
     */
    public static NTGeoLocation toGeoLocation(List<Integer> pair, NTDatum datum) {
        if (pair != null && pair.size() >= 2) {
            NTGeoLocation location = new NTGeoLocation(pair.get(1), pair.get(0));
            if (datum == NTDatum.TOKYO) {
                // Tokyo-datum input is converted before the longitude check.
                location = NTLocationUtil.changedLocationTokyo(location);
            }
            // 経度負値の回避
            int longitudeMillSec = location.getLongitudeMillSec();
            if (longitudeMillSec < 0) {
                // A negative value such as −1000 becomes 1295999000, so the stored longitude is
                // never below zero.
                longitudeMillSec += 1296000000;
            }
            location.set(location.getLatitudeMillSec(), longitudeMillSec);
            return location;
        }
        return null;
    }
}
