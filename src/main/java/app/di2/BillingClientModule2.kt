package app.di2

import android.app.Activity
import app.billing.BillingClientType
import js.o_2

class BillingClientModule2 constructor(val activity: Activity) : (o_2) -> BillingClientType {
    /**
     * The provider is ignored. Every call builds a new client from the held activity.
     */
    override fun invoke(provider: o_2): BillingClientType {
        return BillingClientType(activity)
    }

}
