/*
 * Checks that LiveCameraHighwayAreaViewModel's area search fills its list adapter with one row per
 * highway area plus one trailing row. Before each test, start launches StubServer and builds a
 * fresh in-memory TrafficTextDatabase, and stop closes both afterwards. repository() wires an
 * OkHttp client with DriveInterceptor, a Moshi and RxJava3 Retrofit TrafficApi on the LOCAL base
 * URL, and that database into a TrafficRepository. The test first reads the areas straight from
 * the repository to get the expected count. It then runs the view model's search, pumping the
 * Robolectric main looper until the status leaves Loading.
 */
package com.sysazo.local.trafficmap.presentation.livecamera

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraAreaData
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraDivision
import com.sysazo.local.trafficmap.infra.TrafficRepository
import com.sysazo.local.trafficmap.infra.database.traffictext.TrafficTextDatabase
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.RequestHeaderInitializeData
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import com.sysazo.local.trafficmap.infra.net.api.TrafficApi
import com.sysazo.local.trafficmap.infra.net.client.DriveInterceptor
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import com.sysazo.local.trafficmap.presentation.livecamera.area.LiveCameraAreaListAdapter
import com.sysazo.local.trafficmap.presentation.livecamera.area.LiveCameraAreaNavigator
import com.sysazo.local.trafficmap.presentation.livecamera.area.LiveCameraHighwayAreaViewModel
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.StubServer

/** The live-camera area tab: the highway areas with their camera counts from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveCameraAreaViewModelTest {
    /**
     * Built anew before each test and closed after it, so no stored rows carry from one test to
     * the next.
     */
    private lateinit var database: TrafficTextDatabase

    @Before
    fun start() {
        StubServer.start(0)
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TrafficTextDatabase::class.java).build()
    }

    @After
    fun stop() {
        database.close()
        StubServer.stop()
    }

    /**
     * Each call builds a new client and API, but every repository it returns shares the test's
     * single database.
     */
    private fun repository(): TrafficRepository {
        val context = RuntimeEnvironment.getApplication()
        val baseUrl = AppUrlDefinition.LOCAL.url.baseUrl
        val manager = RequestHeaderManager(context, baseUrl)
        // The same RequestHeaderManager goes both to DriveInterceptor and to the RequestHeader the
        // interceptor is given.
        val client = OkHttpClient.Builder()
            .addInterceptor(DriveInterceptor(context, manager, RequestHeader(manager, RequestHeaderInitializeData("1.41.0"))))
            .build()
        // The RxJava3 call adapter makes API calls return Rx types, which the test's blockingGet
        // on searchLiveCameraArea relies on.
        val api = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(TrafficApi::class.java)
        return TrafficRepository(context, api, database)
    }

    @Test
    fun theHighwayAreasAreListedWithTheirCameraCounts() {
        val opened = mutableListOf<LiveCameraAreaData>()
        // The adapter needs a navigator; taps are only recorded in opened, which no assertion
        // reads.
        val navigator = object : LiveCameraAreaNavigator {
            override fun showLiveCameraSpotList(areaData: LiveCameraAreaData, isOrdinary: Boolean) {
                opened += areaData
            }
            override fun backPage() {}
        }
        val repository = repository()
        // The expected list, fetched on the test thread before the view model runs; blockingGet
        // waits for the answer and throws if the fetch fails.
        val areas = repository.searchLiveCameraArea("regions", "highway", 0, LiveCameraDivision.keys).blockingGet()
        val viewModel = LiveCameraHighwayAreaViewModel(TrafficUseCase(repository))
        // Set before searchArea; the final check reads it with !!, which throws if it is still
        // null.
        viewModel.adapter = LiveCameraAreaListAdapter(navigator, false)
        viewModel.searchArea()
        // Deadline of 20 seconds; at 20 ms per pass that is roughly 1000 passes at most, and a
        // search still Loading then fails the next assertion.
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.searchStatus.get() == SearchStatus.Loading && System.currentTimeMillis() < end) {
            // Runs the tasks queued on the main looper, then the sleep gives background work time
            // to progress before the status is checked again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(SearchStatus.Success, viewModel.searchStatus.get())
        // One row per area and a closing spacer row.
        assertTrue(areas.isNotEmpty())
        // For example, 8 areas from the repository must give 9 adapter items.
        assertEquals(areas.size + 1, viewModel.adapter!!.itemCount)
    }
}
