/*
 * A Kodein type token for HighwayNodeDatabase, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.database.higwaynode.HighwayNodeDatabase
import org.kodein.di.TypeReference

class HighwayNodeDatabaseTypeRef : TypeReference<HighwayNodeDatabase>()
