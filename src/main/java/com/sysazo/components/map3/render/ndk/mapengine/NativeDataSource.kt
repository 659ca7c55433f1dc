/*
 * Native-backed registry of renderables and collidables, each stored under a string name. The
 * native object is created in the constructor. Every add, has, count, remove and clear call
 * forwards this handle and the name to the native side, and add passes only the item's native
 * handle. The boolean results of the native add, remove and clear calls are dropped, so callers
 * learn about membership only through the has and count methods. destroy is synchronized and frees
 * the native object before zeroing the handle.
 */
package com.sysazo.components.map3.render.ndk.mapengine

class NativeDataSource : NativeIDataSource {

    private var instance: Long

    override fun getInstance() = instance

    /** 生成処理 */
    private external fun ndkCreate(): Long

    /** 破棄処理 */
    private external fun ndkDestroy(inst: Long): Boolean

    /** クリア */
    private external fun ndkClear(inst: Long): Boolean

    /** レンダラブル追加処理 */
    private external fun ndkAddRenderable(inst: Long, name: String, renderable: Long): Boolean

    /** レンダラブルチェック処理 */
    private external fun ndkHasRenderable(inst: Long, name: String): Boolean

    /** レンダラブルカウント処理 */
    private external fun ndkGetRenderableCount(inst: Long): Int

    /** レンダラブル削除処理 */
    private external fun ndkRemoveRenderable(inst: Long, name: String): Boolean

    /** コライダブル追加処理 */
    private external fun ndkAddCollidable(inst: Long, name: String, collidable: Long): Boolean

    /** コライダブルチェック処理 */
    private external fun ndkHasCollidable(inst: Long, name: String): Boolean

    /** コライダブルカウント処理 */
    private external fun ndkGetCollidableCount(inst: Long): Int

    /** コライダブル削除処理 */
    private external fun ndkRemoveCollidable(inst: Long, name: String): Boolean

    init {
        instance = ndkCreate()
    }
    

    /**
     * レンダラブル追加処理
     * @param name レンダラブル名
     * @param renderable レンダラブル
     */
    override fun addRenderable(name: String, renderable: NativeIRenderable) {
        // Only the renderable's native handle crosses over; this class keeps no reference to the
        // Kotlin object.
        ndkAddRenderable(instance, name, renderable.getInstance())
    }

    /**
     * レンダラブルチェック処理
     * @param  name レンダラブル名
     * @return 所持しているかどうか
     */
    override fun hasRenderable(name: String): Boolean {
        // Name lookup happens entirely on the native side, which also decides what an add with an
        // existing name does.
        return ndkHasRenderable(instance, name)
    }

    /**
     * レンダラブルカウント処理
     * @return レンダラブルカウント
     */
    override fun getRenderableCount(): Int {
        // The count is fetched natively on each call and never cached here.
        return ndkGetRenderableCount(instance)
    }

    /**
     * レンダラブル削除処理
     * @param name レンダラブル名
     */
    override fun removeRenderable(name: String) {
        ndkRemoveRenderable(instance, name)
    }

    /**
     * コライダブル追加処理
     * @param name コライダブル名
     * @param collidable コライダブル
     */
    override fun addCollidable(name: String, collidable: NativeICollidable) {
        // Collidables pass their handle through the instance property rather than getInstance.
        ndkAddCollidable(instance, name, collidable.instance)
    }

    /**
     * コライダブルチェック処理
     * @param  name コライダブル
     * @return 所持しているかどうか
     */
    override fun hasCollidable(name: String): Boolean {
        return ndkHasCollidable(instance, name)
    }

    /**
     * コライダブルカウント処理
     * @return コライダブルカウント
     */
    override fun getCollidableCount(): Int {
        return ndkGetCollidableCount(instance)
    }

    /**コライダブル削除処理
     * @param name コライダブル名
     */
    override fun removeCollidable(name: String) {
        ndkRemoveCollidable(instance, name)
    }

    /**
     * クリア処理
     */
    override fun clear() {
        // clear empties the native contents but keeps the handle, unlike destroy, which frees the
        // native object and zeroes it.
        ndkClear(instance)
    }

    /**
     * 破棄
     */
    @Synchronized
    override fun destroy() {
        // @Synchronized serialises concurrent destroy calls on this object; the other methods take
        // no lock.
        ndkDestroy(instance)
        instance = 0
    }

}
