/*
 * Kodein provider that builds a Room TrafficTextDatabase on the stored context, backed by the file
 * TrafficTextDatabase.db. Each call runs the builder again, and the receiver is unused.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import com.sysazo.local.trafficmap.infra.database.traffictext.TrafficTextDatabase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class TrafficTextDatabaseProvider(private val context: Context) : (NoArgSimpleBindingKodein<*>) -> TrafficTextDatabase {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): TrafficTextDatabase =
        Room.databaseBuilder(context, TrafficTextDatabase::class.java, "TrafficTextDatabase.db").build()
}
