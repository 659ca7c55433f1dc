/*
 * Exposes one fixed RootActivity as the ContextProvider context, returning that same instance on
 * every read.
 */
package app.data

import com.sysazo.local.trafficmap.activity.root.RootActivity

class RootActivityContext(private val rootActivity: RootActivity) : ContextProvider {
    override val context: RootActivity
        get() = rootActivity
}
