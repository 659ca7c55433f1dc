package com.sysazo.components.map3.options.access.loader.common.value.additiontile;

/**
 * Names the kind of addition tile (the key of the addition tile loader map) that a request is for.
 */
public class NTAdditionTileKey {

    private final String mDataTypeName;

    public NTAdditionTileKey(String dataTypeName) {
        mDataTypeName = dataTypeName;
    }

    public String getDataTypeName() {
        return mDataTypeName;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof NTAdditionTileKey && java.util.Objects.equals(mDataTypeName, ((NTAdditionTileKey) object).mDataTypeName);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(mDataTypeName);
    }
}
