package com.sysazo.components.routesearch.search;

/**
 * Kinds of cycling space that a bicycle search may be told to leave out; their values are bit
 * flags, summed into the request's except_cycling_space. No kind is named by this code yet.
 */
public enum CyclingSpaceType {
    ;

    public final int value;

    CyclingSpaceType(int value) {
        this.value = value;
    }
}
