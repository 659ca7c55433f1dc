package app.di2

import ads.AppOpenAdManager
import gs.TypeReference

/**
 * Carries AppOpenAdManager; NewsMaintenanceBinding uses it for the ad manager provider binding.
 */
class PrefsTokenA: TypeReference<AppOpenAdManager>()
