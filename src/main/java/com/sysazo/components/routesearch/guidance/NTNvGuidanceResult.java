package com.sysazo.components.routesearch.guidance;

/**
 * Guidance built by the native guidance engine for one route result, addressed by a pointer. A
 * pointer of 0 means the engine gave no guidance, and the factory methods then return null.
 */
public final class NTNvGuidanceResult {

    static {
        System.loadLibrary("RS6");
        System.loadLibrary("NvSearcher");
        System.loadLibrary("NvGuidanceEngine");
    }

    public long pointer;

    private NTNvGuidanceResult(long pointer) {
        this.pointer = pointer;
    }

    /** Guidance from a prebuilt GUIDE blob, bound to the route result pointer. */
    public static NTNvGuidanceResult createFromGuide(long routeResultPointer, byte[] guide) {
        return wrap(ndkCreateFromGuide(routeResultPointer, guide));
    }

    /** Guidance from GUIDE_DATA and its GUIDE_STRINGS, bound to the route result pointer. */
    public static NTNvGuidanceResult createFromGuideData(byte[] guideData, byte[] guideStrings, long routeResultPointer) {
        return wrap(ndkCreateFromGuideData(guideData, guideStrings, routeResultPointer));
    }

    private static NTNvGuidanceResult wrap(long pointer) {
        return pointer == 0 ? null : new NTNvGuidanceResult(pointer);
    }

    public synchronized int getGuideCount() {
        return pointer == 0 ? 0 : ndkGetGuideCount(pointer);
    }

    /** A reader over the guide points, or null when there is no guidance or no reader. */
    public synchronized NTNvGuidePointReader createGuidePointReader() {
        if (pointer == 0) {
            return null;
        }
        long handle = ndkCreateGuidePointReader(pointer);
        return handle == 0 ? null : new NTNvGuidePointReader(handle);
    }

    /** Time from the route's start to the guide point at index, as the engine counts it; 0 without guidance. */
    public synchronized int getElapsedTime(int index) {
        return pointer == 0 ? 0 : ndkGetElapsedTime(pointer, index);
    }

    /** Route distance between two guide points, as the engine counts it; 0 without guidance. */
    public synchronized int getDistanceBetween(int fromIndex, int toIndex) {
        return pointer == 0 ? 0 : ndkGetDistanceBetween(pointer, fromIndex, toIndex);
    }

    /** The notifications of the whole route with its landmarks; null without. */
    public synchronized Object[] createLandmarkList(NTGpInfo.NTLandmarkInfo[] landmarks, boolean stable) {
        return pointer == 0 ? null : ndkCreateLandmarkList(pointer, landmarks, stable);
    }

    /** The notifications of the guide points from fromIndex to toIndex with the landmarks; null without. */
    public synchronized Object[] createVoiceList(NTGpInfo.NTLandmarkInfo[] landmarks, int fromIndex, int toIndex) {
        return pointer == 0 ? null : ndkCreateVoiceList(pointer, landmarks, fromIndex, toIndex);
    }

    /** Writes the engine's guidance data to the file at path (a debug dump); nothing without guidance. */
    public synchronized void saveToFile(String path) {
        if (pointer != 0) {
            ndkSaveToFile(pointer, path);
        }
    }

    /** Takes over the guidance of another result; true when the engine accepted it. */
    public synchronized boolean update(NTNvGuidanceResult other) {
        if (pointer == 0 || other == null || other.pointer == 0) {
            return false;
        }
        return ndkUpdate(pointer, other.pointer);
    }

    public synchronized void destroy() {
        if (pointer != 0) {
            ndkDestroy(pointer);
        }
        pointer = 0;
    }

    public void release() {
        destroy();
    }

    private static native long ndkCreateFromGuide(long routeResultPointer, byte[] guide);

    private static native long ndkCreateFromGuideData(byte[] guideData, byte[] guideStrings, long routeResultPointer);

    private native int ndkGetGuideCount(long pointer);

    private native long ndkCreateGuidePointReader(long pointer);

    private native int ndkGetElapsedTime(long pointer, int index);

    private native int ndkGetDistanceBetween(long pointer, int fromIndex, int toIndex);

    private native void ndkSaveToFile(long pointer, String path);

    private native boolean ndkUpdate(long pointer, long otherPointer);

    private native void ndkDestroy(long pointer);

    private native Object[] ndkCreateLandmarkList(long pointer, NTGpInfo.NTLandmarkInfo[] landmarks, boolean stable);

    private native Object[] ndkCreateVoiceList(long pointer, NTGpInfo.NTLandmarkInfo[] landmarks, int fromIndex, int toIndex);
}
