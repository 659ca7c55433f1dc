/*
 * Implements NativeIDataSource with no native object behind it. Its handle stays zero, additions
 * and removals are ignored, lookups report false and counts report zero. Callers can hold a data
 * source without creating any native object.
 */
package com.sysazo.components.map3.render.ndk.mapengine

/**
 * 空データソースクラス
 */
class NativeEmptyDataSource : NativeIDataSource {

    /**
     * Nothing here ever sets this to anything but zero, so getInstance returns 0 throughout, the
     * same value a destroyed NativeDataSource reports.
     */
    private var instance: Long = 0

    override fun getInstance() = instance

    override fun addRenderable(name: String, renderable: NativeIRenderable) {
        // Nop.
    }

    override fun hasRenderable(name: String): Boolean {
        // Nop.
        return false
    }

    override fun getRenderableCount(): Int {
        // Nop.
        return 0
    }

    override fun removeRenderable(name: String) {
        // Nop.
    }

    override fun addCollidable(name: String, collidable: NativeICollidable) {
        // Nop.
    }

    override fun hasCollidable(name: String): Boolean {
        // Nop.
        return false
    }

    override fun getCollidableCount(): Int {
        // Nop.
        return 0
    }

    override fun removeCollidable(name: String) {
        // Nop.
    }
    override fun clear() {
        // Nop.
    }

    @Synchronized
    override fun destroy() {
        instance = 0
    }
}
