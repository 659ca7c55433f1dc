package com.sysazo.components.map3.options.access.loader.common.value.additiontile;

import java.util.List;

/**
 * The meta of one kind of addition tile: the serial of its data and the copyright it shows.
 */
public class NTAdditionTileMetaInfo {

    private final String mSerial;

    private final List<String> mCopyright;

    public NTAdditionTileMetaInfo(String serial, List<String> copyright) {
        mSerial = serial;
        mCopyright = copyright;
    }

    public String getSerial() {
        return mSerial;
    }

    public List<String> getCopyright() {
        return mCopyright;
    }
}
