package com.sysazo.components.map3.render.manager.meshcluster;

/** One kind of mesh-cluster line; kinds are drawn in ascending priority. */
public class NTMeshClusterLineInfo {

    private final int mPriority;

    /** Whether lines of this kind are drawn. */
    private final boolean mIsVisible = true;

    public NTMeshClusterLineInfo(final int priority) {
        mPriority = priority;
    }

    public int getPriority() {
        return mPriority;
    }

    public boolean isVisible() {
        return mIsVisible;
    }
}
