package app.di2

import com.sysazo.local.trafficmap.infra.TrafficMapRepository

/**
 * MainBindings passes this key's superType when binding TrafficMapRepositoryProvider.
 */
class TrafficMapRepositoryKey : org.kodein.di.TypeReference<TrafficMapRepository>()
