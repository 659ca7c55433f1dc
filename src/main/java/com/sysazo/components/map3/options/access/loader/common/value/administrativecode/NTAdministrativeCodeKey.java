package com.sysazo.components.map3.options.access.loader.common.value.administrativecode;

/**
 * Key of the administrative codes of a mesh: the zoom level they are asked for at.
 */
public class NTAdministrativeCodeKey {

    private final float mZoomLevel;

    public NTAdministrativeCodeKey(float zoomLevel) {
        mZoomLevel = zoomLevel;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof NTAdministrativeCodeKey && Float.compare(mZoomLevel, ((NTAdministrativeCodeKey) object).mZoomLevel) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(mZoomLevel);
    }
}
