package app.di2

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider

/**
 * The context is passed to both providers as given.
 */
internal class BillingSetupBinding(private val context: Context) : (Kodein.Builder) -> Unit {
    override fun invoke(receiver: Kodein.Builder) {
        // The first binding registers ContextServiceProvider2 under this token.
        receiver.Bind<Any>(TT(ServiceTypeD()), null, null).with(
            Provider(
                receiver.contextType,
                TT(ServiceTypeD()),
                ContextServiceProvider2(context)))
        // The second binding uses the ServiceTypeC token, whose argument is
        // DefaultsHolder.
        receiver.Bind<Any>(TT(ServiceTypeC()), null, null).with(
            Provider(
                receiver.contextType,
                TT(ServiceTypeC()),
                ContextLocalStoreProvider(context)))
    }
}
