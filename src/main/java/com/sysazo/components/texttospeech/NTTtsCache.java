/*
 * Caches synthesized speech audio for text-to-speech requests in several SQLite databases and an
 * in-memory LRU map. Lookups search the stores in a fixed order: custom database, local database,
 * bundled sound-effect assets, heap, dynamic cache, then static database. initialize() must run
 * first: it opens the static database (from app assets or from a downloaded file under the cache
 * directory, chosen by stored language preferences), an optional local database and the writable
 * dynamic database, and loads the dynamic database's system version, engine and per-speaker
 * revisions into fields. writeData() puts new audio into the heap and the dynamic database,
 * rejects data older than those stored versions and trims the table when it grows too large, while
 * terminate() closes every handler and empties the in-memory caches.
 */
package com.sysazo.components.texttospeech;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.support.Logger2;

final class NTTtsCache {

    private static final String TAG = NTTtsCache.class.getSimpleName();

    private static final String DEFAULT_TTS_ENGINE = "ts";
    /**
     * Maximum number of entries in mLruCache; LruCache counts each entry as size one because
     * sizeOf is not overridden here.
     */
    private static final int MAX_HEAP_CAPACITY = 50;
    /**
     * When tts_cache_t holds more than this many rows after a write, writeData trims it back
     * toward MAX_CACHE_REDUCE_CAPACITY.
     */
    private static final int MAX_DYNAMIC_CACHE_CAPACITY = 500;
    /**
     * Row count writeData aims to keep after trimming; rows sharing the cutoff timestamp are
     * deleted too, so fewer may remain.
     */
    private static final int MAX_CACHE_REDUCE_CAPACITY = 300;
    private static final String TTS_STATIC_DB = "ttsstatic.db";
    /**
     * Values returned by getStaticDbType to choose whether the static database opens from app
     * assets or from a file written by writeStaticDatabase.
     */
    private static final int ASSET_STATIC_DB = 0;
    private static final int STORAGE_STATIC_DB = 1;

    /**
     * Builds the directory for a downloaded static database, cacheDir/tts/<language code>/<db type
     * code>; writeStaticDatabase writes ttsstatic.db here, and initialize and changeStaticDataBase
     * open it from the same place.
     */
    public static String getStaticDatabaseDir(String cacheDir, NTTtsProvider.NTTtsDbType dbType, TtsLanguage language) {
        return cacheDir + "/tts/" + language.code + "/" + dbType.code;
    }

    /**
     * Result codes: writeData returns SUCCESS, INVALID_PARAM, INVALID_STATUS, OLD_SYSTEM_VER or
     * OLD_SPEAKER_REV; isExist returns INVALID_PARAM, DATA_NOT_EXIST or a DATA_EXIST_* value
     * naming the store that matched; SAME_VERSION and NEWER_VERSION come only from the internal
     * version checks.
     */
    public enum CacheStatus {
        SUCCESS,
        INVALID_PARAM,
        INVALID_STATUS,
        OLD_SPEAKER_REV,
        OLD_SYSTEM_VER,
        SAME_VERSION,
        NEWER_VERSION,
        DATA_NOT_EXIST,
        DATA_EXIST_CACHE,
        DATA_EXIST_CACHE_OLD,
        DATA_EXIST_HEAP,
        DATA_EXIST_STATIC,
        DATA_EXIST_CUSTOM,
        DATA_EXIST_LOCAL,
        DATA_EXIST_SE,
    }

    private final Context mContext;
    private TtsPreferences mPreferences;

    /**
     * System version mirrored from the version column of tts_meta_t row id 1; initialize sets -1
     * before loading it, and writeData raises it when newer data arrives.
     */
    private int mSysVersion;
    /**
     * Speaker id to revision, mirrored from tts_speaker_t; speakers absent here are treated as
     * revision -1.
     */
    private final Map<Integer, Integer> mSpeakers = new HashMap<>();
    /**
     * Engine name mirrored from tts_meta_t; every database lookup passes it to find(), and a
     * change in writeData clears the heap.
     */
    private String mEngine = DEFAULT_TTS_ENGINE;
    private String mCacheDir;
    private NTTtsProvider.NTTtsDbType mDbType;
    /**
     * True only after initialize completes; terminate() and a failed cache insert in writeData set
     * it back to false.
     */
    private boolean mIsDbNormal;

    /**
     * One handler per database: custom is set by setCustomDatabasePath, local by initialize from
     * localDBPath, dynamic is the writable cache, static holds prebuilt audio; any of them may be
     * null when not opened.
     */
    private CacheDatabaseHandler mCustomHandler;
    private CacheDatabaseHandler mLocalHandler;
    private CacheDatabaseHandler mDynamicHandler;
    private CacheDatabaseHandler mStaticHandler;

    /**
     * Heap cache keyed by the parameter's JSON string; its entries carry only the audio bytes,
     * with no version data.
     */
    private final LruCache<String, CacheEntry> mLruCache = new LruCache<>(MAX_HEAP_CAPACITY);
    /**
     * Sound-effect audio loaded lazily from assets by readSoundEffect, keyed by asset file name
     * and kept until terminate().
     */
    private final Map<String, byte[]> mSoundEffectData = new HashMap<>();
    /**
     * Maps exact request texts to asset file names; only speaker 0 requests are matched against
     * it.
     */
    private static final Map<String, String> sSoundEffects = new HashMap<String, String>() {{
        put("\u30dd\u30fc\u30f3", "0x8f000000.ogg");
        put("\u30d4\u30f3\u30dd\u30f3", "0x8f000001.ogg");
    }};

