package com.sysazo.local.trafficmap.infra.database.livecamera

import android.app.Application
import androidx.room.Room
import com.sysazo.local.trafficmap.infra.database.livecamera.entity.LiveCameraBookmarkEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Camera bookmarks in the app's own database file, opened as its Room module opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveCameraDatabaseTest {
    private fun open(): LiveCameraDatabase =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), LiveCameraDatabase::class.java, "LiveCameraDatabase.db").build()

    @Test
    fun aBookmarkOutlivesReopeningAndIsRemoved() = runBlocking {
        open().apply { liveCameraBookmark().insert(LiveCameraBookmarkEntity("jartic_1001")) }.close()

        val db = open()
        val dao = db.liveCameraBookmark()
        assertEquals(listOf("jartic_1001"), dao.selectAllBookmark().map { it.liveCameraId })
        dao.deleteBookmark("jartic_1001")
        assertNull(dao.selectBookmark("jartic_1001"))
        db.close()
    }
}
