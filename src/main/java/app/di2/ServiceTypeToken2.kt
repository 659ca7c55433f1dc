package app.di2

import ads.AppOpenAdManager
import gs.i0_2

/**
 * Captures AppOpenAdManager. The class name does not reflect this type.
 */
internal class ServiceTypeToken2 : i0_2<AppOpenAdManager>() {
}
