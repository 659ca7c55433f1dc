/*
 * Wraps a native building renderer whose handle lives in mInstance. The constructor creates that
 * renderer, attaches a mesh loader and sets the default alpha. Setters push alpha, exclusion
 * rectangles, palette and shadow settings into it, and draw forwards the native handles of the
 * render context and camera. Java-side copies of alpha, shadow colour, shadow flag and shadow time
 * let the synchronized setters skip native calls when the value is unchanged. Five of the six
 * setters clear the native cache or shadow cache after a change. destroy must be the last call,
 * since it zeroes the handle.
 */
package com.sysazo.components.map3.render.ndk.gl.building;

import android.graphics.Rect;

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import java.util.Calendar;

import render.gl.RenderContext;

/**
 * 地図の建物を3D描画するレンダラ.
 */
public class NTNvBuildingRenderer {

	/**
	 * 192 of 255, which is about 0.753 when stored as a float in mAlpha.
	 */
	private static final char DEFAULT_COLOR_ALPHA = 192;
	/**
	 * AARRGGBB form: alpha 0xC0 (192) on black.
	 */
	private static final int DEFAULT_SHADOW_COLOR = 0xC0000000;
	/**
	 * Static and not final, so one value is shared by every instance and compared against
	 * camera.getMeshScale() in draw.
	 */
	private static int BUILDING_SCALE = 4; // カメラのメッシュスケールがこの値と一致する時のみ建物を描画

	/**
	 * Native handle returned by ndkCreate and passed first to every native call; it is 0 after
	 * destroy.
	 */
	private long mInstance;
	/**
	 * Alpha as a fraction from 0 to 1, matching the char last sent to native code; setAlpha
	 * compares against it to skip repeats.
	 */
	private float mAlpha;
	private boolean mShadowEnabled = false;
	private int mShadowColor = DEFAULT_SHADOW_COLOR;
	/**
	 * Clone of the last accepted calendar, null until setShadowCalendar first succeeds.
	 */
	private Calendar mShadowCalendar = null;

	/**
	 * NDK建物描画破棄.
	 */
	private native boolean ndkDestroy(long instance);

	/**
	 * NDK建物データクリア.
	 */
	private native boolean ndkDisposeAll(long instance);

	/**
	 * NDK建物キャッシュクリア.
	 */
	private native boolean ndkClearCache(long instance);

	/**
	 * NDK建物影キャッシュクリア.
	 */
	private native boolean ndkClearShadowCache(long instance);

	/**
	 * NDK建物除外クリア.
	 */
	private native boolean ndkClearExcludes(long instance);

	/**
	 * NDK建物描画生成.
	 */
	private native long ndkCreate();

	/**
	 * NDK建物描画.
	 */
	private native boolean ndkRender(long instance, long context, long camera);

	/**
	 * NDK建物パレット設定.
	 */
	private native boolean ndkSetPalette(long instance, long palette);

	/**
	 * NDK建物アルファ値設定.
	 */
	private native boolean ndkSetColorAlpha(long instance, char colorAlpha);

	/**
	 * NDK建物ローダ設定.
	 */
	private native boolean ndkSetLoader(long instance, long loader);

	/**
	 * NDK建物配列除外設定.
	 */
	private native boolean ndkSetExcludes(long instance, Rect[] rects);

	/**
	 * NDK建物影時間設定.
	 */
	private native boolean ndkSetShadowTime(long instance, long unixTime);

	/**
	 * NDK建物影色設定.
	 */
	private native boolean ndkSetShadowColor(long instance, int shadowColor);

	/**
	 * NDK建物影有効化設定.
	 */
	private native boolean ndkSetShadowEnabled(long instance, boolean shadowEnabled);

	static {
		System.loadLibrary("NvShared");
		System.loadLibrary("NvRenderer");
	}

	/**
	 * コンストラクタ
	 */
	public NTNvBuildingRenderer(INTNvMeshLoader loader) {
		mInstance = ndkCreate();
		// getNative is called on the loader, so a null loader throws a NullPointerException here.
		ndkSetLoader(mInstance, loader.getNative());
		ndkSetColorAlpha(mInstance, DEFAULT_COLOR_ALPHA);
		// Keeps the Java copy in step with the native value: 192 / 255f ≈ 0.753.
		mAlpha = DEFAULT_COLOR_ALPHA / 255f;
	}

	/**
	 * キャッシュを全クリアしレンダラを破棄します
	 */
	public void destroy() {
		ndkDestroy(mInstance);
		// Later calls on this object pass 0 to native code.
		mInstance = 0;
	}

	/**
	 * キャッシュをクリアします
	 */
	public void clearCache() {
		ndkClearCache(mInstance);
	}

