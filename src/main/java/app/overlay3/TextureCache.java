/*
 * Shares textures between handles, keyed by drawable id, each entry counting its users.
 */
package app.overlay3;

import android.util.SparseArray;

import render.gl.Texture;

public final class TextureCache {

    public static final class Entry {
        public int refCount;
        public Texture texture;
    }
    public SparseArray<Entry> entries;

}
