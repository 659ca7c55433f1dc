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
     * Opens a binder (no tag) for the type captured by BaseUrlArgumentToken; this is the module's only
     * step. No binding is given to it, so the container gets no entry from this module.
     */
    override fun invoke(builder: Kodein.Builder) {
        builder.Bind(
            TT(BaseUrlArgumentToken()), null, null
        )
    }
}
