package app.di2

import android.app.Activity
import com.sysazo.local.trafficmap.infra.BillingLibraryRepository
import js.o_2

class BillingLibraryModule constructor(val activity: Activity) : (o_2) -> BillingLibraryRepository {
    /**
     * The provider is ignored. Every call builds a new repository from the held activity.
     */
    override fun invoke(provider: o_2): BillingLibraryRepository {
        return BillingLibraryRepository(activity)
    }

}
