package com.sysazo.components.map3.options.access.loader.common.value.map;

/**
 * Key that the map tile requests are made under: whether the worldwide map is on. The map tile
 * manager makes a new key when that changes, and the default key has it off.
 */
public class NTMapRequestKey {

    private final boolean mWorldwideEnable;

    public NTMapRequestKey(boolean worldwideEnable) {
        mWorldwideEnable = worldwideEnable;
    }

    public static NTMapRequestKey createDefaultKey() {
        return new NTMapRequestKey(false);
    }

    public boolean isWorldwideEnable() {
        return mWorldwideEnable;
    }
}
