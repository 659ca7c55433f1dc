/*
 * Supplies the base class with a model decoded from the bytes of a resource source, using the
 * source's own key and name as the location to load.
 */
package callout

import android.content.Context
import com.sysazo.components.map3.render.ndk.gl.landmark.NTNvGlb
import app.color.CherryBlossomGlbState

/**
 * ＧＬＢをリソースから読み込むレイヤー
 *
 * @property source リソースソース
 */
open class GlbSourceLayer(context: Context, private val source: ResourceSource, enabled: Boolean = true) : CherryBlossomGlbState(context, enabled) {

    final override fun createGlb(): NTNvGlb? {
        // Returns null, and creates no model, when the source cannot load the bytes.
        return source.loadBytes(source.key, source.name)?.let { data ->
            NTNvGlb(data)
        }
    }
}
