/*
 * Kodein type token whose captured generic type argument is AppOpenAdManager.
 */
package app.di2

import ads.AppOpenAdManager
import org.kodein.di.TypeReference

internal class AppOpenAdManagerBindKey : TypeReference<AppOpenAdManager>() {
}
