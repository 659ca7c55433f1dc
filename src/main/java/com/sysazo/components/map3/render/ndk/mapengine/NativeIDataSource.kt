/*
 * A registry of renderables and collidables kept under string names. Each kind has separate add,
 * has, remove and count methods, plus clear and destroy.
 */
package com.sysazo.components.map3.render.ndk.mapengine

interface NativeIDataSource {
    fun getInstance(): Long
    fun getRenderableCount(): Int
    fun getCollidableCount(): Int
    fun addRenderable(name: String, renderable: NativeIRenderable)
    fun hasRenderable(name: String): Boolean
    fun removeRenderable(name: String)
    fun addCollidable(name: String, collidable: NativeICollidable)
    fun hasCollidable(name: String): Boolean
    fun removeCollidable(name: String)
    fun clear()
    fun destroy()
}
