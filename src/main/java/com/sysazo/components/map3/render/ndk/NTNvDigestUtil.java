package com.sysazo.components.map3.render.ndk;

/**
 * The native side's digest of a text: the annotation loader turns the digest text of its data into
 * the key the data is encrypted with.
 */
public class NTNvDigestUtil {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private static native String ndkEncrypt(String source);

    private NTNvDigestUtil() {
    }

    public static String encrypt(String source) {
        return ndkEncrypt(source);
    }
}
