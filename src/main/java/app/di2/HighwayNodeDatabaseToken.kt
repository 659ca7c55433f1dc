/*
 * Kodein type token carrying HighwayNodeDatabase through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.database.higwaynode.HighwayNodeDatabase

import org.kodein.di.TypeReference

class HighwayNodeDatabaseToken() : TypeReference<HighwayNodeDatabase>()
