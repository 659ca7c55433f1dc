/*
 * Draws crowd information as a grid layer through a native renderer whose handle lives in
 * mInstance; NTNvGridRenderer calls it through onDraw. Drawing happens only after setMeshLoader
 * has supplied a non-null loader. clearDataCache installs a private one-entry heap loader, resets
 * mHasData so that onDraw returns false, and clears drawn data. Colour, density and datum settings
 * go to native code, and a colour change clears the draw cache first.
 */
package com.sysazo.components.map3.render.ndk.gl.crowdinfo;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import app.color.DatumSettings;

import render.gl.RenderContext;

/**
 * 混雑情報を描画するレンダラです.
 */
public class NTNvCrowdInfoRenderer extends NTNvGridRenderer {

	static {
		System.loadLibrary("NvShared");
		System.loadLibrary("NvRenderer");
	}

	/** デフォルトのキャッシュ容量 */
	private static final int DEFAULT_CACHE_CAPACITY = 1;

	/**
	 * Native handle from ndkCreate; it is 0 after destroy.
	 */
	private long mInstance;

	private native boolean ndkDestroy(long instance);
	private native boolean ndkClear(long instance);
	private native boolean ndkRender(long instance, long ntGl20RenderContext, long projectionCamera, boolean skipEmpty);
	private native boolean ndkSetLoader(long instance, long loader);
	private native int ndkGetGridLevel(long instance, int latMs, int lonMs, int level, boolean preferCache);
	private native long ndkCreate();
	private native boolean ndkSetColor(long instance, int index, int red, int green, int blue, int alpha);
	private native boolean ndkSetDensity(long instance, float density);

	/**
	 * Placeholder loader owned by this object; clearDataCache installs it in place of the real
	 * loader, and destroy releases it.
	 */
	private NTNvHeapMeshLoader mEmptyLoader;
	/**
	 * False at creation and after clearDataCache; it becomes true once setMeshLoader receives a
	 * non-null loader.
	 */
	private boolean mHasData;

	/**
	 * インスタンスを生成します.
	 */
	public NTNvCrowdInfoRenderer() {
		mInstance = ndkCreate();
		mEmptyLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);
		mHasData = false;
	}

	/**
	 * 保持している情報を破棄します。
	 */
	public void clearDataCache() {
		mHasData = false;
		ndkSetLoader(mInstance, mEmptyLoader.getNative());
		clearDrawCache();
	}

	/**
	 * 保持している描画情報を破棄します。
	 */
	public void clearDrawCache() {
		ndkClear(mInstance);
	}

	@Override
	public synchronized void destroy() {
		// Order is parent, then the native renderer, then the placeholder loader.
		super.destroy();
		ndkDestroy(mInstance);
		mInstance = 0;
		mEmptyLoader.destroy();
	}

	/**
	 * Passes the location as its MillSec latitude and longitude ints, and passes fromCache as the
	 * native preferCache flag.
	 */
	public int getGridLevel(NTGeoLocation location, int targetLevel, boolean fromCache) {
		return ndkGetGridLevel(mInstance,
				location.getLatitudeMillSec(), location.getLongitudeMillSec(),
				targetLevel, fromCache);
	}

	@Override
	public boolean onDraw(RenderContext context, NTNvProjectionCamera camera, boolean skipEmpty) {
		// Without a loader the native render is never called.
		if (!mHasData) {
			return false;
		}
		return ndkRender(mInstance, context.getNative().getInstance(), camera.getNative(), skipEmpty);
	}

	/**
	 * 指定したインデックスに対する描画色を変更します.
	 *
	 * @param index 色のインデックス
	 * @param red   変更後の赤要素
	 * @param green 変更後の緑要素
	 * @param blue  変更後の青要素
	 * @param alpha 変更後の透明度
	 */
	public void setColor(int index, int red, int green, int blue, int alpha) {
		// The draw cache is cleared before the colour is changed, so output drawn in the old
		// colour is not reused.
		clearDrawCache();
		ndkSetColor(mInstance, index, red, green, blue, alpha);
	}

	/**
	 * タイル基準測地系を設定します.
	 *
	 * @param datumSettings 測地系設定
	 */
	public void setDatumSettings(DatumSettings datumSettings) {
		// Both the data datum and the base datum are set from the same datumSettings.datum through
		// methods inherited from NTNvGridRenderer.
		ndkSetDataDatum(mInstance, NTNvDatumUtil.getNvDatumType(datumSettings.datum));
		ndkSetBaseDatum(mInstance, NTNvDatumUtil.getNvDatumType(datumSettings.datum));
	}

	public void setDensity(float density) {
		ndkSetDensity(mInstance, density);
	}

	/**
	 * ロードを行うメッシュローダを設定します.
	 *
	 * @param loader ローダ
	 */
	public void setMeshLoader(INTNvMeshLoader loader) {
		if (loader == null) {
			return;
		}
		// A null loader returns early and leaves both the flag and the current loader unchanged.
		mHasData = true;
		ndkSetLoader(mInstance, loader.getNative());
	}

}
