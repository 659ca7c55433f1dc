/*
 * Drives a native rainfall mesh renderer from the format-2 grid draw path. The base class's draw
 * prepares a camera copy and calls onDraw, which forwards the render context, camera handle, both
 * flags and a zoom value to native drawing. Renderables, 3D mode, datum, density, particles and
 * snow edges are set on the same native instance, with one lock serializing nearly all native
 * calls; destroy releases the base camera copy, then the native renderer.
 */
package com.sysazo.components.map3.render.ndk.gl.rainfallmesh

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.gl.gridformat2.NTNvGridFormat2Renderer
import com.sysazo.components.map3.render.ndk.gridformat2.NTNvGridFormat2Renderable
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import render.gl.RenderContext

class NTNvRainfallMeshRenderer : NTNvGridFormat2Renderer() {

    companion object {
        /**
         * Runs once when the class is initialized, so both native libraries are loaded before any
         * instance calls ndkCreate.
         */
        init {
            System.loadLibrary("NvShared")
            System.loadLibrary("NvRenderer")
        }
    }

    /**
     * Held by every method except getInstance and is3D.
     */
    private val lock = ReentrantLock()
    private var instance: Long = 0

    init {
        lock.withLock {
            instance = ndkCreate()
        }
    }

    /**
     * Returns the raw native handle, which is 0 after destroy.
     */
    fun getInstance(): Long {
        return instance
    }

    internal fun addGridFormat2Renderable(renderable: NTNvGridFormat2Renderable) {
        lock.withLock {
            ndkAddRenderable(instance, renderable.instance)
        }
    }

    fun clearGridFormat2Renderable() {
        lock.withLock {
            ndkClearRenderable(instance)
        }
    }

    fun is3D(): Boolean {
        return ndkIs3D(instance)
    }

    fun switch3D(is3D: Boolean) {
        lock.withLock {
            // Native switching runs only when the requested mode differs from the current one, and
            // both the check and the switch happen under the lock.
            if (is3D != is3D()) {
                ndkSwitch3D(instance, is3D)
            }
        }
    }

    override fun onDraw(graphicContext: RenderContext, camera: NTNvProjectionCamera,
                        useSumiden: Boolean, isSimple: Boolean): Boolean {
        lock.withLock {
            // The context's zoom value is what ndkDraw receives as elapsedTime.
            val elapsedTime = graphicContext.getZoom()
            return ndkDraw(instance, graphicContext.getNative().instance, camera.native, useSumiden, isSimple, elapsedTime)
        }
    }

    override fun destroy() {
        lock.withLock {
            super.destroy()
            ndkDestroy(instance)
            instance = 0
        }
    }

    fun setBaseDatum(baseDatum: NTDatum) {
        lock.withLock {
            // The datum is mapped to its native type code and sent through the base class's
            // ndkSetBaseDatum.
            ndkSetBaseDatum(instance, NTNvDatumUtil.getNvDatumType(baseDatum))
        }
    }

    fun setDensity(density: Float) {
        lock.withLock {
            ndkSetDensity(instance, density)
        }
    }

    fun setDropParticle(useParticle: Boolean) {
        lock.withLock {
            ndkSetDropParticle(instance, useParticle)
        }
    }

    fun setSnowEdge(snow: Boolean) {
        lock.withLock {
            ndkSetSnowEdge(instance, snow)
        }
    }

    private external fun ndkCreate(): Long
    private external fun ndkDestroy(inst: Long): Boolean
    private external fun ndkAddRenderable(inst: Long, renderable: Long): Boolean
    private external fun ndkClearRenderable(inst: Long): Boolean
    private external fun ndkIs3D(inst: Long): Boolean
    private external fun ndkSwitch3D(inst: Long, is3D: Boolean): Boolean
    private external fun ndkDraw(inst: Long, graphicContext: Long, camera: Long, useSumiden: Boolean,
                                 isSimple: Boolean, elapsedTime: Float): Boolean

    private external fun ndkSetDensity(inst: Long, density: Float): Boolean
    private external fun ndkSetDropParticle(inst: Long, useParticle: Boolean): Boolean
    private external fun ndkSetSnowEdge(inst: Long, snow: Boolean): Boolean
}
