package app.di2

import org.kodein.di.Kodein
import org.kodein.di.TT

class UrlConstModuleBindings private constructor() :
    Function1<Kodein.Builder, Unit> {
    companion object {
        val instance =
            UrlConstModuleBindings()
    }

    /**
     * Registers the type captured by StringKeyOne with the binder; this is the module's only step.
     */
    override fun invoke(builder: Kodein.Builder) {
        val binder = builder
            .d(null)
        binder.type(
            TT(StringKeyOne())
        )
    }
}