    public NTTtsCache(Context context) {
        mContext = context;
        mPreferences = new TtsPreferences(mContext);
    }

    /**
     * Returns -1 for unknown speakers, so any non-negative incoming revision compares as newer.
     */
    private int getSpeakerRev(int speaker) {
        Integer rev = mSpeakers.get(speaker);
        return null != rev ? rev : -1;
    }

    /**
     * Compares the stored system version with an incoming one: stored 5 against incoming 4 gives
     * OLD_SYSTEM_VER, against 6 gives NEWER_VERSION, against 5 gives SAME_VERSION.
     */
    private CacheStatus checkVersion(int sysVersion) {
        if (mSysVersion > sysVersion) {
            return CacheStatus.OLD_SYSTEM_VER;
        } else if (mSysVersion < sysVersion) {
            return CacheStatus.NEWER_VERSION;
        }
        return CacheStatus.SAME_VERSION;
    }

    /**
     * Same comparison as checkVersion but per speaker; an unknown speaker (-1) against revision 0
     * yields NEWER_VERSION.
     */
    private CacheStatus checkSpeakerRevision(int speaker, int revision) {
        int rev = getSpeakerRev(speaker);
        if (rev > revision) {
            return CacheStatus.OLD_SPEAKER_REV;
        } else if (rev < revision) {
            return CacheStatus.NEWER_VERSION;
        }
        return CacheStatus.SAME_VERSION;
    }

    /**
     * Empty JSON keys are never stored by putHeap, so they count as absent without a lookup; a hit
     * also marks the entry as most recently used.
     */
    private boolean isExistHeap(NTTtsParameter param) {
        String key = param.toJsonString();
        boolean isExist = false;
        if (!TextUtils.isEmpty(key)) {
            CacheEntry entry = mLruCache.get(key);
            isExist = null != entry;
        }
        return isExist;
    }

    /**
     * Loads and memoizes the asset as a side effect, so a later readData for the same text is
     * served from memory.
     */
    private boolean isExistSoundEffect(NTTtsParameter param) {
        final byte[] data = readSoundEffect(param);
        return null != data;
    }

    /**
     * Custom and static lookups drop the location via createParamExcludeLocation, so a stored
     * entry matches wherever the request was made; exceptions from find are logged and treated as
     * a miss.
     */
    private boolean isExistCustom(NTTtsParameter param) {
        if (null == mCustomHandler) {
            Logger2.info(TAG, "isExistCustom: no handler");
            return false;
        }

        try {
            CacheEntry entry = mCustomHandler.find(createParamExcludeLocation(param), mEngine, false);
            if (null != entry) {
                return true;
            }
        } catch (Exception e) {
            Logger2.warnException(TAG, e);
        }

        Logger2.info(TAG, "isExistCustom: no cache");
        return false;
    }

    private boolean isExistLocal(NTTtsParameter param) {
        if (null == mLocalHandler) {
            Logger2.info(TAG, "isExistLocal: no handler");
            return false;
        }

        try {
            // Tries the exact parameter first, then the same parameter without location, so
            // location-specific local entries win over generic ones.
            CacheEntry entry = mLocalHandler.find(param, mEngine, false);
            if (null == entry) {
                Logger2.info(TAG, "isExistLocal: no default param cache and getting exclude location param cache");
                entry = mLocalHandler.find(createParamExcludeLocation(param), mEngine, false);
            }

            if (null != entry) {
                return true;
            }
        } catch (Exception e) {
            Logger2.warnException(TAG, e);
        }

        Logger2.info(TAG, "isExistLocal: no cache");
        return false;
    }

    /**
     * Returns DATA_EXIST_CACHE when the row's speaker revision and system version are at least the
     * current ones; otherwise the row is stale, and it is reported as DATA_EXIST_CACHE_OLD only if
     * flagCheckVersion is set.
     */
    private CacheStatus isExistDynamic(NTTtsParameter param, boolean flagCheckVersion) {
       if (null == mDynamicHandler) {
            Logger2.info(TAG, "isExistDynamic: no handler");
            return CacheStatus.DATA_NOT_EXIST;
        }

        CacheEntry entry = mDynamicHandler.find(param, mEngine, false);
        if (null == entry) {
            Logger2.info(TAG, "isExistDynamic: no cache");
            return CacheStatus.DATA_NOT_EXIST;
        }

        int rev = getSpeakerRev(param.getSpeaker());
        // Example: with mSysVersion 5 and a row written at version 4 this test fails, and the
        // result then depends on flagCheckVersion.
        if ((rev <= entry.speakerRev) && (mSysVersion <= entry.sysVersion)) {
            return CacheStatus.DATA_EXIST_CACHE;
        }

        Logger2.info(TAG, "isExistDynamic: old data considerVersion = [" + flagCheckVersion + "]");
        return !flagCheckVersion ? CacheStatus.DATA_EXIST_CACHE : CacheStatus.DATA_EXIST_CACHE_OLD;
    }

    private boolean isExistStatic(NTTtsParameter param) {
        if (null == mStaticHandler) {
            Logger2.info(TAG, "isExistStatic: no handler");
            return false;
        }

        CacheEntry entry = mStaticHandler.find(createParamExcludeLocation(param), mEngine, false);

        if (null == entry) {
            Logger2.info(TAG, "isExistStatic: no cache");
            return false;
        }

        return true;
    }

