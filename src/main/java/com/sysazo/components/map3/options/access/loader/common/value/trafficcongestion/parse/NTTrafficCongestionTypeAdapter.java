package com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.parse;

import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonTypeAdapter;
import com.sysazo.components.map3.render.manager.common.type.NTGeoJsonNoneFeature;

/**
 * Reads the congestion features: MultiLineString features with their congestion properties; any
 * other geometry is kept as a feature that is not drawn.
 */
public class NTTrafficCongestionTypeAdapter extends NTAbstractGeoJsonTypeAdapter {

    @Override
    public Class<?> getFeatureTypeClass(NTGeometoryType type) {
        if (type == NTGeometoryType.MULTI_LINE_STRING) {
            return NTTrafficCongestionMultiLineStringFeature.class;
        }
        return NTGeoJsonNoneFeature.class;
    }
}
