/*
 * Registers a singleton for the BillingClientTypeRef token, built by BillingLibraryModule from a
 * RootActivity.
 */
package app.di2

import android.app.Activity
import com.sysazo.local.trafficmap.activity.root.RootActivity
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Singleton

internal class BillingLibraryBinding(activity: RootActivity) : (Kodein.Builder) -> Unit {
    private val activity: Activity = activity

    override fun invoke(receiver: Kodein.Builder) {
        // This binds the same token as BillingClientBinding, so applying both to one builder makes
        // a duplicate binding.
        receiver.Bind(TT(BillingClientTypeRef()), null, null).with(
            Singleton(receiver.scope,
                receiver.contextType, TT(BillingClientTypeRef()), null, true,
                BillingLibraryModule(activity)
            ))
    }
}
