/*
 * Kodein type token capturing TrafficTextDatabase for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.database.traffictext.TrafficTextDatabase
import org.kodein.di.TypeReference

class TrafficTextDatabaseType : TypeReference<TrafficTextDatabase>()
