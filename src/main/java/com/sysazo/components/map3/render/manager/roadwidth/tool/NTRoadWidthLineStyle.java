package com.sysazo.components.map3.render.manager.roadwidth.tool;

import com.sysazo.components.map3.render.NTMapGLContext;

/** The line style of one road-width bucket; the stroke layer keys its painters by it. */
public class NTRoadWidthLineStyle {

    private final NTMapGLContext mContext;

    public NTRoadWidthLineStyle(final NTMapGLContext context) {
        mContext = context;
    }
}
