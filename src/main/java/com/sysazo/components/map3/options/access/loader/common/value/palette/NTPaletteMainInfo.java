package com.sysazo.components.map3.options.access.loader.common.value.palette;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import geo.ZipUtil;

/**
 * One palette as the loaders hand it to the palette manager: the palette's zip data (read by the
 * native palette), the serial given in the zip's JSON entry, and whether the palette may be
 * outdated (a copy kept on the device, not one just fetched).
 */
public class NTPaletteMainInfo {

    private static final String JSON_EXTENSION = ".json";
    private static final String SERIAL_KEY = "serial";

    private final byte[] mPaletteData;
    private final String mSerial;
    private final boolean mIsPossiblyOutdated;

    private NTPaletteMainInfo(byte[] paletteData, String serial, boolean isPossiblyOutdated) {
        mPaletteData = paletteData;
        mSerial = serial;
        mIsPossiblyOutdated = isPossiblyOutdated;
    }

    /** The palette of the zip data, or null when there is none or it holds no serial. */
    public static NTPaletteMainInfo create(byte[] data) {
        return create(data, Boolean.FALSE);
    }

    public static NTPaletteMainInfo create(byte[] data, Boolean isPossiblyOutdated) {
        if (data == null) {
            return null;
        }
        final String[] serial = new String[1];
        boolean read = ZipUtil.forEachPart(data, new ZipUtil.PartListener() {
            @Override
            public boolean onPartCompletion(String name, byte[] part) {
                if (name.endsWith(JSON_EXTENSION)) {
                    try {
                        serial[0] = new JSONObject(new String(part, StandardCharsets.UTF_8)).getString(SERIAL_KEY);
                    } catch (Exception e) {
                        return false;
                    }
                }
                return true;
            }
        });
        if (!read || serial[0] == null) {
            return null;
        }
        return new NTPaletteMainInfo(data, serial[0], Boolean.TRUE.equals(isPossiblyOutdated));
    }

    public byte[] getPaletteData() {
        return mPaletteData;
    }

    public String getSerial() {
        return mSerial;
    }

    public boolean getIsPossiblyOutdated() {
        return mIsPossiblyOutdated;
    }
}
