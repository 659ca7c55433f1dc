package app.di2

import android.content.Context
import androidx.room.Room
import com.sysazo.local.trafficmap.infra.database.traffictext.TrafficTextDatabase
import js.o_2

/**
 * The Context is held for as long as this provider lives.
 */
class TrafficTextDatabaseProvider(private val context: Context) : (o_2<*>) -> TrafficTextDatabase {
    /**
     * Each call builds a new database object. The file name persists on the device, so renaming it
     * opens an empty database and leaves the old file in place.
     */
    override fun invoke(receiver: o_2<*>): TrafficTextDatabase =
        Room.databaseBuilder(context, TrafficTextDatabase::class.java, "TrafficTextDatabase.db").build()
}
