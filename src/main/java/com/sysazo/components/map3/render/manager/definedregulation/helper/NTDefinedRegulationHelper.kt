package com.sysazo.components.map3.render.manager.definedregulation.helper

import com.sysazo.components.map3.options.access.loader.INTDefinedRegulationLoader
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.calender.type.NTMapDetailDate
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationManagerListener
import com.sysazo.components.map3.render.manager.definedregulation.type.NTDefinedRegulationItem
import geo.LruCache

/**
 * Keeps the drawable items of the defined regulations by mesh in an LRU cache, as the traffic
 * regulation helper does. The loader gives no request for the items of a mesh
 * (INTDefinedRegulationLoader holds only clearCache), so the cache is filled by no request here.
 */
class NTDefinedRegulationHelper(
    private val mMapGLContext: NTMapGLContext,
    private val mListener: NTDefinedRegulationManagerListener,
    private val mLoader: INTDefinedRegulationLoader?
) {
    /**
     * An item pushed out of the cache is destroyed, so it must not be drawn after eviction.
     */
    private val mDrawDataCache = LruCache<String, NTDefinedRegulationItem>(DEFAULT_CACHE_SIZE) { entry ->
        entry.value.destroy()
    }

    /**
     * Grows the cache to 1.5 times the requested mesh count, truncated, so every visible mesh
     * fits.
     */
    @Synchronized
    fun update(requestId: Long, meshList: List<String>, detailDate: NTMapDetailDate?) {
        if (mLoader == null || detailDate == null) {
            return
        }
        mDrawDataCache.jumpUpCapacity((meshList.size * DEFAULT_CACHE_JUMP_UP_SCALE).toInt())
    }

    @Synchronized
    fun getCacheData(mesh: String): NTDefinedRegulationItem? = mDrawDataCache[mesh]

    /**
     * Destroys every cached item before emptying the cache, because clear() alone would leave
     * their resources alive.
     */
    @Synchronized
    fun clearCache() {
        for (item in mDrawDataCache.values) {
            item.destroy()
        }
        mDrawDataCache.clear()
    }

    private companion object {
        const val DEFAULT_CACHE_SIZE = 1
        const val DEFAULT_CACHE_JUMP_UP_SCALE = 1.5f
    }
}
