package app.di2

import android.app.Activity
import app.billing.BillingClientType
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class BillingClientModule2 constructor(val activity: Activity) : (NoArgSimpleBindingKodein<*>) -> BillingClientType {
    /**
     * The provider is ignored. Every call builds a new client from the held activity.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): BillingClientType {
        return BillingClientType(activity)
    }

}
