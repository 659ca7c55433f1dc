/*
 * Checks TrafficLiveCameraRepository, which keeps bookmarked camera ids in a Room database and
 * fetches their data from StubServer. Each repository() call opens a new Room instance on the same
 * named database file, so a second instance sees rows the first one stored. One test adds a
 * bookmark, reads it back through a fresh instance and removes it. The other fills 30 bookmarks
 * and expects both the single-insert and list-insert paths to refuse one more.
 */
package com.sysazo.local.trafficmap.infra

import android.app.Application
import androidx.room.Room
import app.model.PanelPreferences
import com.squareup.moshi.Moshi
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraSpotData
import com.sysazo.local.trafficmap.infra.database.livecamera.LiveCameraDatabase
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.RequestHeaderInitializeData
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import com.sysazo.local.trafficmap.infra.net.api.TrafficLiveCameraApi
import com.sysazo.local.trafficmap.infra.net.client.DriveInterceptor
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.response.NothingError
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.StubServer

/** Camera bookmarks: kept in the app's database file, fetched from the stand-in backend, removed again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrafficLiveCameraRepositoryTest {
    @Before
    fun startServer() {
        StubServer.start(0)
    }

    @After
    fun stopServer() = StubServer.stop()

    /** The API client as the app's net module builds it, and the database file its Room module opens. */
    private fun repository(): TrafficLiveCameraRepository {
        val context = RuntimeEnvironment.getApplication()
        val baseUrl = AppUrlDefinition.LOCAL.url.baseUrl
        val manager = RequestHeaderManager(context, baseUrl)
        val client = OkHttpClient.Builder()
            .addInterceptor(DriveInterceptor(context, manager, RequestHeader(manager, RequestHeaderInitializeData("1.41.0"))))
            .build()
        val api = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(TrafficLiveCameraApi::class.java)
        // The file name is fixed, not in-memory, so every repository built in one test reads and
        // writes the same rows.
        val database = Room.databaseBuilder(context, LiveCameraDatabase::class.java, "LiveCameraDatabase.db").build()
        return TrafficLiveCameraRepository(api, database, PanelPreferences(context))
    }

    @Test
    fun aBookmarkedCameraComesBackFromTheServerAfterARestartUntilRemoved() = runBlocking {
        // The first instance is only used to store the bookmark; it is dropped right after.
        assertTrue(repository().insertBookmark("jartic_cam001") is CallResult.Success)

        // This new instance has its own API client and database object on the same file, as after
        // a restart.
        val restarted = repository()
        val spots = (restarted.fetchBookmarkedLiveCamera() as CallResult.Success<List<LiveCameraSpotData>>).value
        // Exactly one id must come back, the one stored through the first instance.
        assertEquals(listOf("jartic_cam001"), spots.map { it.id })
        assertTrue(spots[0].isImageData())

        assertTrue(restarted.deleteBookmark("jartic_cam001") is CallResult.Success)
        val none = restarted.fetchBookmarkedLiveCamera()
        // With no bookmarks left, the fetch reports CallResult.Error carrying NothingError rather
        // than a successful empty list.
        assertTrue(none is CallResult.Error && none.error is NothingError)
    }

    @Test
    fun theThirtyFirstBookmarkIsRefusedAndNotStored() = runBlocking {
        val repository = repository()
        // insertBookmarkList returns a Kotlin Result; these 30 ids bring the count to 30.
        assertTrue(repository.insertBookmarkList((1..30).map { "jartic_old$it" }).isSuccess)
        val refused = repository.insertBookmark("jartic_cam001")
        // The single-insert path reports the count limit as CallResult.Error wrapping
        // LiveCameraBookmarkCountException.
        assertTrue(refused is CallResult.Error && refused.error is LiveCameraBookmarkCountException)
        // Still 30 rows after the refusal, so the refused id was not written.
        assertEquals(30, repository.selectAllBookmark().getOrThrow().size)
        // The list-insert path refuses the same id with the same exception, as a failed Result
        // rather than a CallResult.
        assertTrue(repository.insertBookmarkList(listOf("jartic_cam001")).exceptionOrNull() is LiveCameraBookmarkCountException)
    }
}
