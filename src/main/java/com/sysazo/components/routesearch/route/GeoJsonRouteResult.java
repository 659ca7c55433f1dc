/*
 * Wraps a parsed GeoJSON route so it can stand in as an NTNvRouteResult. parse decodes a UTF-8
 * stream into NTGeoJson with Gson, converts it to the Tokyo datum when asked, and passes it to the
 * constructor. Of the route queries, only getFirstCoord and getLastCoord read the GeoJSON.
 * getTransport goes through the base class summary and getRegion builds a cached region. The other
 * overrides return fixed values such as null, false, -1, {-1, -1} or Integer.MAX_VALUE.
 */
package com.sysazo.components.routesearch.route;

import android.graphics.Point;

import app.drawable.ListUtil;

import coord.RouteCoord;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.search.NTRouteSection;

import region.MapRegion;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONException;

public final class GeoJsonRouteResult extends NTNvRouteResult {

    /**
     * May be null if the constructor was given null; both coordinate getters check for that before
     * reading features.
     */
    public final NTGeoJson mGeoJson;

    // region Initialize.
    public GeoJsonRouteResult(NTGeoJson geoJson) {
        // The base class is always built with 0L; the GeoJSON object is the only route data this
        // subclass keeps.
        super(0L);
        mGeoJson = geoJson;
    }
    // endregion Initialize.

    /**
     * GeoJsonを解析してGeoJsonRouteResultを生成.
     *
     * @param dataStream GeoJsonの入力ストリーム
     * @param datum      測地系
     * @return GeoJsonRouteResult
     */
    public static GeoJsonRouteResult parse(InputStream dataStream, NTDatum datum) throws IOException, JSONException {
        final String CHARSET_NAME = "UTF-8";
        try {
            // The stream is decoded as UTF-8 whatever encoding the caller has in mind.
            InputStreamReader rd = new InputStreamReader(dataStream, CHARSET_NAME);
            try {
                // Gson reads the whole document and refuses data left after it.
                NTGeoJson nvGeoJson = new GsonBuilder().create().fromJson(rd, NTGeoJson.class);

                // Gson yields null for an empty stream, so it is turned into a JSONException and
                // callers never get a result with no data.
                if (nvGeoJson == null) {
                    throw new JSONException("GeoJson data in response is null.");
                }

                // 日本測地系に変換
                if (datum == NTDatum.TOKYO) {
                    nvGeoJson.changeDatumToTokyo();
                }
                return new GeoJsonRouteResult(nvGeoJson);

            } catch (JsonParseException e) {
                // Gson's unchecked parse errors are rethrown as the declared JSONException,
                // keeping only the message text.
                throw new JSONException(e.getMessage());
            } finally {
                // Closing the reader also closes dataStream, so the caller cannot read the stream
                // again after parse, even on failure.
                rd.close();
            }
        } catch (Throwable t) {
            // Rethrows anything, including the checked JSONException and IOException that parse
            // declares for its caller.
            throw sneakyThrow(t);
        }
    }

    /**
     * @return {@code null}固定
     */
    @Override
    public final NTNvRouteSummary getRouteSummary() {
        // DO NOTHING
        return null;
    }

    @Override
    public final NTGeoLocation getCoordinateFromRouteIndex(double intervalDistance, int subRouteIndex, int linkIndex) {
        return null;
    }

    @Override
    public final NTGeoLocation getFirstCoord() {
        // A default NTGeoLocation is returned whenever a level is missing or empty: no GeoJSON, no
        // features, no geometry or no coordinates.
        NTGeoLocation result = new NTGeoLocation();
        if (mGeoJson == null) {
            return result;
        }
        List<NTGjFeature> features = mGeoJson.getFeatures();
        if (features == null || features.isEmpty()) {
            return result;
        }
        // Only the first coordinate of the first feature is used.
        NTGjFeature feature = features.get(0);
        NTGjGeometry geometry = feature.getGeometry();
        if (geometry == null) {
            return result;
        }
        List<double[]> coordinates = geometry.getCoordinates();
        if (coordinates == null || coordinates.isEmpty()) {
            return result;
        }
        // 経度緯度から緯度経度に変換し取得する
        double[] c = coordinates.get(0);
        // The pair is stored as [longitude, latitude], so {139.7, 35.6} becomes set(35.6, 139.7).
        result.set(c[1], c[0]);
        return result;
    }

