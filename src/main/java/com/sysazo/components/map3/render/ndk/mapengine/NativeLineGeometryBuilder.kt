/*
 * Collects line locations in a native builder handle and turns them into a NativeLineGeometry.
 * builder() constructs the object, and its init creates the handle. addLocations and clear forward
 * to the handle and return this. build() destroys the handle, so the builder is finished after one
 * build.
 */
package com.sysazo.components.map3.render.ndk.mapengine

class NativeLineGeometryBuilder private constructor() {
    private var instance: Long

    companion object {
        fun builder(): NativeLineGeometryBuilder {
            return NativeLineGeometryBuilder()
        }
    }

    init {
        instance = ndkCreate()
    }

    fun getInstance(): Long {
        return instance
    }

    /**
     * isDeg defaults to true, and the list is copied into a DoubleArray in its own order.
     */
    fun addLocations(locations: List<Double>, isDeg: Boolean = true): NativeLineGeometryBuilder {
        ndkAddLocations(instance, locations.toDoubleArray(), isDeg)
        return this
    }

    fun clear(): NativeLineGeometryBuilder {
        ndkClear(instance)
        return this
    }

    fun build(): NativeLineGeometry? {
        val newInstance = ndkBuild(instance)
        ndkDestroy(instance)
        // A zero from ndkBuild means no geometry was made, and the builder handle is already
        // destroyed by this point.
        if (newInstance == 0L) return null
        return NativeLineGeometry(newInstance)
    }

    private external fun ndkCreate(): Long

    private external fun ndkDestroy(instance: Long): Boolean

    private external fun ndkAddLocations(instance: Long, array: DoubleArray, isDeg: Boolean): Long

    private external fun ndkBuild(instance: Long): Long

    private external fun ndkClear(instance: Long): Long
}
