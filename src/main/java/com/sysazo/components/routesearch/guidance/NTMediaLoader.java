/*
 * Abstract base that keeps three in-memory maps. Voice IDs map to names of files in the app's
 * private storage, image IDs map to encoded image bytes, and voice names map to voice IDs.
 * Subclasses fill these maps in preloadMediaData and locate files in getVoiceFile. Deleting a
 * voice removes both its map entry and its file through Context.deleteFile. The two start IDs are
 * static and so are shared by every instance. onDestroy clears the maps and sets them to null, and
 * the null-guarded methods then return early, false, null or -1.
 */
package com.sysazo.components.routesearch.guidance;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import app.support.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 音声・画像データを管理する基底クラス.
 */
public abstract class NTMediaLoader {

    private static final String TAG = "NTMediaLoader";

    /**
     * 名前付き音声の開始ID.
     */
    static int mNamedVoiceStartId;

    /**
     * 固定音声の開始ID.
     */
    static int mStaticVoiceStartId;

    private NTMediaLoaderListener mListener;

    /**
     * This is only the voice map's initial capacity; the map grows beyond it.
     */
    private final int MAX_CAPACITY = 16;

    /**
     * This is both the name map's initial capacity and the hard limit checked in addVoiceName, so
     * at most one name is registered at a time.
     */
    private final int MAX_NAME_CAPACITY = 1;

    protected NTMediaLoaderConfig mConfig = null;

    protected HashMap<Integer, VoiceData> mVoiceMap = null;

    protected HashMap<Integer, ImageData> mImageMap = null;

    protected HashMap<String, Integer> mVoiceNameMap = null;

    protected Context mAppContext = null;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     */
    public NTMediaLoader(Context context) {
        this(context, new NTMediaLoaderConfig());
    }

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     * @param config  設定 (nullの場合は既定の設定)
     */
    public NTMediaLoader(Context context, NTMediaLoaderConfig config) {
        // A null config is replaced with the default settings.
        if (config == null) {
            mConfig = new NTMediaLoaderConfig();
        } else {
            mConfig = config;
        }
        // The application context is used for deleteFile, which works on the app's private files
        // directory.
        mAppContext = context.getApplicationContext();
        mVoiceMap = new HashMap<>(MAX_CAPACITY);
        mImageMap = new HashMap<>(32);
        mVoiceNameMap = new HashMap<>(MAX_NAME_CAPACITY);
    }

    /**
     * 音声IDの開始値を設定する.
     *
     * @param staticVoiceStartId 固定音声の開始ID
     * @param namedVoiceStartId  名前付き音声の開始ID
     */
    public static void setVoiceStartId(int staticVoiceStartId, int namedVoiceStartId) {
        // Because these fields are static, the change applies to all loader instances.
        mStaticVoiceStartId = staticVoiceStartId;
        mNamedVoiceStartId = namedVoiceStartId;
    }

    public boolean addVoiceName(String name) {
        // The size check runs before put, so with one name stored even re-adding the same name
        // returns false. For example, with "A" stored, addVoiceName("A") finds size 1, which is
        // not below 1, and returns false.
        if (name != null && mVoiceNameMap != null && mVoiceNameMap.size() < MAX_NAME_CAPACITY) {
            mVoiceNameMap.put(name, mNamedVoiceStartId);
            return true;
        }
        return false;
    }

    public abstract void clearMediaData();

    public void clearVoiceName() {
        if (mVoiceMap == null || mVoiceNameMap == null) {
            return;
        }
        for (String name : mVoiceNameMap.keySet()) {
            Integer id = mVoiceNameMap.get(name);
            if (id != null && mVoiceMap.get(id) != null) {
                // The stored file is deleted before its entry leaves the voice map.
                mAppContext.deleteFile(mVoiceMap.get(id).fileName);
                mVoiceMap.remove(id);
            }
        }
        // All names are cleared, including names whose ID had no voice entry.
        mVoiceNameMap.clear();
    }

    public String createVoiceFileName(int id) {
        // For example, ID 42 gives "42.mp3".
        return id + ".mp3";
    }

    public void deleteImageData(List<Integer> list) {
        for (Integer id : list) {
            // Unboxing here throws NullPointerException for a null list element.
            int intValue = id;
            if (!mImageMap.containsKey(intValue)) {
                continue;
            }
            mImageMap.remove(Integer.valueOf(intValue));
        }
    }

    public void deleteVoiceData(List<Integer> list) {
        if (mVoiceMap == null) {
            return;
        }
        for (Integer id : list) {
            // remove returns the old entry, so a file is deleted only for IDs that were present.
            VoiceData voiceData = mVoiceMap.remove(id);
            if (voiceData == null) {
                continue;
            }
            mAppContext.deleteFile(voiceData.fileName);
        }
    }