    /**
     * Only speaker 0 requests whose text exactly matches a key in sSoundEffects can produce data;
     * the asset is read in 1 KB chunks and cached by file name.
     */
    private byte[] readSoundEffect(NTTtsParameter param) {
        byte[] data = null;
        if (param.getSpeaker() != 0) {
            return data;
        }
        String key = retrieveSoundEffectFileName(param);
        if (TextUtils.isEmpty(key)) {
            return data;
        }
        if (!mSoundEffectData.containsKey(key)) {
            InputStream inputStream = null;
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            try {
                inputStream = mContext.getAssets().open(key);
                int length;
                byte[] buffer = new byte[1024];
                while ((length = inputStream.read(buffer)) != -1) {
                    arrayOutputStream.write(buffer, 0, length);
                }
                // An empty asset is not cached, so it is reopened on every call and still yields
                // null.
                if (arrayOutputStream.size() > 0) {
                    mSoundEffectData.put(key, arrayOutputStream.toByteArray());
                }
            } catch (IOException e) {
                Logger2.warnException(TAG, e);
            } finally {
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Logger2.warnException(TAG, e);
                    }
                }
            }
        }
        data = mSoundEffectData.get(key);
        return data;
    }

    /**
     * TextUtils.equals accepts a null text, which simply matches no key.
     */
    private static String retrieveSoundEffectFileName(NTTtsParameter param) {
        for (String key : sSoundEffects.keySet()) {
            if (TextUtils.equals(key, param.getText())) {
                return sSoundEffects.get(key);
            }
        }

        return null;
    }

    /**
     * Copies every field set here except location, which is passed to the constructor as null;
     * used for stores whose entries are looked up without location.
     */
    private static NTTtsParameter createParamExcludeLocation(NTTtsParameter org) {
        NTTtsParameter param = new NTTtsParameter(org.getType(), org.getText(), null);
        param.setVolume(org.getVolume());
        param.setSpeed(org.getSpeed());
        param.setPitch(org.getPitch());
        param.setDepth(org.getDepth());
        param.setSpeaker(org.getSpeaker());
        return param;
    }

    /**
     * Returns null for an empty key or a miss; a hit refreshes the entry's LRU position.
     */
    private byte[] getHeap(NTTtsParameter param) {
        String key = param.toJsonString();
        CacheEntry entry = null;
        if (!TextUtils.isEmpty(key)) {
            entry = mLruCache.get(key);
        }

        return null != entry ? entry.data : null;
    }

    /**
     * Once the cache holds MAX_HEAP_CAPACITY entries, adding one more evicts the least recently
     * used entry.
     */
    private void putHeap(NTTtsParameter param, byte[] data) {
        String key = param.toJsonString();
        if (TextUtils.isEmpty(key)) {
            return;
        }

        CacheEntry entry = new CacheEntry();
        entry.data = data;
        mLruCache.put(key, entry);
    }

    /**
     * Reports true only when an entry with this key was actually present.
     */
    private boolean removeHeap(NTTtsParameter param) {
        String key = param.toJsonString();

        boolean isRemoved = false;
        if (!TextUtils.isEmpty(key)) {
            final CacheEntry entry = mLruCache.remove(key);
            isRemoved = null != entry;
        }

        return isRemoved;
    }

    private void clearHeap() {
        mLruCache.evictAll();
    }

    /**
     * Unlike isExistDynamic, a stale row with flagCheckVersion set yields null here, so readData
     * falls through to the static database instead of returning old audio.
     */
    private byte[] readDynamicData(NTTtsParameter param, boolean flagCheckVersion) {
        if (null == mDynamicHandler) {
            Logger2.info(TAG, "readDynamicData: no handler");
            return null;
        }

        CacheEntry entry = mDynamicHandler.find(param, mEngine, true);
        if (null == entry) {
            Logger2.info(TAG, "readDynamicData: no cache");
            return null;
        }

        int rev = getSpeakerRev(param.getSpeaker());
        if (flagCheckVersion && ((rev > entry.speakerRev) || (mSysVersion > entry.sysVersion))) {
            Logger2.info(TAG, "readDynamicData: old data");
            return null;
        }

        return entry.data;
    }

    /**
     * Looks up without location, the same way custom entries are matched.
     */
    private byte[] readStaticData(NTTtsParameter param) {
        if (null == mStaticHandler) {
            Logger2.info(TAG, "readStaticData: no handler");
            return null;
        }

        CacheEntry entry = mStaticHandler.find(createParamExcludeLocation(param), mEngine, false);
        if (null == entry) {
            Logger2.info(TAG, "readStaticData: no cache");
            return null;
        }

        return entry.data;
    }

    /**
     * Same exact-then-without-location order as isExistLocal; exceptions count as a miss.
     */
    private byte[] readLocalData(NTTtsParameter param) {
        if (null == mLocalHandler) {
            Logger2.info(TAG, "readLocalData: no handler");
            return null;
        }

        try {
            CacheEntry entry = mLocalHandler.find(param, mEngine, false);
            if (null == entry) {
                Logger2.info(TAG, "isExistLocal: no default param cache and getting exclude location param cache");
                entry = mLocalHandler.find(createParamExcludeLocation(param), mEngine, false);
            }

            if (null != entry) {
                return entry.data;
            }
        } catch (Exception e) {
            Logger2.warnException(TAG, e);
        }

        Logger2.info(TAG, "readLocalData: no cache");
        return null;
    }

    private byte[] readCustomData(NTTtsParameter param) {
        if (null == mCustomHandler) {
            Logger2.info(TAG, "readCustomData: no handler");
            return null;
        }

        try {
            CacheEntry entry = mCustomHandler.find(createParamExcludeLocation(param), mEngine, false);
            if (null != entry) {
                return entry.data;
            }
        } catch (Exception e) {
            Logger2.warnException(TAG, e);
        }

        Logger2.info(TAG, "readCustomData: no cache");
        return null;
    }

    /**
     * Rebuilds all state: resets version, engine and speakers, opens the static, local and dynamic
     * databases in that order, then loads the dynamic metadata. Returns false only when the
     * dynamic database cannot be opened; a missing static database throws Error, while a missing
     * local database is tolerated.
     */
    public boolean initialize(TtsLanguage language, NTTtsProvider.NTTtsDbType dbType, String cacheDir, String localDBPath) {
        Logger2.debug(TAG, "initialize() called with dbType = [" + dbType + "], cacheDir = [" + cacheDir + "], localDBPath = [" + localDBPath + "]");

        mSysVersion = -1;
        mEngine = DEFAULT_TTS_ENGINE;
        mSpeakers.clear();

        mDbType = dbType;
        mCacheDir = cacheDir;

        // The language of the previously opened static database decides where to look; when no
        // language is stored, getStaticDbType picks the asset database.
        final TtsLanguage lastLanguage = TtsLanguage.fromCode(mPreferences.sharedPreferences.getString("last_language", null));
        int type = getStaticDbType(lastLanguage);

        // A downloaded static database is used when the last language differs from the stored
        // default; the first two language ordinals open it with CacheVersionProvider's version,
        // others with version 1.
        if (type == STORAGE_STATIC_DB) {
            final String cacheDirPath = getStaticDatabaseDir(mCacheDir, mDbType, lastLanguage) + "/" + TTS_STATIC_DB;
            int version;
            switch (lastLanguage.ordinal()) {
                case 0:
                    version = CacheVersionProvider.currentVersion();
                    break;
                case 1:
                    version = CacheVersionProvider.currentVersion();
                    break;
                default:
                    version = 1;
                    break;
            }
            // Returns null when no file exists at that path, which leads to the asset fallback
            // below.
            mStaticHandler = createStorageTtsCacheHandler(mContext, cacheDirPath, version);
        }
        // Falls back to the bundled asset database for the requested language; the isReadOnly flag
        // is true when that language differs from the last one.
        if (mStaticHandler == null) {
            final String staticDBPath = language.code + "/" + mDbType.code;
            mStaticHandler = createAssetTtsCacheHandler(mContext, staticDBPath, language != lastLanguage);
            type = ASSET_STATIC_DB;
        }
        if (null == mStaticHandler) {
            throw new Error("Unable to create database");
        }
        // Records the static database's own language as last_language so the next initialize
        // reopens the same source.
        final TtsLanguage staticLanguage = readTtsLanguageId(mStaticHandler);
        if (staticLanguage != null) {
            mPreferences.sharedPreferences.edit().putString("last_language", staticLanguage.code).apply();
        }
        // Only the asset database sets default_language, the baseline that getStaticDbType
        // compares against.
        if (type == ASSET_STATIC_DB) {
            final TtsLanguage defaultLanguage = readTtsLanguageId(mStaticHandler);
            if (defaultLanguage != null) {
                mPreferences.sharedPreferences.edit().putString("default_language", defaultLanguage.code).apply();
            }
        }

        // The local database is optional; it opens only if a file already exists at localDBPath.
        mLocalHandler = createStorageTtsCacheHandler(mContext, localDBPath, 1);
        if (null == mLocalHandler) {
            Logger2.info(TAG, "initialize(): create local tts cache handler return null with localDBPath = [" + localDBPath + "]");
        }

        mDynamicHandler = createDynamicTtsCacheHandler(mContext, mCacheDir);
        // Without the dynamic database no writes are possible, so terminate() closes everything
        // opened so far.
        if (null == mDynamicHandler) {
            Logger2.write(5, TAG, "initialize() failed: create dynamic tts cache handler return null");
            terminate();
            return false;
        }

        // Version and engine come from the single meta row id 1; an empty engine keeps the
        // default.
        mSysVersion = mDynamicHandler.metaTable.queryValue("SELECT version FROM tts_meta_t WHERE id=?", Integer.class, new String[]{"1"});
        String engine = mDynamicHandler.metaTable.queryValue("SELECT engine FROM tts_meta_t WHERE id=?", String.class, new String[]{"1"});
        if (!TextUtils.isEmpty(engine)) {
            mEngine = engine;
        }
        // Speaker revisions are copied from tts_speaker_t so checkSpeakerRevision can compare
        // without querying.
        HashMap<Integer, Integer> speakers = new HashMap<>();
        @SuppressWarnings("unchecked")
        ArrayList<SpeakerEntry> speakerEntries = (ArrayList<SpeakerEntry>) mDynamicHandler.speakerTable.queryAll("SELECT speaker,revision FROM tts_speaker_t");
        if (!speakerEntries.isEmpty()) {
            for (SpeakerEntry speakerEntry : speakerEntries) {
                speakers.put(speakerEntry.speaker, speakerEntry.revision);
            }
        }
        mSpeakers.putAll(speakers);

        // Removes a ttscustom.db file and its SQLite side files from the app database directory;
        // the custom database in use is opened by path through setCustomDatabasePath instead.
        if (deleteDatabase(mContext, "ttscustom.db")) {
            Logger2.debug(TAG, "delete old custom database");
        }

        mIsDbNormal = true;
        return true;
    }

    /**
     * Returns STORAGE_STATIC_DB only when a default language is stored and differs from the given
     * one; for example, default A with given B picks storage, while given A, or null, picks
     * assets.
     */
    private int getStaticDbType(TtsLanguage language) {
        if (language == null) {
            return ASSET_STATIC_DB;
        }
        String lastSettingLanguageCode = mPreferences.sharedPreferences.getString("default_language", null);
        TtsLanguage last = TtsLanguage.fromCode(lastSettingLanguageCode);
        if (last != null && last != language) {
            return STORAGE_STATIC_DB;
        }
        return ASSET_STATIC_DB;
    }

    /**
     * Requires only the static and dynamic handlers with all three of their tables; custom and
     * local databases are optional.
     */
    public boolean isInitialized() {
        boolean isReady = (null != mStaticHandler) &&
                (null != mStaticHandler.metaTable && null != mStaticHandler.speakerTable && null != mStaticHandler.cacheTable);
        isReady = isReady && ((null != mDynamicHandler) &&
                (null != mDynamicHandler.metaTable && null != mDynamicHandler.speakerTable && null != mDynamicHandler.cacheTable));

        return isReady;
    }

    /**
     * Closes every database handler and empties the heap and sound-effect caches; the version,
     * engine and speaker map are reset by the next initialize, not here.
     */
    public void terminate() {
        clearCustomDatabase();

        if (null != mLocalHandler && null != mLocalHandler.database) {
            mLocalHandler.database.close();
        }
        mLocalHandler = null;

        mSoundEffectData.clear();

        clearHeap();

        if (null != mDynamicHandler && null != mDynamicHandler.database) {
            mDynamicHandler.database.close();
        }
        mDynamicHandler = null;

        if (null != mStaticHandler && null != mStaticHandler.database) {
            mStaticHandler.database.close();
        }
        mStaticHandler = null;

        mIsDbNormal = false;
    }

    /**
     * The new database is opened before the old one is closed, so a path without an existing file
     * leaves the current custom database in place.
     */
    public boolean setCustomDatabasePath(String dbPath) {
        CacheDatabaseHandler handler = createStorageTtsCacheHandler(mContext, dbPath, 1);
        if (null == handler) {
            Logger2.write(5, TAG, "setCustomDatabasePath: no handler dbPath = [" + dbPath + "]");
            return false;
        }

        clearCustomDatabase();

        this.mCustomHandler = handler;
        return true;
    }

    public void clearCustomDatabase() {
        if (null != mCustomHandler && null != mCustomHandler.database) {
            mCustomHandler.database.close();
        }
        mCustomHandler = null;
    }

    /**
     * Empties the dynamic tables and the heap; mSysVersion, mEngine and mSpeakers keep their
     * in-memory values until the next initialize.
     */
    public void clearCache() {
        if (null != mDynamicHandler) {
            if (null != mDynamicHandler.metaTable) {
                mDynamicHandler.metaTable.database.delete("tts_meta_t", null, null);
            }
            if (null != mDynamicHandler.speakerTable) {
                mDynamicHandler.speakerTable.database.delete("tts_speaker_t", null, null);
            }
            if (null != mDynamicHandler.cacheTable) {
                mDynamicHandler.cacheTable.database.delete("tts_cache_t", null, null);
            }
        }
        clearHeap();
    }

    public boolean isDbNormal() {
        return mIsDbNormal;
    }

    public NTTtsProvider.NTTtsDbType getDbType() {
        return mDbType;
    }

    /**
     * Swaps the static database to another language: returns true at once if it is already the
     * last language, otherwise opens the new source first, closes the old one only on success,
     * then records last_language.
     */
    public boolean changeStaticDataBase(TtsLanguage language) {
        if (!isInitialized()) {
            return false;
        }
        final TtsLanguage lastLanguage = TtsLanguage.fromCode(mPreferences.sharedPreferences.getString("last_language", null));
        if (lastLanguage == language) {
            return true;
        }

        CacheDatabaseHandler handler;
        // Uses the same asset-or-storage rule as initialize; here the asset helper gets isReadOnly
        // false.
        if (getStaticDbType(language) == ASSET_STATIC_DB) {
            final String staticDBPath = language.code + "/" + mDbType.code;
            handler = createAssetTtsCacheHandler(mContext, staticDBPath, false);
        } else {
            final String cacheDirPath = getStaticDatabaseDir(mCacheDir, mDbType, language) + "/" + TTS_STATIC_DB;
            int version;
            switch (language.ordinal()) {
                case 0:
                    version = CacheVersionProvider.currentVersion();
                    break;
                case 1:
                    version = CacheVersionProvider.currentVersion();
                    break;
                default:
                    version = 1;
                    break;
            }
            handler = createStorageTtsCacheHandler(mContext, cacheDirPath, version);
        }
        if (handler == null) {
            return false;
        }
        if (null != mStaticHandler && null != mStaticHandler.database) {
            mStaticHandler.database.close();
        }
        mStaticHandler = handler;
        if (language != null) {
            mPreferences.sharedPreferences.edit().putString("last_language", language.code).apply();
        }
        return true;
    }

    public TtsLanguage getDefaultLanguage() {
        final String languageCode = mPreferences.sharedPreferences.getString("default_language", null);
        return TtsLanguage.fromCode(languageCode);
    }

    public TtsLanguage getLastLanguage() {
        final String languageCode = mPreferences.sharedPreferences.getString("last_language", null);
        return TtsLanguage.fromCode(languageCode);
    }

    /**
     * Reads the language column from meta row id 1 of the given database; callers treat a null
     * result from fromCode as no language.
     */
    private static TtsLanguage readTtsLanguageId(CacheDatabaseHandler handler) {
        String lastLanguageCode = handler.metaTable.queryValue("SELECT language FROM tts_meta_t WHERE id=?", String.class, new String[]{"1"});
        return TtsLanguage.fromCode(lastLanguageCode);
    }

    /**
     * Probes the stores in the same order as readData and names the first that holds data; invalid
     * parameters return INVALID_PARAM before any lookup.
     */
    public CacheStatus isExist(NTTtsParameter param, boolean flagCheckVersion) {
        Logger2.debug(TAG, "isExist() called with: param = [" + param + "], considerVersion = [" + flagCheckVersion + "]");
        CacheStatus status = CacheStatus.DATA_NOT_EXIST;

        if ((null == param) || !param.isValid()) {
            Logger2.info(TAG, "isExist: parameter error");
            return CacheStatus.INVALID_PARAM;
        }

        if (isExistCustom(param)) {
            Logger2.info(TAG, "isExist: Custom exist");
            return CacheStatus.DATA_EXIST_CUSTOM;
        }

        if (isExistLocal(param)) {
            Logger2.info(TAG, "isExist: Local exist");
            return CacheStatus.DATA_EXIST_LOCAL;
        }

        if (isExistSoundEffect(param)) {
            Logger2.info(TAG, "isExist: Sound Effect exist");
            return CacheStatus.DATA_EXIST_SE;
        }

        if (isExistHeap(param)) {
            Logger2.info(TAG, "isExist: Heap exist");
            return CacheStatus.DATA_EXIST_HEAP;
        }

        // The dynamic check may return DATA_EXIST_CACHE_OLD, which ends the search before the
        // static database is consulted.
        status = isExistDynamic(param, flagCheckVersion);
        if (status != CacheStatus.DATA_NOT_EXIST) {
            Logger2.info(TAG, "isExist: Dynamic exist");
            return status;
        }

        if (isExistStatic(param)) {
            Logger2.info(TAG, "isExist: Static exist");
            return CacheStatus.DATA_EXIST_STATIC;
        }

        Logger2.info(TAG, "readData: Not exist");
        return status;
    }

    /**
     * Returns the first data found in the custom, local, sound-effect, heap, dynamic and static
     * stores; returns null for invalid parameters or when nothing matches.
     */
    public byte[] readData(NTTtsParameter param, boolean flagCheckVersion) {
        Logger2.debug(TAG, "readData() called with: param = [" + param + "], considerVersion = [" + flagCheckVersion + "]");
        if ((null == param) || !param.isValid()) {
            Logger2.info(TAG, "readData: parameter error");
            return null;
        }

        byte[] data = readCustomData(param);
        if (null != data) {
            Logger2.info(TAG, "readData: Custom data");
            return data;
        }

        data = readLocalData(param);
        if (null != data) {
            Logger2.info(TAG, "readData: Local data");
            return data;
        }

        data = readSoundEffect(param);
        if (null != data) {
            Logger2.info(TAG, "readData: Sound Effect data");
            return data;
        }

        data = getHeap(param);
        if (null != data) {
            Logger2.info(TAG, "readData: Heap data");
            return data;
        }

        data = readDynamicData(param, flagCheckVersion);
        if (null != data) {
            Logger2.info(TAG, "readData: Dynamic data");
            return data;
        }

        data = readStaticData(param);
        if (null != data) {
            Logger2.info(TAG, "readData: Static data");
            return data;
        }

        Logger2.info(TAG, "readData: No data");
        return null;
    }

    /**
     * Validates, compares versions, stores the data in the heap, updates meta and speaker rows
     * when newer values arrive, inserts the cache row and trims the table. Data from an older
     * system version or speaker revision is rejected before anything is stored.
     */
    public CacheStatus writeData(NTTtsParameter param, int sysVersion, String engine, int revision, byte[] data, String codec) {
        Logger2.debug(TAG, "writeData() called with: param = [" + param + "], version = [" + sysVersion + "], engine = [" + engine + "], revision = [" + revision + "], data = [" + data + "], codec = [" + codec + "]");
        if (null == mDynamicHandler) {
            Logger2.info(TAG, "writeData: Invalid status");
            return CacheStatus.INVALID_STATUS;
        }

        if ((null == param) || !param.isValid() ||
                TextUtils.isEmpty(engine) || (null == data) || TextUtils.isEmpty(codec)) {
            Logger2.info(TAG, "writeData: Invalid param");
            return CacheStatus.INVALID_PARAM;
        }

        // Example: stored version 5 and incoming 4 returns OLD_SYSTEM_VER; incoming 6 continues
        // and is persisted below.
        CacheStatus status = checkVersion(sysVersion);
        if (status == CacheStatus.OLD_SYSTEM_VER) {
            Logger2.info(TAG, "writeData: Old system version");
            return status;
        }

        CacheStatus revisionStatus = checkSpeakerRevision(param.getSpeaker(), revision);
        if (revisionStatus == CacheStatus.OLD_SPEAKER_REV) {
            Logger2.info(TAG, "writeData: Old speaker revision");
            return revisionStatus;
        }

        // The heap is filled before the database write, so it still holds the data if the insert
        // later fails.
        putHeap(param, data);

        if (status == CacheStatus.NEWER_VERSION) {
            Logger2.info(TAG, "writeData: Write newer system version = [" + sysVersion + "]");
            mSysVersion = sysVersion;
            ContentValues versionValues = new ContentValues();
            versionValues.put("version", Integer.valueOf(sysVersion));
            mDynamicHandler.metaTable.database.update("tts_meta_t", versionValues, "id=1", null);
        }

        // A different engine empties the heap, whose entries were stored under the old engine; the
        // current data is then put back.
        if (!TextUtils.equals(mEngine, engine)) {
            Logger2.info(TAG, "writeData: Write engine = [" + engine + "]");
            clearHeap();
            mEngine = engine;
            ContentValues engineValues = new ContentValues();
            engineValues.put("engine", mEngine);
            mDynamicHandler.metaTable.database.update("tts_meta_t", engineValues, "id=1", null);
            putHeap(param, data);
        }

        // The revision goes to both mSpeakers and tts_speaker_t; an SQLite failure here is only
        // logged, and the cache insert still proceeds.
        if (revisionStatus == CacheStatus.NEWER_VERSION) {
            Logger2.info(TAG, "writeData: Write speaker = [" + param.getSpeaker() + "] newer revision = [" + revision + "]");
            mSpeakers.put(param.getSpeaker(), revision);
            SpeakerEntry speakerEntry = new SpeakerEntry();
            speakerEntry.speaker = param.getSpeaker();
            speakerEntry.revision = revision;
            try {
                Object[] speakerArgs = mDynamicHandler.speakerTable.toBindArgs(speakerEntry);
                mDynamicHandler.speakerTable.database.execSQL("REPLACE INTO tts_speaker_t (speaker,revision) VALUES(?, ?)", speakerArgs);
            } catch (SQLiteException e) {
                Logger2.errorException("m", e);
            }
        }

        SQLiteDatabase cacheDatabase = mDynamicHandler.cacheTable.database;
        CacheEntry entry = new CacheEntry();
        entry.sysVersion = sysVersion;
        entry.engine = engine;
        entry.speaker = param.getSpeaker();
        entry.speakerRev = revision;
        entry.type = param.getType();
        entry.text = param.getText();
        entry.volume = param.getVolume();
        entry.speed = param.getSpeed();
        entry.pitch = param.getPitch();
        entry.depth = param.getDepth();
        // The location is stored so exact-parameter lookups and removeDynamicData can match on it.
        entry.latitude = param.getLocationWGS().getLatitudeMillSec();
        entry.longitude = param.getLocationWGS().getLongitudeMillSec();
        entry.data = data;
        entry.codec = codec;
        // Epoch seconds cast to int; the trimming step below orders rows by this value.
        entry.timestamp = (int) TimeUnit.MILLISECONDS.toSeconds(new Date().getTime());

        boolean flagWritten;
        try {
            // In SQLite, REPLACE deletes any row that conflicts on a unique constraint before
            // inserting, so rewriting an existing key replaces that row.
            cacheDatabase.execSQL("REPLACE INTO tts_cache_t (sys_ver,engine,speaker,speaker_rev,type,text,volume,speed,pitch,depth,latitude,longitude,data,codec,timestamp) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    mDynamicHandler.cacheTable.toBindArgs(entry));
            flagWritten = true;
        } catch (SQLiteException e) {
            Logger2.errorException("a", e);
            flagWritten = false;
        }

        // A failed insert is reported to callers through isDbNormal() as well as the return value.
        if (!flagWritten) {
            Logger2.info(TAG, "writeData: Write data error return Invalid status");
            mIsDbNormal = false;
            return CacheStatus.INVALID_STATUS;
        }

        // Once the dynamic cache grows past its capacity, drop the oldest entries so that the reduce capacity remains
        if (MAX_DYNAMIC_CACHE_CAPACITY < (int) DatabaseUtils.queryNumEntries(cacheDatabase, "tts_cache_t")) {
            // Example: with 501 rows the subquery takes the 201 oldest timestamps, and every row
            // at or before the newest of them is deleted, leaving at most 300.
            cacheDatabase.delete("tts_cache_t",
                    "timestamp <= (SELECT MAX(timestamp) FROM (SELECT timestamp FROM tts_cache_t ORDER BY timestamp ASC LIMIT ?))",
                    new String[]{String.valueOf((int) DatabaseUtils.queryNumEntries(cacheDatabase, "tts_cache_t") - MAX_CACHE_REDUCE_CAPACITY)});
        }

        Logger2.info(TAG, "writeData: SUCCESS");
        return CacheStatus.SUCCESS;
    }

    /**
     * Both removals always run; the result is true only if the heap and the dynamic table each
     * removed something.
     */
    public boolean remove(NTTtsParameter param) {
        if ((param == null) || !param.isValid()) {
            Logger2.info(TAG, "readData: parameter error");
            return false;
        }

        boolean heapResult = removeHeap(param);
        boolean dynamicResult = removeDynamicData(param);

        return heapResult && dynamicResult;
    }

    /**
     * Matches on speaker, type, text, volume, speed, pitch, depth and location but not on engine
     * or version, so every row with those values is deleted.
     */
    private boolean removeDynamicData(NTTtsParameter param) {
        if (null == mDynamicHandler) {
            Logger2.info(TAG, "readDynamicData: no handler");
            return false;
        }

        String[] args = {String.valueOf(param.getSpeaker()), String.valueOf(param.getType()), param.getText(),
                String.valueOf(param.getVolume()), String.valueOf(param.getSpeed()),
                String.valueOf(param.getPitch()), String.valueOf(param.getDepth()),
                String.valueOf(param.getLocationWGS().getLatitudeMillSec()),
                String.valueOf(param.getLocationWGS().getLongitudeMillSec())};
        SQLiteDatabase cacheDatabase = mDynamicHandler.cacheTable.database;
        cacheDatabase.execSQL("DELETE FROM tts_cache_t WHERE speaker = ? AND type = ? AND text = ? AND volume = ? AND speed = ? AND pitch = ? AND depth = ? AND latitude = ? AND longitude = ?",
                args);
        // execSQL returns no row count, so SQLite's changes() is queried on the same connection to
        // learn how many rows the DELETE removed.
        SQLiteStatement statement = cacheDatabase.compileStatement("select changes() as cnt");
        int changes;
        try {
            changes = (int) statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
        return changes > 0;
    }

    /**
     * Writes downloaded static database bytes to ttsstatic.db under getStaticDatabaseDir,
     * replacing any existing file; the open static handler is not changed, so a later
     * changeStaticDataBase or initialize picks the file up.
     */
    public boolean writeStaticDatabase(byte[] data, TtsLanguage language) {
        String staticDatabaseDir = getStaticDatabaseDir(mCacheDir, mDbType, language);

        File directory = new File(staticDatabaseDir);
        // Fails when the directory cannot be created or the path exists as something other than a
        // directory.
        if (!directory.exists() && !directory.mkdirs()) {
            return false;
        }
        if (!directory.isDirectory()) {
            return false;
        }

        File staticDatabaseFile = new File(staticDatabaseDir, TTS_STATIC_DB);
        // An existing file must be deleted first; if that fails, nothing is written.
        if (staticDatabaseFile.exists() && !staticDatabaseFile.delete()) {
            return false;
        }

        try {
            writeData(data, staticDatabaseFile);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The stream is closed even if the write throws, and the IOException is passed on to the
     * caller.
     */
    private static void writeData(byte[] data, File file) throws IOException {
        OutputStream output = new FileOutputStream(file);
        try {
            output.write(data);
        } finally {
            output.close();
        }
    }

    /**
     * Calls prepare() on the helper before opening the database readable; on an exception or a
     * null database the helper is closed and null returned.
     */
    private static CacheDatabaseHandler createAssetTtsCacheHandler(Context context, String databaseDir, Boolean isReadOnly) {
        AssetCacheOpenHelper assetOpenHelper = new AssetCacheOpenHelper(context, databaseDir, isReadOnly);
        try {
            assetOpenHelper.prepare();
            SQLiteDatabase db = assetOpenHelper.getReadableDatabase();
            if (null != db) {
                return new CacheDatabaseHandler(db);
            }
        } catch (SQLiteException | IOException e) {
            Logger2.errorException(TAG, e);
        }

        assetOpenHelper.close();
        return null;
    }

    /**
     * Opens only an existing regular file and never creates one; empty paths, missing files and
     * open errors all give null.
     */
    private static CacheDatabaseHandler createStorageTtsCacheHandler(Context context, String databasePath, int version) {
        if (TextUtils.isEmpty(databasePath)) {
            return null;
        }

        final File file = new File(databasePath);
        if (file.exists() && file.isFile()) {
            SQLiteOpenHelper storageOpenHelper = new StorageCacheOpenHelper(context, version, databasePath);
            try {
                SQLiteDatabase db = storageOpenHelper.getReadableDatabase();
                if (null != db) {
                    return new CacheDatabaseHandler(db);
                }
            } catch (SQLiteException e) {
                Logger2.errorException(TAG, e);
            }
            storageOpenHelper.close();
        }

        return null;
    }

    /**
     * The replacement appends a slash to the whole path, so /data/cache becomes /data/cache/,
     * before it goes to the helper; this database is opened writable.
     */
    private static CacheDatabaseHandler createDynamicTtsCacheHandler(Context context, String cacheDir) {
        String databaseDir = cacheDir.replaceFirst("(.*)(/?)$", "$0/");

        SQLiteOpenHelper cacheOpenHelper = new DynamicCacheOpenHelper(context, databaseDir);
        try {
            SQLiteDatabase db = cacheOpenHelper.getWritableDatabase();
            if (null != db) {
                return new CacheDatabaseHandler(db);
            }
        } catch (SQLiteException e) {
            Logger2.errorException(TAG, e);
        }

        cacheOpenHelper.close();
        return null;
    }

    /**
     * Deletes the main file and the -journal, -shm, -wal and -mj* side files SQLite may leave;
     * returns true if any single delete succeeded, and also when no database path is returned.
     */
    private static boolean deleteDatabase(Context context, String databaseName) {
        final File databaseFile = context.getDatabasePath(databaseName);
        if (null == databaseFile) {
            return true;
        }

        boolean result = false;
        result = result | databaseFile.delete();
        result = result | new File(databaseFile.getPath() + "-journal").delete();
        result = result | new File(databaseFile.getPath() + "-shm").delete();
        result = result | new File(databaseFile.getPath() + "-wal").delete();

        File databaseFileDir = databaseFile.getParentFile();
        if (databaseFileDir != null) {
            final String prefix = databaseFile.getName() + "-mj";
            FileFilter filter = new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.getName().startsWith(prefix);
                }
            };
            File[] mjFiles = databaseFileDir.listFiles(filter);
            if (mjFiles != null) {
                for (File file : mjFiles) {
                    result = result | file.delete();
                }
            }
        }
        return result;
    }
}
