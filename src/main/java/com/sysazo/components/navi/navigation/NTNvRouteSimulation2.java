/*
 * Java side of a native route simulation that moves a position along a route and reports each step
 * as an NTRouteMatchResult. Loading the class loads the listed native libraries in order and then
 * runs ndkInit once. Each instance creates its native object in the constructor. setRoute hands
 * over the native route and guidance pointers from a RouteResultHolder, and the speed setters
 * configure ordinary and express speeds. setRoutePosition, forwardPosition and reset move the
 * simulated position, and isGoal reports whether the goal is reached.
 */
package com.sysazo.components.navi.navigation;

import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultHolder;

public class NTNvRouteSimulation2 {

    static {
        System.loadLibrary("sqlite3");
        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("GuidanceEngine");
        System.loadLibrary("NvSearcher");
        System.loadLibrary("NvGuidanceEngine");
        System.loadLibrary("Positioning2");
        System.loadLibrary("RouteSimulation");

        // Runs only after every library above has loaded, because it is a native method bound from
        // them.
        ndkInit();
    }

    private long mPointer = 0;

    public NTNvRouteSimulation2() {
        mPointer = ndkCreate();
    }

    public void destroy() {
        ndkDestroy();
    }

    public void setOrdinarySpeed(int speed) {
        double speedD = (double) speed;
        // The integer speed fills both accelParam and brakeParam, and the last three values are
        // fixed at 0, 2 and 2.5; setExpressSpeed uses the same constants.
        ndkSetOrdinarySpeed(speedD, speedD, 0, 2, 2.5);
    }

    public void setExpressSpeed(int speed) {
        double speedD = (double) speed;
        ndkSetExpressSpeed(speedD, speedD, 0, 2, 2.5);
    }

    public void setRoute(RouteResultHolder holder) {
        // Both the holder's routeResult and its guidanceResult must be non-null, since their
        // native pointers are read directly.
        ndkSetRoute(holder.routeResult.getRouteResultPointer(), holder.guidanceResult.pointer);
    }

    public NTRouteMatchResult setRoutePosition(NTRoutePosition position) {
        // The sub-route, link and coordinate indices go to the native major, minor and coordinate
        // parameters, each cast to int.
        return ndkSetRoutePosition((int) position.getSubRouteIndex(), (int) position.getLinkIndex(), (int) position.getCoordIndex());
    }

    public NTRouteMatchResult forwardPosition(int input) {
        // The input is passed to the native parameter named sec.
        return ndkForwardPosition(input);
    }

    public NTRouteMatchResult reset() {
        return ndkReset();
    }

    public boolean isGoal() {
        return ndkIsGoal();
    }

    private static native void ndkInit();

    private native long ndkCreate();

    private native void ndkDestroy();

    private native void ndkReleaseRoute();

    private native void ndkSetRoute(long pointer, long guidancePointer);

    private native void ndkSetOrdinarySpeed(double accelParam, double brakeParam, double sharpTurnParam, double notCharacter, double val);

    private native void ndkSetExpressSpeed(double accelParam, double brakeParam, double sharpTurnParam, double notCharacter, double val);

    private native NTRouteMatchResult ndkSetRoutePosition(int majorIndex, int minorIndex, int coordIndex);

    private native NTRouteMatchResult ndkForwardPosition(int sec);

    private native NTRouteMatchResult ndkReset();

    private native boolean ndkIsGoal();
}
