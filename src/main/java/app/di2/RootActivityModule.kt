/*
 * Kodein module function that binds StorageTypeToken to a provider built from the root activity's
 * context.
 */
package app.di2

import android.content.Context
import com.sysazo.local.trafficmap.activity.root.RootActivity
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider

class RootActivityModule constructor(activity: RootActivity) : (Kodein.Builder) -> Unit {
    /**
     * The activity is kept only as a Context for ContextStorageProvider.
     */
    private val context: Context = activity
    override fun invoke(module: Kodein.Builder) {
        // A Provider binding calls ContextStorageProvider on every retrieval rather than caching
        // one result.
        module.Bind<Any>(TT(StorageTypeToken()), null, null).with(Provider(module.contextType, TT(StorageTypeToken()), ContextStorageProvider(context)))
    }

}
