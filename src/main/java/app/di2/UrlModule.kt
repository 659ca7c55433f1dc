/*
 * Holds the Kodein module named UrlModule, whose bindings come from UrlModuleBindings.
 */
package app.di2

import org.kodein.di.Kodein

object UrlModule {
    val urlModule = Kodein.Module("UrlModule", init = UrlModuleBindings)
}
