/*
 * Builds a native line collidable through a chain of calls on one native builder handle. The
 * constructor is private, so instances come only from builder(), whose init creates that handle.
 * clear, setLocations and setPriority forward to the handle and return this for chaining. build()
 * turns the handle into a NativeLineCollidable and then destroys the builder handle, so the
 * builder is finished after one build.
 */
package com.sysazo.components.map3.render.ndk.mapengine

class NativeLineCollidableBuilder private constructor() {
    private var instance: Long

    companion object {
        fun builder(): NativeLineCollidableBuilder {
            return NativeLineCollidableBuilder()
        }
    }

    init {
        instance = ndkCreate()
    }

    fun getInstance(): Long {
        return instance
    }

    fun clear(): NativeLineCollidableBuilder {
        ndkClear(instance)
        return this
    }

    fun setLocations(locations: List<Double>, isDeg: Boolean): NativeLineCollidableBuilder {
        // The list is copied into a DoubleArray in list order, and isDeg is passed along with it.
        ndkSetLocations(instance, locations.toDoubleArray(), isDeg)
        return this
    }

    fun setPriority(priority: Long): NativeLineCollidableBuilder {
        ndkSetPriority(instance, priority)
        return this
    }

    fun build(): NativeLineCollidable {
        // The handle from ndkBuild is wrapped without a zero check.
        val newInstance = ndkBuild(instance)
        ndkDestroy(instance)
        return NativeLineCollidable(newInstance)
    }

    private external fun ndkCreate(): Long

    private external fun ndkDestroy(instance: Long): Boolean

    private external fun ndkBuild(instance: Long): Long

    private external fun ndkClear(instance: Long): Long

    private external fun ndkSetLocations(instance: Long, array: DoubleArray, isDeg: Boolean): Boolean

    private external fun ndkSetPriority(instance: Long, priority: Long): Boolean
}
