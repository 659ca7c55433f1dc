/*
 * The contract shared by native materials: set the matrices, mesh and stencil flag, then call
 * draw.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.map.math.Matrix2

interface NativeIMaterialInstance {
    fun getInstance(): Long
    fun dispose()
    fun draw()
    fun setMatrix(model: Matrix2, view: Matrix2, projection: Matrix2)
    fun setMesh(mesh: NativeIMesh)
    fun setStencilTestEnable(enable: Boolean)
}