    @Override
    public final NTGeoLocation getLastCoord() {
        NTGeoLocation result = new NTGeoLocation();
        if (mGeoJson == null) {
            return result;
        }
        List<NTGjFeature> features = mGeoJson.getFeatures();
        if (features == null || features.isEmpty()) {
            return result;
        }
        // ListUtil.fromEnd returns an untyped value, so the feature and the coordinate pair below
        // are cast back to their element types.
        NTGjFeature feature = (NTGjFeature) ListUtil.fromEnd(features, 1);
        NTGjGeometry geometry = feature.getGeometry();
        if (geometry == null) {
            return result;
        }
        List<double[]> coordinates = geometry.getCoordinates();
        if (coordinates == null || coordinates.isEmpty()) {
            return result;
        }
        // 経度緯度から緯度経度に変換し取得する
        double[] c = (double[]) ListUtil.fromEnd(coordinates, 1);
        result.set(c[1], c[0]);
        return result;
    }

    @Override
    public final byte[] serialize() {
        return null;
    }

    /**
     * @return {@code null}固定
     */
    @Override
    public final List<NTGeoLocation> getRouteLocationList() {
        return null;
    }

    @Override
    public final List<RouteCoord> getRouteCoordList() {
        return null;
    }

    /**
     * @param meshCode  メッシュコード
     * @param meshLevel メッシュレベル
     * @return 常に{@code false}
     */
    @Override
    public final boolean isInMesh(int meshCode, int meshLevel, int x, int y, long tileId) {
        return false;
    }

    @Override
    public final MapRegion getRegion() {
        // The region is built once and kept in the inherited mRegion. Both corner Points start at
        // (0,0), so center and span both come out as zero.
        if (mRegion == null) {
            Point topLeft = new Point();
            Point bottomRight = new Point();
            mRegion = new MapRegion();
            mRegion.center.set(((topLeft.y + bottomRight.y) / 2), ((topLeft.x + bottomRight.x) / 2));
            mRegion.span.set((topLeft.y - bottomRight.y), (bottomRight.x - topLeft.x));
        }
        // Each call hands back a new MapRegion built from the cached one rather than the cached
        // instance itself.
        return new MapRegion(mRegion);
    }

    @Override
    public final NTNvRoute getTheRoute() {
        // NOP
        return null;
    }

    @Override
    public final List<NTCarRouteSummary.ChargeDetail> getChargeDetailList() {
        // NOP
        return null;
    }

    @Override
    public final NTRouteSection createRouteSectionForReroute(NTGuidanceRouteMatchResult routeMatchResult,
            NTRouteSpotLocation reroutePoint, NTRouteSummary.RouteSearchIdentifier identifier) {
        // NOP
        return null;
    }

    @Override
    public final int getTransport() {
        // -1 means the base class has no summary to read the transport from.
        NTRouteSummary summary = getSummary();
        return summary == null ? -1 : summary.getTransport();
    }

    @Override
    public final String getRouteID() {
        // NOP
        return null;
    }

    @Override
    public final int[] getNextRouteIndex(int routeIndex, int routeSubIndex) {
        // NOP
        return new int[]{-1, -1};
    }

    @Override
    public final int[] getMatchingRouteIndex(long linkId) {
        // NOP
        return new int[]{-1, -1};
    }

    @Override
    public final int getMatchingLinkIndex(long linkId, int routeIndex) {
        // NOP
        return -1;
    }

    @Override
    public final long getLinkId(int routeIndex, int routeSubIndex) {
        // NOP
        return -1;
    }

    @Override
    public final int computeDistanceToNextNode(int linkIndex, int pathLinkIdx, int tiltedlinkDist,
            NTGeoLocation locA) {
        // NOP
        return -1;
    }

    @Override
    public final int computeDistanceToNearestNode(NTGeoLocation locA) {
        // NOP
        return Integer.MAX_VALUE;
    }

    @Override
    public final int computeDistanceToNearestNodeInFloor(int floor, NTGeoLocation locA) {
        // NOP
        return Integer.MAX_VALUE;
    }

    @Override
    public final int computeDistanceToRouteIndex(int startIndex, int startSubIndex, int routeIndex,
            int routeSubIndex) {
        // NOP
        return -1;
    }

    // 検査例外を宣言せずに再送出する
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable, checked or not, propagates unchanged. The RuntimeException return
        // type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
