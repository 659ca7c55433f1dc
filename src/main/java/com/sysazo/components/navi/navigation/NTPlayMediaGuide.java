/*
 * Turns guidance phrase data into voice entries for the PhraseEntry player. buildGuides filters
 * the incoming PhraseData by the bits of the static filterFlags, dropping or trimming start and
 * arrival sounds. It then makes one NTPlayMediaGuide for each phrase that still has keys, copying
 * the loader, a mapped priority, a vibration code and the voice keys in order. At play time
 * getSegment and getMediaKey read mediaKeys by index, and getSegment asks the loader for each
 * key's asset. The static phraseVariant and filterFlags are shared, so changing them affects every
 * later build.
 */
package com.sysazo.components.navi.navigation;

import android.content.res.AssetFileDescriptor;

import com.sysazo.components.routesearch.guidance.NTMediaLoader;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceManager;

import navi.guidance.GuidanceEvent;
import app.phrase.PhraseEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NTPlayMediaGuide extends PhraseEntry {

    /** 音声ファイルの検索方法 */
    public static int phraseVariant = 1;
    /** 音声ファイルの除外パターン */
    public static int filterFlags = 0;

    /**
     * getSegment dereferences this without a check, so it must be set before playback; buildGuides
     * sets it on every guide it makes.
     */
    public NTMediaLoader mediaLoader;
    /** Voice keys in play order. */
    public final ArrayList<Integer> mediaKeys = new ArrayList<>();
    /**
     * buildGuides sets this to 1; nothing in this class reads it.
     */
    public int state;
    public int vibrationPattern;

    public NTPlayMediaGuide() {
        super();
        this.mediaLoader = null;
    }

    /**
     * mediaLoader stays null here. It must be assigned before getSegment is called.
     */
    public NTPlayMediaGuide(int ignored) {
    }

    /**
     * 複数のデータから再生するガイダンス情報の配列を生成する.
     *
     * @param mediaLoader   NTMediaLoader
     * @param phrases       ガイダンス情報の配列
     * @return ガイダンスを生成する情報
     */
    public static ArrayList<PhraseEntry> buildGuides(NTMediaLoader mediaLoader, PhraseData[] phrases) {
        // Null or empty input returns null rather than an empty list.
        if (phrases == null || phrases.length <= 0) {
            return null;
        }
        // Only the first phrase is checked: if it is null or has null or empty keys, the whole
        // call returns null, even when later phrases have keys.
        final PhraseData phrase = phrases[0];
        if (null == (null == phrase ? null : phrase.getKeys())) {
            return null;
        } else if (null == (null == phrase ? null : phrase.getKeys()) || 0 >= ((null == phrase ? null : phrase.getKeys()).length)) {
            return null;
        }

        // Holds the phrases that survive filtering, in input order; a kept phrase may have its
        // keys array replaced in place.
        final ArrayList<PhraseData> remainingPhrases = new ArrayList<PhraseData>();
        // Read once, so every phrase in this call is filtered with the same bits.
        final int filterFlags = NTPlayMediaGuide.filterFlags;

        // Every element must be non-null, because its keys are read directly by the filters and
        // later through getKeys.
        for (PhraseData p : phrases) {
            // フラグで指定されていた場合、出発のナビゲーション開始音声を除外する
            if ((filterFlags & 1) > 0) {
                // Bit 1: a phrase that contains the first START sound id anywhere among its keys
                // is dropped entirely. Example: keys {a, start, b} are skipped.
                int hit = 0;
                final int[] keys = p.keys;
                final int start = GuidanceEvent.START.soundIds[0];
                final int len = null == keys ? 0 : keys.length;
                for (int i = 0; i < len; i++) {
                    if (keys[i] == start) {
                        hit++;
                        break;
                    }
                }
                // 音声を除外する
                if (hit > 0) {
                    continue;
                }
            }

            // フラグで指定されていた場合、到着のナビゲーション終了音声を除外する
            if ((filterFlags & 2) > 0) {
                // Bit 2: hit counts how many ARRIVAL sound ids appear among the keys. Only when
                // all of them appear are two fixed keys removed, and the phrase is then kept
                // without reaching the bit 4 check; otherwise it goes on unchanged.
                int hit = 0;
                final int[] keys = p.keys;
                final int[] soundIds = GuidanceEvent.ARRIVAL.soundIds;
                if (null != keys && !(keys.length == 0) && !(soundIds.length == 0)) {
                    for (int soundId : soundIds) {
                        for (int key : keys) {
                            if (key == soundId) {
                                hit++;
                                break;
                            }
                        }
                        // This stops the scan only when nothing has matched yet, meaning the first
                        // ARRIVAL id is absent. Once one id has matched, the scan continues
                        // through the rest.
                        if (hit == 0) {
                            break;
                        }
                    }
                    // 音声(屋外・店内共通に含まれている音声)を除外する
                    if (hit == soundIds.length) {
                        // removeKeys drops only the first occurrence of each listed key and
                        // ignores keys that are not present.
                        p.keys = removeKeys(p.keys, -2113927936, -2113927935);
                        remainingPhrases.add(p);
                        continue;
                    }
                }
            }

            // フラグで指定されていた場合、到着のナビゲーション終了音声(屋内用)を除外する
            if ((filterFlags & 4) > 0
                    && Arrays.equals(p.keys, GuidanceEvent.ARRIVAL_INDOOR.soundIds)) {
                // 音声を除外する
                p.keys = removeKeys(p.keys, -2113927168);
                // Bit 4 applies only when the keys equal ARRIVAL_INDOOR's sound ids exactly,
                // element by element, and then one fixed key is removed. Both branches keep the
                // phrase, so this bit trims but never drops.
                remainingPhrases.add(p);
            } else {
                remainingPhrases.add(p);
            }
        }

        final PhraseData[] phraseArray;
        // If the filters dropped every phrase, null is returned, as for empty input.
        if (remainingPhrases.isEmpty()) {
            phraseArray = null;
        } else {
            phraseArray = remainingPhrases.toArray(new PhraseData[remainingPhrases.size()]);
        }
        if (null == phraseArray || 0 == phraseArray.length) {
            return null;
        }
        final ArrayList<PhraseEntry> guides = new ArrayList<PhraseEntry>();
        // A phrase whose keys became null or empty after filtering yields no guide, so the result
        // can be an empty list rather than null.
        for (PhraseData phraseData : phraseArray) {

            final NTPlayMediaGuide guide;
            final int[] keys = phraseData.getKeys();
            if (null == keys || 0 == keys.length) {
                guide = null;
            } else {
                guide = new NTPlayMediaGuide();
                final int[] phraseKeys = phraseData.getKeys();
                if (null != phraseKeys && 0 != phraseKeys.length) {
                    guide.mediaLoader = mediaLoader;
                    guide.state = 1;
                    guide.priority = NTPlayMediaGuide.toMediaPriority(phraseData.getPriority());
                    // Vibration codes are remapped 0→2, 1→3, 2→4 and 3→5, with any other value
                    // becoming 1; the result goes to the inherited vibration field.
                    int i = phraseData.getVibPattern();
                    if (0 != i) {
                        if (1 == i) {
                            i = 3;
                        } else if (2 == i) {
                            i = 4;
                        } else if (3 == i) {
                            i = 5;
                        } else {
                            i = 1;
                        }
                    } else {
                        i = 2;
                    }
                    guide.vibration = i;
                    for (int key : phraseKeys) {
                        // Keys equal to -1 are skipped, so mediaKeys can be shorter than the
                        // phrase's keys, and their indices no longer line up.
                        if (key != -1) {
                            // 検索方法が1以外のとき、この識別キーは検索方法に応じたキーに置き換える
                            if (NTPlayMediaGuide.phraseVariant == 1 || key != -2113928448) {
                                guide.mediaKeys.add(key);
                            } else {
                                guide.mediaKeys.add(NTNvGuidanceManager.getPhraseVariantKey(NTPlayMediaGuide.phraseVariant));
                            }
                        }
                    }
                }
            }
            if (null != guide) {
                guides.add(guide);
            }
        }
        return guides;
    }

    @Override
    public void release() {
    }

    @Override
    public AudioSegment getSegment(int index) {
        // An index at or past the end, or a key for which the loader returns no asset, yields
        // null. Otherwise the segment covers the asset's start offset and declared length within
        // its file descriptor.
        if (index < this.mediaKeys.size()) {
            int key = this.mediaKeys.get(index);
            AssetFileDescriptor afd = mediaLoader.getVoiceData(key);
            if (null != afd) {
                return new AudioSegment(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
            }
        }
        return null;
    }

    @Override
    public int getMediaKey(int index) {
        // Returns -1 past the end, the same value that buildGuides leaves out of mediaKeys.
        if (index < this.mediaKeys.size()) {
            return this.mediaKeys.get(index).intValue();
        }
        return -1;
    }

    public static MediaPriority toMediaPriority(int ntMediaPriority) {
        // Native priorities 0 to 3 map onto FORCE, FORCE_LOW, NORMAL and WAIT; any other value,
        // negatives included, becomes SKIP_LOW.
        switch (ntMediaPriority) {
            case 0:
                return MediaPriority.MEDIA_PRIORITY_FORCE;
            case 1:
                return MediaPriority.MEDIA_PRIORITY_FORCE_LOW;
            case 2:
                return MediaPriority.MEDIA_PRIORITY_NORMAL;
            case 3:
                return MediaPriority.MEDIA_PRIORITY_WAIT;
            default:
                return MediaPriority.MEDIA_PRIORITY_SKIP_LOW;
        }
    }

    /**
     * Removes the first occurrence of each listed key and keeps the rest in order; a key listed
     * twice removes two occurrences. Example: {5, 7, 5} minus 5 gives {7, 5}. keys must be
     * non-null, and an empty input or an empty removal list returns the same array.
     */
    public static int[] removeKeys(int[] keys, int... removeKeys) {
        if (keys.length == 0 || removeKeys.length == 0) {
            return keys;
        }

        final List<Integer> remainingKeys = new ArrayList<Integer>();
        for(int key: keys) {
            remainingKeys.add(key);
        }
        for(int key: removeKeys) {
            // The Integer cast selects remove(Object), which removes by value; a plain int would
            // be taken as an index.
            remainingKeys.remove((Integer)key);
        }
        final Object[] remainingKeyObjects = remainingKeys.toArray();
        final int[] remainingKeyArray = new int[remainingKeyObjects.length];
        for(int i = 0; i < remainingKeyObjects.length; ++i) {
            remainingKeyArray[i] = (Integer) remainingKeyObjects[i];
        }
        return remainingKeyArray;
    }

    /**
     * 入力データから音声ファイルを再生する<br>
     * SEのみも設定可能
     */
    public static class PhraseData {

        private int priority;
        private int vibPattern;
        private int[] phraseTypes;
        /**
         * buildGuides reads and replaces this field directly when a filter trims keys; it may be
         * null.
         */
        private int[] keys;

        /**
         * コンストラクタ
         *
         * @param priority ナビゲーション音声優先度順位
         * @param vibPattern バイブパターン
         * @param phraseTypes 音声構成要素の配列
         * @param keys 音声データ識別キー
         */
        public PhraseData(int priority, int vibPattern, int[] phraseTypes, int[] keys) {
            this.priority = priority;
            this.vibPattern = vibPattern;
            this.phraseTypes = phraseTypes;
            // The caller's array is stored by reference, so the caller's later changes to it show
            // through here.
            this.keys = keys;
        }

        /**
         * 音声データの識別キーを取得
         *
         * @return 音声データの識別キー配列
         */
        public int[] getKeys() {
            return this.keys;
        }

        /**
         * 音声を構成する要素の配列を取得
         *
         * @return 音声を構成する要素の配列
         */
        public int[] getPhraseTypes() {
            return this.phraseTypes;
        }

        /**
         * ナビゲーション音声優先度順位を取得
         *
         * @return ナビゲーション音声優先度順位
         */
        public int getPriority() {
            return this.priority;
        }

        /**
         * バイブパターンを取得
         *
         * @return バイブパターン
         */
        public int getVibPattern() {
            return this.vibPattern;
        }
    }
}
