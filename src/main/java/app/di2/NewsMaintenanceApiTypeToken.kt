package app.di2

import com.sysazo.local.trafficmap.infra.net.api.NewsMaintenanceApi
import gs.i0_2

/**
 * Subclass of i0_2 fixed to NewsMaintenanceApi; it adds no members.
 */
class NewsMaintenanceApiTypeToken : i0_2<NewsMaintenanceApi>()
