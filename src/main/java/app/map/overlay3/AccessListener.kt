/*
 * Forwards the map engine's access success and failure callbacks, per request type, to the
 * controller's current listener, and does nothing when none is set.
 */
package app.map.overlay3

import com.sysazo.components.map3.options.access.NTOnAccessRequestListener
import com.sysazo.components.map3.options.access.NTOnAccessRequestListener.NTMapRequestType

/**
 * アクセスの状態検知
 */
class AccessListener(val controller: MapController): NTOnAccessRequestListener {

    override fun onAccessFailure(type: NTMapRequestType) = controller.listener?.onAccessFailure(type) ?: Unit
    override fun onAccessSuccess(type: NTMapRequestType) = controller.listener?.onAccessSuccess(type) ?: Unit

}
