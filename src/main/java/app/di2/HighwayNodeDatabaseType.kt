/*
 * Kodein type token capturing HighwayNodeDatabase for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.database.higwaynode.HighwayNodeDatabase
import org.kodein.di.TypeReference

class HighwayNodeDatabaseType : TypeReference<HighwayNodeDatabase>()
