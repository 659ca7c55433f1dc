/*
 * Captures AppOpenAdManager as the created type for NewsMaintenanceBinding's ad manager Singleton.
 */
package app.di2

import ads.AppOpenAdManager
import org.kodein.di.TypeReference

class AppOpenAdManagerBindingType: TypeReference<AppOpenAdManager>()
