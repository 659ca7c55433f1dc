/*
 * Kodein binding function that opens the Room database HighwayFareSearchDatabase.db with the given
 * context. It registers five schema migrations built with consecutive version pairs, from (1,2)
 * through (5,6).
 */
package app.di2

import android.content.Context
import com.sysazo.local.trafficmap.infra.database.ichistory.HighwayFareSearchDatabase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class HighwayFareSearchDatabaseBinding(private val context: Context) : Function1<NoArgSimpleBindingKodein<*>, HighwayFareSearchDatabase> {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): HighwayFareSearchDatabase {
        // Schema migrations from version 1 up to version 6
        val fareSearchSpotMigration = FareSearchSpotMigration(1, 2)
        val fareSearchRouteSpotMigration = FareSearchRouteSpotMigration(2, 3)
        val fareSearchSchemaMigration = FareSearchSchemaMigration(3, 4)
        val sapaJctColumnMigration = SapaJctColumnMigration(4, 5)
        val icHistoryDirectionsMigration = IcHistoryDirectionsMigration(5, 6)
        val builder =androidx.room.Room.databaseBuilder(context, HighwayFareSearchDatabase::class.java, "HighwayFareSearchDatabase.db")
        // The chain must stay unbroken, because Room walks it step by step from the file's stored
        // version, and a missing step leaves no upgrade path.
        builder.addMigrations(fareSearchSpotMigration, fareSearchRouteSpotMigration, fareSearchSchemaMigration, sapaJctColumnMigration,icHistoryDirectionsMigration)
        // build() only configures the database, because Room opens the file on first access.
        return builder.build()
    }
}
