package com.sysazo.components.map3.render.manager.mapspot;

/** Changes the style of one map spot's lettering: its scale, its priority and whether it shows. */
public class NTMapSpotLetteringStyleInfoModifier {

    private final float mScale;
    private final int mPriority;
    private final boolean mVisible;

    public NTMapSpotLetteringStyleInfoModifier(final float scale, final int priority, final boolean visible) {
        mScale = scale;
        mPriority = priority;
        mVisible = visible;
    }

    public float getScale() {
        return mScale;
    }

    public int getPriority() {
        return mPriority;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
