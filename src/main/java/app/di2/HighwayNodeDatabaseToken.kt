package app.di2

import com.sysazo.local.trafficmap.infra.database.higwaynode.HighwayNodeDatabase

import app.di.core.TypeReference

/**
 * Only the HighwayNodeDatabase type argument matters; lookups read it through superType.
 */
class HighwayNodeDatabaseToken() : TypeReference<HighwayNodeDatabase?>()
