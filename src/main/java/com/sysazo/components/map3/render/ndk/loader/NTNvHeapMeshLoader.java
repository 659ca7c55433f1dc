package com.sysazo.components.map3.render.ndk.loader;

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;

import java.util.LinkedHashMap;

/**
 * The mesh data (one byte array a mesh) that the native renderers draw from, kept up to a
 * capacity: when more meshes are pushed, the one pushed longest ago goes. The renderers take the
 * native side by getNative(); the meshes held are kept here too, so that the managers can ask
 * which they hold.
 */
public class NTNvHeapMeshLoader implements INTNvMeshLoader {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private native long ndkCreate(int capacity);

    private native boolean ndkPush(long instance, String meshName, byte[] data);

    private native boolean ndkRemove(long instance, String meshName);

    private native boolean ndkClear(long instance);

    private native boolean ndkSetCapacity(long instance, int capacity);

    private native boolean ndkDestroy(long instance);

    private long mInstance;

    private int mCapacity;

    private final LinkedHashMap<String, byte[]> mMeshes = new LinkedHashMap<>();

    public NTNvHeapMeshLoader(int capacity) {
        mCapacity = capacity;
        mInstance = ndkCreate(capacity);
    }

    @Override
    public long getNative() {
        return mInstance;
    }

    public synchronized int getCapacity() {
        return mCapacity;
    }

    public synchronized boolean hasCache(String meshName) {
        return mMeshes.containsKey(meshName);
    }

    /** Holds the mesh's data (in place of what it held for that mesh). */
    public synchronized void push(String meshName, byte[] data) {
        mMeshes.remove(meshName);
        mMeshes.put(meshName, data);
        ndkPush(mInstance, meshName, data);
        while (mMeshes.size() > mCapacity) {
            String oldest = mMeshes.keySet().iterator().next();
            mMeshes.remove(oldest);
            ndkRemove(mInstance, oldest);
        }
    }

    /** Raises the capacity to at least the given number of meshes; it never shrinks here. */
    public synchronized void jumpUpCapacity(int capacity) {
        if (capacity > mCapacity) {
            mCapacity = capacity;
            ndkSetCapacity(mInstance, capacity);
        }
    }

    public synchronized void clear() {
        mMeshes.clear();
        ndkClear(mInstance);
    }

    public synchronized void destroy() {
        mMeshes.clear();
        if (mInstance != 0) {
            ndkDestroy(mInstance);
            mInstance = 0;
        }
    }
}
