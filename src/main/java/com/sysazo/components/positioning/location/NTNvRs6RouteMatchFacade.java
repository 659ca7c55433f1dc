package com.sysazo.components.positioning.location;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The route search engine's (RS6) route matcher, shared by the whole process: its lock guards
 * the guided route while guidance updates or releases it, and resetRouteMatch forgets the match
 * when no positioning host is there to reset it. The matching itself is native.
 */
public final class NTNvRs6RouteMatchFacade {
    private static final ReentrantLock LOCK = new ReentrantLock();

    static {
        System.loadLibrary("RS6");
    }

    private NTNvRs6RouteMatchFacade() {
    }

    private static native void ndkResetRouteMatch();

    public static void lock() {
        LOCK.lock();
    }

    public static void unlock() {
        LOCK.unlock();
    }

    public static void resetRouteMatch() {
        ndkResetRouteMatch();
    }
}
