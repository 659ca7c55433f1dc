package com.sysazo.components.map3.render.ndk;

/**
 * A canvas on the native side that holds the text drawn with the map's parts: the renderers are
 * handed its native instance.
 */
public class NTNvCanvas {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private native long ndkCreate();

    private final long mInstance;

    public NTNvCanvas() {
        mInstance = ndkCreate();
    }

    public long getNative() {
        return mInstance;
    }
}
