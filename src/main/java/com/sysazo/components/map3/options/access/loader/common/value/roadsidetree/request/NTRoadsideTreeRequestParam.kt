/*
 * Request key for roadside-tree data: equality and hash depend on meshName alone, so two params
 * with the same mesh are interchangeable.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

class NTRoadsideTreeRequestParam(val meshName: String) : NTBaseRequestParams() {

    override fun equals(other: Any?): Boolean {
        if (other != null && other is NTRoadsideTreeRequestParam) {
            // Because other is smart-cast here, this call resolves to the private overload below
            // rather than recursing.
            return equals(other)
        }
        return false
    }

    private fun equals(other: NTRoadsideTreeRequestParam): Boolean {
        return meshName == other.meshName
    }

    override fun hashCode(): Int {
        return meshName.hashCode()
    }

}
