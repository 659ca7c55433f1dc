/*
 * Holds a native GLES3 index buffer and exposes it through IndexBufferHolder; count and type are
 * taken but not kept.
 */
package render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3IndexBuffer
import com.sysazo.components.map3.render.ndk.mapengine.NativeIIndexBuffer

class IndexBuffer(val buffer: NativeGL3IndexBuffer, count: Int, type: Int) : IndexBufferHolder {

    override fun getNative(): NativeIIndexBuffer = buffer

    companion object

}
