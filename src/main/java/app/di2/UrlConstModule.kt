/*
 * Holds the Kodein module named UrlConstModule, whose body is UrlConstModuleBindings.
 */
package app.di2

import org.kodein.di.Kodein

object UrlConstModule {
    val urlConstModule: Kodein.Module = Kodein.Module("UrlConstModule", init = UrlConstModuleBindings.instance)
}
