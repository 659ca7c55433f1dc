/*
 * Extends the native location segment so it also carries the JSON object it was built from, a
 * figure condition, a list of line infos and a settable click listener. matchesNative tells
 * whether a given native handle is this segment's own by comparing it with the base class's native
 * pointer.
 */
package map.geojson.render;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition;
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureLineInfo;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment;

import java.util.List;

import com.google.gson.JsonObject;

public final class GeoJsonFigureSegment extends NTNvLocationSegment {
    public final NTGeoJsonFigureCondition condition;
    public GeoJsonFigureClickListener listener;
    public final List<NTGeoJsonFigureLineInfo> lineInfos;
    public final JsonObject owner;

    public interface GeoJsonFigureClickListener {
        void onClickGeoJsonFigureSegment(GeoJsonFigureSegment segment, NTGeoLocation location);
    }

    /**
     * lineInfos keeps the caller's list itself rather than a copy, and tolerance 1800 with reduct
     * zoom level 13.0 is applied identically to every instance.
     */
    public GeoJsonFigureSegment(JsonObject owner, NTGeoJsonFigureCondition condition, List lineInfos) {
        this.condition = condition;
        this.owner = owner;
        this.lineInfos = lineInfos;
        setTolerance(1800);
        setReductZoomLevel(13.0f);
    }

    public final boolean matchesNative(long nativePointer) {
        return super.getNative() == nativePointer;
    }
}
