/*
 * Line renderable backed by a native object created in the constructor from the geometry and
 * material instance handles plus priority, archDivision and archHeightRatio. initialize runs the
 * native initialisation. Arrow, caps, height offset and the colour and width lists are pushed
 * straight to the native object without being kept in Kotlin. destroy frees the native object and
 * zeroes the handle.
 */
package com.sysazo.components.map3.render.ndk.mapengine

class NativeArchLineRenderable(
    override val geometry: NativeILineGeometry,
    override val materialInstance: NativeIMaterialInstance,
    override val priority: Long,
    archDivision: Long,
    archHeightRatio: Float,
) : NativeILineRenderable {

    private var instance: Long

    override fun getInstance() = instance

    /**
     * The material handle was handed to the native object at creation and the property is
     * read-only, so this override does nothing.
     */
    override fun clearMaterialInstance() {}

    /** 生成処理 */
    private external fun ndkCreate(
        geometryRef: Long,
        materialInstance: Long,
        priority: Long,
        archDivision: Long,
        archHeightRatio: Float
    ): Long

    /** 初期化処理 */
    private external fun ndkInitialize(inst: Long): Boolean

    /** Zオフセット設定処理 */
    private external fun ndkSetHeightZ(inst: Long, height: Float): Boolean

    /** アロー設定処理 */
    private external fun ndkUseArrow(inst: Long, use: Boolean): Boolean

    /** キャップ設定処理 */
    private external fun ndkUseCaps(inst: Long, use: Boolean): Boolean

    /** ライン色分配リスト設定処理 */
    private external fun ndkSetLineColorArray(inst: Long, colors: IntArray): Boolean

    /** ライン幅分配リスト設定処理 */
    private external fun ndkSetLineWidthArray(inst: Long, width: FloatArray): Boolean

    /** 破棄処理 */
    private external fun ndkDestroy(inst: Long): Boolean

    init {

        // Handles are read once here, so geometry and material must already hold native instances;
        // later changes to those handles are not seen by this object.
        instance = ndkCreate(
            geometry.instance, materialInstance.getInstance(), priority, archDivision, archHeightRatio
        )
    }

    /**
     * 初期化処理
     *
     * @param graphicContext グラフィックコンテキスト
     */
    override fun initialize(graphicContext: NativeGraphicContext) {
        // graphicContext is not used; initialisation works only on the native object made in init.
        ndkInitialize(instance)
    }
    
    /**
     * ライン色配列設定
     *
     * @param colorArray 色配列
     */
    fun setLineColorArray(colorArray: List<Int>) {
        // The list is copied into a primitive IntArray because the native function takes that
        // type; the same is done for widths with a FloatArray.
        ndkSetLineColorArray(instance, colorArray.toIntArray())
    }

    /**
     * ライン幅配列設定
     *
     * @param widthArray 幅配列
     */
    fun setLineWidthArray(widthArray: List<Float>) {
        ndkSetLineWidthArray(instance, widthArray.toFloatArray())
    }

    /**
     * Zオフセット設定処理
     * @param height Zオフセット
     */
    fun setHeightZ(height: Float) {
        ndkSetHeightZ(instance, height)
    }

    fun useArrow(useArrow: Boolean) {
        ndkUseArrow(instance, useArrow)
    }

    fun useCap(useCap: Boolean) {
        ndkUseCaps(instance, useCap)
    }

    /** 破棄 */
    override fun destroy() {
        ndkDestroy(instance)
        // After zeroing, getInstance returns 0 for this renderable.
        this.instance = 0
    }
}
