package app.guide;

import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;

import app.util.NavigationLogger;

/**
 * A route under guidance: the guidance result it was built from and whether its route store was
 * destroyed since. GuidanceController keeps it while the guidance result stays the same.
 */
public abstract class GuidanceRouteBase {

    public static final String TAG = NavigationLogger.tagFor(GuidanceRouteBase.class);

    public final NTNvGuidanceResult guidanceResult;
    public boolean destroyed;

    public GuidanceRouteBase(NTNvGuidanceResult guidanceResult) {
        this.guidanceResult = guidanceResult;
    }

    public void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }
}
