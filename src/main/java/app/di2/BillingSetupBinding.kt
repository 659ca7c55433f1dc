package app.di2

import android.content.Context
import gs.n0_2
import js.r_2
import org.kodein.di.Kodein

/**
 * The context may be null and is passed to both providers as given.
 */
internal class BillingSetupBinding(private val context: Context?) : (Kodein.b_2) -> Unit {
    override fun invoke(receiver: Kodein.b_2) {
        // The first binding registers ContextServiceProvider2 under this token.
        receiver.e(n0_2.a(ContextServiceLookupToken().superType)).a(
            r_2(
                receiver.a(),
                n0_2.a(ServiceTypeD().superType),
                ContextServiceProvider2(context)))
        // The second binding uses the PurchaseStateTypeRef token, whose argument is
        // DefaultsHolder.
        receiver.e(n0_2.a(ServiceTypeC().superType)).a(
            r_2(
                receiver.a(),
                n0_2.a(PurchaseStateTypeRef().superType),
                ContextLocalStoreProvider(context)))
    }
}
