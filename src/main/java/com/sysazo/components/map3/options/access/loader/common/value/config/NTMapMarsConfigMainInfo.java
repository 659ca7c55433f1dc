/*
 * Wraps the parsed configuration in one holder, which the configuration request result carries
 * back to the caller.
 */
package com.sysazo.components.map3.options.access.loader.common.value.config;

import com.sysazo.components.map3.options.access.loader.common.value.config.parse.NTMapMarsConfigParseData;

/**
 * The map's configuration that the loader fetched.
 */
public class NTMapMarsConfigMainInfo {

    /**
     * Set once in the constructor and never null-checked, so it may be null.
     */
    private final NTMapMarsConfigParseData mMarsConfigParseData;

    public NTMapMarsConfigMainInfo(NTMapMarsConfigParseData marsConfigParseData) {
        mMarsConfigParseData = marsConfigParseData;
    }

    public NTMapMarsConfigParseData getMarsConfigParseData() {
        return mMarsConfigParseData;
    }
}
