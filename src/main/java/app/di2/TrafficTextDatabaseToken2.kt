package app.di2

import com.sysazo.local.trafficmap.infra.database.traffictext.TrafficTextDatabase

import app.di.core.TypeReference

/**
 * Only the TrafficTextDatabase type argument matters; TrafficRepositoryProvider resolves through
 * it.
 */
class TrafficTextDatabaseToken2() : TypeReference<TrafficTextDatabase?>()
