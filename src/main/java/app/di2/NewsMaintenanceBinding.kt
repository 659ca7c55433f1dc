package app.di2

import android.content.Context
import gs.n0_2
import js.a0_2
import js.r_2
import org.kodein.di.Kodein

/**
 * The context is captured at construction and handed to the ad manager provider.
 */
class NewsMaintenanceBinding(
    private val context: Context
): (Kodein.b_2) -> Unit {
    override fun invoke(builder: Kodein.b_2) {
        val useCaseBinder = builder.e(n0_2.a(NewsMaintenanceUseCaseToken().superType))
        // The use case is bound through NewsMaintenanceUseCaseFactory under
        // NewsMaintenanceUseCaseToken2.
        useCaseBinder.a(r_2(builder.a(), n0_2.a(NewsMaintenanceUseCaseToken2().superType), NewsMaintenanceUseCaseFactory))
        val adManagerBinder = builder.e(n0_2.a(ServiceTypeToken2().superType))
        // Each invoke builds a fresh provider that holds this binding's context.
        val adManagerProvider = AppOpenAdManagerProvider(context)
        adManagerBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(PrefsTokenA().superType), null, true, adManagerProvider))
    }
}
