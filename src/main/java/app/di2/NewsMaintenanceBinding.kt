/*
 * Registers two bindings on a Kodein builder. The first supplies a news maintenance use case
 * through a Provider on each lookup. The second holds an app-open ad manager as a Singleton, built
 * from the Context captured at construction. Invoke it inside a Kodein builder block.
 */
package app.di2

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton

class NewsMaintenanceBinding(
    private val context: Context
): (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        val useCaseBinder = builder.Bind(TT(NewsMaintenanceUseCaseToken()), null, null)
        // The use case is bound through NewsMaintenanceUseCaseFactory under
        // NewsMaintenanceUseCaseBindingType.
        useCaseBinder.with(Provider(builder.contextType, TT(NewsMaintenanceUseCaseBindingType()), NewsMaintenanceUseCaseFactory.companion))
        val adManagerBinder = builder.Bind<Any>(TT(AppOpenAdManagerBindKey()), null, null)
        val adManagerProvider = AppOpenAdManagerProvider(context)
        // Singleton calls adManagerProvider once per scope and reuses its result afterwards. The
        // true argument makes that first creation synchronized.
        adManagerBinder.with(Singleton(builder.scope, builder.contextType, TT(AppOpenAdManagerBindingType()), null, true, adManagerProvider))
    }
}
