/*
 * Binding function that returns a fresh BillingLibraryRepository built from the held Activity on
 * every call; it never reads the Kodein argument.
 */
package app.di2

import android.app.Activity
import com.sysazo.local.trafficmap.infra.BillingLibraryRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class BillingClientModule2 constructor(val activity: Activity) : (NoArgSimpleBindingKodein<*>) -> BillingLibraryRepository {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): BillingLibraryRepository {
        return BillingLibraryRepository(activity)
    }

}
