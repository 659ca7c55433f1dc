package com.sysazo.components.routesearch.guidance;

/**
 * A name that the guidance engine gives for a guide point (intersection, road, district...), with
 * its reading.
 */
public class NTGuideName {

    private final String mName;
    private final String mNameKana;

    public NTGuideName(String name, String nameKana) {
        mName = name;
        mNameKana = nameKana;
    }

    public String getName() {
        return mName;
    }

    public String getNameKana() {
        return mNameKana;
    }
}
