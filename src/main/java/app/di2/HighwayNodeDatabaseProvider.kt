/*
 * Supplies a Room HighwayNodeDatabase stored in the file HighwayNodeDatabase.db and built from the
 * application context captured at construction.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import com.sysazo.local.trafficmap.infra.database.higwaynode.HighwayNodeDatabase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class HighwayNodeDatabaseProvider(
    private val applicationContext: Context
) : (NoArgSimpleBindingKodein<*>) -> HighwayNodeDatabase {
    /**
     * Each call runs build() again and returns a distinct database object for the same file name.
     */
    override fun invoke(builder: NoArgSimpleBindingKodein<*>): HighwayNodeDatabase {
        return Room
            .databaseBuilder(
                applicationContext,
                HighwayNodeDatabase::class.java,
                "HighwayNodeDatabase.db"
            )
            .build()
    }
}
