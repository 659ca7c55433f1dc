package com.sysazo.components.map3.options.access.loader.common.value.annotation;

import java.util.List;

/**
 * The annotation meta of every region the server has.
 */
public class NTMapAnnotationMetaInfoGroup {

    private final List<NTMapAnnotationMetaInfo> mMetaInfoList;

    public NTMapAnnotationMetaInfoGroup(List<NTMapAnnotationMetaInfo> metaInfoList) {
        mMetaInfoList = metaInfoList;
    }

    public List<NTMapAnnotationMetaInfo> getMapAnnotationMetaInfoList() {
        return mMetaInfoList;
    }

    /** The meta of that region, or null. */
    public NTMapAnnotationMetaInfo getMetaInfo(String region) {
        for (NTMapAnnotationMetaInfo metaInfo : mMetaInfoList) {
            if (metaInfo.getRegion().equals(region)) {
                return metaInfo;
            }
        }
        return null;
    }
}
