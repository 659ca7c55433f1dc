package com.sysazo.components.map3.options.access.loader.common.value.annotation.request;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The annotations of one region in one language: the serial of their data and the copyright
 * notices to show at each annotation scale.
 */
public class NTMapAnnotationMetaInfoDetail {

    private final String mSerial;
    private final Map<String, List<String>> mCopyrights;

    public NTMapAnnotationMetaInfoDetail(String serial, Map<String, List<String>> copyrights) {
        mSerial = serial;
        mCopyrights = copyrights;
    }

    public String getSerial() {
        return mSerial;
    }

    /** The copyright notices at that scale; empty when the scale has none. */
    public List<String> getCopyright(String scale) {
        List<String> copyrights = mCopyrights.get(scale);
        return copyrights == null ? Collections.<String>emptyList() : copyrights;
    }
}
