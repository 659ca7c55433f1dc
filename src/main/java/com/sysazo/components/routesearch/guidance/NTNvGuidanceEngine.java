/*
 * Holds the handle of a native guidance engine together with a main and a sub NTNvAmsExtLoader.
 * The static block loads the native libraries in the listed order when the class is first
 * initialized. destroy frees the engine only for a non-zero handle, then destroys both loaders,
 * and resets every field to 0 or null. A second destroy, including the one from finalize,
 * therefore does nothing.
 */
package com.sysazo.components.routesearch.guidance;

import com.sysazo.components.common.internal.access.NTNvAmsExtLoader;

/**
 * 誘導エンジンのネイティブ実装を保持するクラス.
 */
public class NTNvGuidanceEngine {

    /**
     * ネイティブインスタンスのハンドル.
     */
    public long handle;

    public NTNvAmsExtLoader mainLoader;

    public NTNvAmsExtLoader subLoader;

    static {
        System.loadLibrary("sqlite3");
        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("GuidanceEngine");
        System.loadLibrary("NvSearcher");
        System.loadLibrary("NvGuidanceEngine");
    }

    private native long ndkNvGuidanceEngineCreate(String path, long mainLoaderHandle, long subLoaderHandle);

    private native boolean ndkNvGuidanceEngineDestroy(long handle);

    private native long ndkNvGuidanceEngineExecute(long handle, long routeHandle, boolean flag);

    private native boolean ndkNvGuidanceEngineIsUseExpressWayLaneInfo(long handle);

    private native void ndkNvGuidanceEngineSetUseExpressWayLaneInfo(long handle, boolean use);

    /**
     * ネイティブインスタンスとローダーを破棄する.
     */
    public final void destroy() {
        if (handle != 0L) {
            ndkNvGuidanceEngineDestroy(handle);
        }
        // Zeroing the handle makes a later destroy skip the native call.
        handle = 0L;
        if (mainLoader != null) {
            mainLoader.destroy();
        }
        mainLoader = null;
        if (subLoader != null) {
            subLoader.destroy();
        }
        subLoader = null;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            super.finalize();
        } finally {
            // The finally block makes destroy run even if super.finalize throws.
            destroy();
        }
    }
}
