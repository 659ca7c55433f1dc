package app.di2

import android.app.Activity
import com.sysazo.local.trafficmap.activity.root.RootActivity
import gs.n0_2
import js.a0_2
import org.kodein.di.Kodein

internal class BillingLibraryBinding(activity: RootActivity) : (Kodein.b_2) -> Unit {
    /**
     * The RootActivity is kept only as an Activity, which is all the module receives.
     */
    private val activity: Activity = activity

    override fun invoke(receiver: Kodein.b_2) {
        // Each invoke builds a new BillingLibraryModule from the stored activity.
        receiver.e(n0_2.a(BillingLibraryRepositoryTypeRef().superType)).a(
            a0_2(receiver.b(),
                receiver.a(), n0_2.a(BillingRepositoryTypeRefAlt().superType), null, true,
                BillingLibraryModule(activity)
            ))
    }
}
