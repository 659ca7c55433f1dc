/*
 * Draws elevation meshes through a native renderer whose handle lives in mInstance;
 * NTNvGridRenderer calls it through onDraw. The meshes can be shown in 3D or as flat 2D. switch3D
 * reads the current mode back from native code and clears held data before changing it. The
 * loader, alpha, density and base datum are passed straight to native code. destroy tears down the
 * parent first, then the native object.
 */
package com.sysazo.components.map3.render.ndk.gl.elevation;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;

import render.gl.RenderContext;

/**
 * 標高を表す3Dメッシュを描画するレンダラ.
 */
public class NTNvElevationRenderer extends NTNvGridRenderer {

	static {
		System.loadLibrary("NvShared");
		System.loadLibrary("NvRenderer");
	}

	/**
	 * Native handle from ndkCreate; it is 0 after destroy.
	 */
	private long mInstance;

	private native boolean ndkDestroy(long instance);
	private native boolean ndkClear(long instance);
	private native boolean ndkRender(long instance, long ntGl20RenderContext, long camera, boolean skipEmpty);
	private native boolean ndkSetLoader(long instance, long loader);
	private native long ndkCreate();
	private native boolean ndkSetDensity(long instance, float density);
	private native boolean ndkSwitch3D(long instance, boolean is3d);
	private native boolean ndkIs3D(long instance);
	private native boolean ndkSetAlpha(long instance, float alpha);

	/**
	 * 標高メッシュレンダラを作成します.
	 */
	public NTNvElevationRenderer() {
		mInstance = ndkCreate();
	}

	/**
	 * 保持している情報を破棄します。
	 */
	public void clear() {
		ndkClear(mInstance);
	}

	@Override
	public synchronized void destroy() {
		super.destroy();
		ndkDestroy(mInstance);
		mInstance = 0;
	}

	/**
	 * 3Dメッシュを表示中かを判定します.
	 *
	 * @return 3Dメッシュ表示中ならtrue、2Dメッシュ表示中（平面表示）ならfalse
	 */
	public boolean is3D() {
		// The mode is not cached in Java, so each call asks native code.
		return ndkIs3D(mInstance);
	}

	@Override
	public boolean onDraw(RenderContext context, NTNvProjectionCamera camera, boolean skipEmpty) {
		// Has no data flag, unlike the crowd and frozen-road layers, so it always delegates to
		// native rendering.
		return ndkRender(mInstance, context.getNative().getInstance(), camera.getNative(), skipEmpty);
	}

	/**
	 * 3Dメッシュ描画時の透過率を変更します.
	 *
	 * @param alpha 透過率
	 */
	public void setAlpha(float alpha) {
		// Passed as given, with no range check or cache clear.
		ndkSetAlpha(mInstance, alpha);
	}

	/**
	 * 標高タイル基準測地系を設定します.
	 *
	 * @param datum 測地系
	 */
	public void setBaseDatum(NTDatum datum) {
		ndkSetBaseDatum(mInstance, NTNvDatumUtil.getNvDatumType(datum));
	}

	/**
	 * 出力される描画要素の密度を設定します.
	 *
	 * @param density 描画要素の密度
	 */
	public void setDensity(float density) {
		ndkSetDensity(mInstance, density);
	}

	/**
	 * ロードを行うメッシュローダを設定します.
	 *
	 * @param loader ローダ
	 */
	public void setMeshLoader(INTNvMeshLoader loader) {
		// A null loader is ignored and the current one stays attached.
		if (loader == null) {
			return;
		}
		ndkSetLoader(mInstance, loader.getNative());
	}

	/**
	 * 3Dメッシュ表示と2D表示を切り替えます.
	 *
	 * @param is3D 3D表示ならtrue、2D表示ならfalse
	 */
	public void switch3D(boolean is3D) {
		// Returns when the mode already matches, so held data is cleared only on a real change.
		if (is3D == is3D()) {
			return;
		}
		// Held data was built for the old mode, so it is dropped before switching.
		clear();
		ndkSwitch3D(mInstance, is3D);
	}

}