    public void deleteVoiceName(String name) {
        if (mVoiceMap == null || mVoiceNameMap == null) {
            return;
        }
        Integer id = mVoiceNameMap.get(name);
        if (id != null) {
            if (mVoiceMap.get(id) != null) {
                mAppContext.deleteFile(mVoiceMap.get(id).fileName);
                mVoiceMap.remove(id);
            }
            // The name is removed even when its ID had no voice entry.
            mVoiceNameMap.remove(name);
        }
    }

    public boolean existVoiceFile(int id) {
        if (mVoiceMap == null) {
            return false;
        }
        return mVoiceMap.containsKey(id);
    }

    public boolean existVoiceNameFile(String name) {
        if (name != null && mVoiceMap != null && mVoiceNameMap != null) {
            Integer id = mVoiceNameMap.get(name);
            if (id != null && mVoiceMap.containsKey(id)) {
                return true;
            }
        }
        return false;
    }

    public Bitmap getImageData(int id) {
        if (mImageMap == null) {
            return null;
        }
        ImageData imageData = mImageMap.get(id);
        if (imageData == null) {
            return null;
        }
        byte[] data = imageData.data;
        // A new Bitmap is decoded on every call, and BitmapFactory returns null if the bytes
        // cannot be decoded.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * 音声ファイルが存在しない名前の一覧を取得する.
     *
     * @return 名前の一覧
     */
    public String[] getNotExistVoiceName() {
        ArrayList<String> list = new ArrayList<>();
        for (String name : mVoiceNameMap.keySet()) {
            Integer id = mVoiceNameMap.get(name);
            // A name appears in the result when its mapped ID has no voice entry yet.
            if (!mVoiceMap.containsKey(id)) {
                list.add(name);
            }
        }
        return list.toArray(new String[0]);
    }

    public AssetFileDescriptor getVoiceData(int id) {
        // IDs below the static-voice start ID return null without touching the file system; for
        // example, with start 1000, ID 999 gives null.
        if (mStaticVoiceStartId > id) {
            return null;
        }
        File voiceFile = getVoiceFile(id);
        if (voiceFile != null && voiceFile.exists()) {
            try {
                ParcelFileDescriptor descriptor =
                        ParcelFileDescriptor.open(voiceFile, ParcelFileDescriptor.MODE_READ_ONLY);
                // The descriptor covers the whole file from offset 0, and the caller receives it
                // open.
                return new AssetFileDescriptor(descriptor, 0L, voiceFile.length());
            } catch (FileNotFoundException e) {
                Logger.warnException(TAG, e);
                return null;
            }
        }
        return null;
    }

    public abstract File getVoiceFile(int id);

    public int getVoiceNameId(String name) {
        Integer id = null;
        if (mVoiceNameMap != null && name != null) {
            id = mVoiceNameMap.get(name);
        }
        // Returns -1 when the name is null, not registered, or the name map is gone.
        return id != null ? id : -1;
    }

    public void onDestroy() {
        // Each map is cleared and set to null, so later guarded calls see a destroyed loader.
        if (mVoiceMap != null) {
            mVoiceMap.clear();
            mVoiceMap = null;
        }
        if (mImageMap != null) {
            mImageMap.clear();
            mImageMap = null;
        }
        if (mVoiceNameMap != null) {
            mVoiceNameMap.clear();
            mVoiceNameMap = null;
        }
    }

    public abstract boolean preloadMediaData(NTNvGuidanceResult result, PreloadOptions options, int index);

    public void setNTMediaLoaderListener(NTMediaLoaderListener listener) {
    }

    /**
     * 事前読み込みの設定.
     */
    public static final class PreloadOptions {
        public final boolean useVoice;
        public final boolean useNamedVoice;
        public final boolean useImage;
        public final boolean useCache;

        public PreloadOptions(boolean useVoice, boolean useNamedVoice, boolean useImage, boolean useCache) {
            this.useVoice = useVoice;
            this.useNamedVoice = useNamedVoice;
            this.useImage = useImage;
            this.useCache = useCache;
        }
    }

    /**
     * 音声データ.
     */
    public static final class VoiceData {
        /** 保存先のファイル名. */
        public final String fileName;

        public VoiceData(String fileName) {
            this.fileName = fileName;
        }
    }

    /**
     * 画像データ.
     */
    public static final class ImageData {
        public final byte[] data;

        public ImageData(byte[] data) {
            this.data = data;
        }
    }
}
