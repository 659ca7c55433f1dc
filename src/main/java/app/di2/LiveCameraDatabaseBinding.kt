/*
 * Kodein binding function that builds the Room database LiveCameraDatabase.db from the given
 * context, with no migrations added.
 */
package app.di2

import android.content.Context
import com.sysazo.local.trafficmap.infra.database.livecamera.LiveCameraDatabase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class LiveCameraDatabaseBinding(private val context: Context) : Function1<NoArgSimpleBindingKodein<*>, LiveCameraDatabase> {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LiveCameraDatabase {
        val builder =androidx.room.Room.databaseBuilder(context, LiveCameraDatabase::class.java, "LiveCameraDatabase.db")
        // Room opens the file lazily on first access, not in build().
        return builder.build()
    }
}