	/**
	 * 描画から除外する矩形領域のリストを解除します
	 */
	public void clearExclude() {
		ndkClearExcludes(mInstance);
		// The cache was built with the old exclusions, so it is cleared as well.
		ndkClearCache(mInstance);
	}

	/**
	 * NDKからのリソースの解放を指示します.
	 */
	public void dispose() {
		ndkDisposeAll(mInstance);
	}

	/**
	 * 地図に建物を描画します.
	 *
	 * @param context 描画コンテキスト
	 * @param camera カメラ
	 * @return 描画結果
	 */
	public synchronized boolean draw(RenderContext context, NTNvProjectionCamera camera) {
		// At any other mesh scale nothing is drawn, for example a camera scale of 3 when
		// BUILDING_SCALE is 4.
		if (BUILDING_SCALE != camera.getMeshScale()) {
			return false;
		}
		return ndkRender(mInstance, context.getNative().getInstance(), camera.getNative());
	}

	/**
	 * アルファ値を取得します.
	 *
	 * @return アルファ値
	 */
	public float getAlpha() {
		return mAlpha;
	}

	/**
	 * 影の色を取得します.
	 *
	 * @return 影の色
	 */
	public int getShadowColor() {
		return mShadowColor;
	}

	/**
	 * 影を有効にするかを取得します.
	 *
	 * @return 影を有効にするかの有無
	 */
	public boolean isShadowEnabled() {
		return mShadowEnabled;
	}

	/**
	 * アルファ値を設定します.
	 *
	 * @param alpha アルファ値
	 */
	public synchronized void setAlpha(float alpha) {
		// Exact float comparison; an equal value skips the native update and the cache clear.
		if (alpha == mAlpha) {
			return;
		}
		// Converts to a char by truncation: 0.5 gives 127 and 1.0 gives 255.
		ndkSetColorAlpha(mInstance, (char) (255 * alpha));
		// Cached drawing used the old alpha, so the cache is cleared before the new value is
		// recorded.
		clearCache();
		mAlpha = alpha;
	}

	/**
	 * 描画から除外する領域を設定します.
	 *
	 * @param rects 矩形配列
	 */
	public void setExcludes(Rect[] rects) {
		// A null array leaves the current exclusions in place; clearExclude removes them.
		if (rects == null) {
			return;
		}
		ndkSetExcludes(mInstance, rects);
		ndkClearCache(mInstance);
	}

	/**
	 * 建物に表示するパレットを設定します.
	 *
	 * @param palette パレット
	 */
	public void setPalette(INTNvPalette palette) {
		if (palette == null) {
			return;
		}
		// Unlike setExcludes, the cache is cleared before the new value is sent to native code.
		ndkClearCache(mInstance);
		ndkSetPalette(mInstance, palette.getNative());
	}

	/**
	 * 影の描画に使用する時刻を設定します.
	 *
	 * @param calendar 時刻
	 */
	public synchronized void setShadowCalendar(Calendar calendar) {
		if (calendar == null) {
			return;
		}
		// Calendar.equals compares the instant and the calendar settings, so an equal calendar is
		// a no-op; a null stored value never matches.
		if (calendar.equals(mShadowCalendar)) {
			return;
		}
		// The clone means later changes to the caller's Calendar cannot alter the copy used by the
		// equality check.
		Calendar cal = (Calendar) calendar.clone();
		// Subtracts the zone's raw offset, which excludes daylight saving, from epoch millis; a +9
		// h zone subtracts 32,400,000 ms. Dividing by 1000 gives seconds.
		long time = cal.getTimeInMillis() - cal.getTimeZone().getRawOffset();
		ndkSetShadowTime(mInstance, time / 1000);
		// Only the shadow cache is cleared, not the main building cache.
		ndkClearShadowCache(mInstance);
		mShadowCalendar = cal;
	}

	/**
	 * 影の色を設定します.
	 *
	 * @param color 影の色（AARRGGBB）
	 */
	public synchronized void setShadowColor(int color) {
		if (mShadowColor == color) {
			return;
		}
		ndkSetShadowColor(mInstance, color);
		ndkClearShadowCache(mInstance);
		mShadowColor = color;
	}

	/**
	 * 影の有効・無効を設定します.
	 *
	 * @param enabled 有効ならtrue、無効ならfalse
	 */
	public synchronized void setShadowEnabled(boolean enabled) {
		// Unlike the other shadow setters, this one clears no cache.
		if (mShadowEnabled == enabled) {
			return;
		}
		ndkSetShadowEnabled(mInstance, enabled);
		mShadowEnabled = enabled;
	}

}
