package com.sysazo.components.routesearch.route;

/**
 * The route engine's road category of a positioning link (its road attribute, toll type and
 * car-only flag). The work is native (the engine's libraries); a code the engine does not know
 * reads as NONE.
 */
public final class NTNvCarRoadCategory {

    static {
        System.loadLibrary("RS6");
        System.loadLibrary("NvSearcher");
    }

    private NTNvCarRoadCategory() {
    }

    private static native int ndkGetCarRoadCategory(int roadAttribute, int linkTollType, boolean carOnly);

    public static NTCarRoadCategory fromLink(int roadAttribute, int linkTollType, boolean carOnly) {
        return NTCarRoadCategory.getName(ndkGetCarRoadCategory(roadAttribute, linkTollType, carOnly));
    }
}
