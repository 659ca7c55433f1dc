/*
 * Wraps a native blur texture material whose handle is supplied by the caller rather than created
 * here. Setters push the matrices, mesh, stencil test flag, colour, texture, weight factor, weight
 * size and direction straight to the native object. draw asks the native object to render with
 * whatever has been set; no settings are cached on the Kotlin side. dispose frees the native
 * material and zeroes the handle.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.color.FloatColor
import app.map.math.Matrix2

/**
 * GL3ブラーテクスチャマテリアルインスタンス
 */
class NativeGL3BlurTextureMaterialInstance(instance: Long) : NativeIMaterialInstance {

    /**
     * The handle comes from the caller, yet dispose frees it natively and sets it to zero, so
     * after dispose this object no longer refers to it.
     */
    private var instance: Long = instance

    override fun getInstance() = instance

    // 破棄
    private external fun ndkDispose(inst: Long): Boolean

    // 描画
    private external fun ndkDraw(inst: Long): Boolean

    // マトリクス設定
    private external fun ndkSetMatrix(
        inst: Long,
        modelMat: FloatArray,
        viewMat: FloatArray,
        projMat: FloatArray
    ): Boolean

    // メッシュ設定
    private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean

    // ステンシルテスト設定
    private external fun ndkSetStencilTestEnable(inst: Long, use: Boolean): Boolean

    // カラー設定
    private external fun ndkSetColor(inst: Long, r: Float, g: Float, b: Float, a: Float): Boolean

    // テクスチャ設定
    private external fun ndkSetTexture(inst: Long, texture: Long): Boolean

    // 重みファクター設定
    private external fun ndkSetWeightFactor(inst: Long, factor: Float): Boolean

    // 重みサイズ設定
    private external fun ndkSetWeightSize(inst: Long, size: Int): Boolean

    // 横方向描画設定
    private external fun ndkSetIsHorizontal(inst: Long, isHorizontal: Boolean): Boolean

    /**
     * 破棄
     */
    override fun dispose() {
        ndkDispose(instance)
        this.instance = 0
    }

    /**
     * 描画
     */
    override fun draw() {
        ndkDraw(instance)
    }

    /**
     * マトリクス設定
     *
     * @param modelMat モデル座標変換マトリクス
     * @param viewMat ビューマトリクス
     * @param projMat 射影マトリクス
     */
    override fun setMatrix(modelMat: Matrix2, viewMat: Matrix2, projMat: Matrix2) {
        // Each Matrix2 is passed as its values array, in the order model, view, projection.
        ndkSetMatrix(instance, modelMat.values, viewMat.values, projMat.values)
    }

    /**
     * メッシュ設定
     *
     * @param mesh メッシュ
     */
    override fun setMesh(mesh: NativeIMesh) {
        // The mesh handle is read when this is called, so a later change of that mesh's handle is
        // not seen here.
        ndkSetMesh(instance, mesh.instance)
    }

    /**
     * ステンシルテスト設定
     */
    override fun setStencilTestEnable(use: Boolean) {
        ndkSetStencilTestEnable(instance, use)
    }

    /**
     * カラー設定
     *
     * @param color カラー
     */
    fun setColor(color: FloatColor) {
        val colors = color.values
        // The first four components go out as r, g, b, a; for example values [1.0, 0.5, 0.0, 1.0]
        // sends r=1.0, g=0.5, b=0.0, a=1.0. An array shorter than four throws
        // IndexOutOfBoundsException before any native call.
        ndkSetColor(instance, colors[0], colors[1], colors[2], colors[3])
    }

    /**
     * テクスチャ設定
     *
     * @param texture テクスチャ
     */
    fun setTexture(texture: NativeITexture2D) {
        // Like the mesh, only the texture's handle at call time is passed on.
        ndkSetTexture(instance, texture.instance)
    }

    /**
     * 重みファクター設定
     *
     * @param factor ファクター
     */
    fun setWeightFactor(factor: Float) {
        ndkSetWeightFactor(instance, factor)
    }

    /**
     * 重みサイズ設定
     *
     * @param size サイズ
     */
    fun setWeightSize(size: Int) {
        // The size is passed unchecked as an Int; this class applies no range limit to it or to
        // the weight factor.
        ndkSetWeightSize(instance, size)
    }

    /**
     * 横方向描画設定
     *
     * @param isHorizontal 横方向かどうか
     */
    fun setIsHorizontal(isHorizontal: Boolean) {
        ndkSetIsHorizontal(instance, isHorizontal)
    }

}
