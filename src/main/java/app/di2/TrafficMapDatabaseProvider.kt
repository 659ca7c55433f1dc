/*
 * Builds the Room TrafficMapDatabase stored in TrafficMapDatabase.db. It registers four
 * single-step migrations that chain from version 1 to version 5.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import com.sysazo.local.trafficmap.infra.database.trafficMap.TrafficMapDatabase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class TrafficMapDatabaseProvider(private val context: Context) : (NoArgSimpleBindingKodein<Any?>) -> TrafficMapDatabase {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): TrafficMapDatabase {
        // Each migration covers one step, so Room reaches the target by applying them in sequence.
        // For example, a version-3 file runs 3→4 and then 4→5.
        val migration1To2 = TrafficMapMigration(1, 2)
        val migration2To3 = HighwayGatewayMigration(2, 3)
        val migration3To4 = HighwayGatewayColumnsMigration(3, 4)
        val migration4To5 = ClearTablesMigration(4, 5)
        // No destructive fallback is configured, so an upgrade path missing from this list makes
        // Room throw instead of recreating the database.
        return Room.databaseBuilder(context, TrafficMapDatabase::class.java, "TrafficMapDatabase.db")
            .addMigrations(migration1To2, migration2To3, migration3To4, migration4To5)
            .build()
    }
}
