package com.sysazo.components.map3.options.access.loader.common.value.annotation.parse;

/** One annotation of a map tile, as the annotation items and their click handlers read it. */
public interface INTMapAnnotationData {

    int getType();

    double getLat();

    double getLon();

    String getNodeId();

    /** The text that the annotation shows. */
    String getAppearance();

    long getNtjCode();

    int getPriority();

    /** The text angle in degrees. */
    int getAngle();

    /** True for a town name. */
    boolean isTown();
}
