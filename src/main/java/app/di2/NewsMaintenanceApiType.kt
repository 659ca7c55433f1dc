package app.di2

import com.sysazo.local.trafficmap.infra.net.api.NewsMaintenanceApi
import gs.i0_2

/**
 * Subclassing fixes the type argument to NewsMaintenanceApi, so it survives erasure.
 */
class NewsMaintenanceApiType : i0_2<NewsMaintenanceApi>()
