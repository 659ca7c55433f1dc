/*
 * Kodein type token carrying TrafficTextDatabase through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.database.traffictext.TrafficTextDatabase

import org.kodein.di.TypeReference

class TrafficTextDatabaseToken2() : TypeReference<TrafficTextDatabase>()
