/*
 * Kodein module body that binds BillingClientKey, with no tag, to a singleton.
 * BillingClientFactory creates that singleton from the held Context, and its created type is the
 * BillingClient.Builder that BillingClientToken captures.
 */
package app.di2

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Singleton

class BillingClientModule(private val context: Context) : Function1<Kodein.Builder, Unit> {
    override fun invoke(builder: Kodein.Builder) {
        builder.Bind<Any>(TT(BillingClientKey()), null, null)
            .with(
                Singleton(
                    builder.scope,
                    builder.contextType,
                    TT(BillingClientToken()),
                    null,
                    true,
                    BillingClientFactory(context)
                )
            )
    }
}
