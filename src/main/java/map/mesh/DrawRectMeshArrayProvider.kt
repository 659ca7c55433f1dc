/*
 * A function object, shared through instance, that returns the string array computed by the
 * camera's calcDrawRectMeshArray.
 */
package map.mesh

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

class DrawRectMeshArrayProvider : (NTNvProjectionCamera) -> Array<String> {
    override fun invoke(camera: NTNvProjectionCamera): Array<String> {
        return camera.calcDrawRectMeshArray()
    }

    companion object {
        val instance = DrawRectMeshArrayProvider()
    }
}
