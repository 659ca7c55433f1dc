/*
 * Container creator that returns a new BillingClient.Builder for the captured context, typed as
 * Any; BillingClientKey captures the same Builder type.
 */
package app.di2

import android.content.Context
import com.android.billingclient.api.BillingClient
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class BillingClientFactory(
    private val context: Context
) : (NoArgSimpleBindingKodein<*>) -> Any {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): Any {
        return BillingClient.newBuilder(context)
    }
}
