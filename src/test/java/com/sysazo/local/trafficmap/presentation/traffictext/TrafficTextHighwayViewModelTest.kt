/*
 * Loads the traffic-text highway page from StubServer data on a fixed clock, using a real
 * TrafficRepository over Retrofit and an in-memory Room database. The repository first lists the
 * "kanto" roads. The highway view model is then given one road that has jams, and three detail
 * view models as its pager pages. The test drains the main looper until no page is loading. It
 * then checks that the pages together hold the road's jam count and that the first two pages
 * contain only their own direction.
 */
package com.sysazo.local.trafficmap.presentation.traffictext

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.trafficmap.infra.TrafficRepository
import com.sysazo.local.trafficmap.infra.database.traffictext.TrafficTextDatabase
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.RequestHeaderInitializeData
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import com.sysazo.local.trafficmap.infra.net.api.TrafficApi
import com.sysazo.local.trafficmap.infra.net.client.DriveInterceptor
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextDetailViewModel
import com.sysazo.local.trafficmap.presentation.traffictext.highway.TrafficTextHighwayNavigator
import com.sysazo.local.trafficmap.presentation.traffictext.highway.TrafficTextHighwayPagerAdapter
import com.sysazo.local.trafficmap.presentation.traffictext.highway.TrafficTextHighwayViewModel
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
import java.time.Clock
import java.time.Instant
import java.time.ZoneId

/** The highway page of traffic text: a road's jams from the stand-in backend, split by direction. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrafficTextHighwayViewModelTest {
    /**
     * Rebuilt in start() and closed in stop(), so no rows persist from one test to the next.
     */
    private lateinit var database: TrafficTextDatabase

    @Before
    fun start() {
        // The clock is set before the server starts, so every response is computed from the same
        // fixed instant.
        StubServer.clock = Clock.fixed(Instant.parse("2024-12-27T08:00:00Z"), ZoneId.of("Asia/Tokyo"))
        StubServer.start(0)
        // The in-memory database lives only as long as this instance and needs no file cleanup.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TrafficTextDatabase::class.java).build()
    }

    /**
     * Closes the database before stopping the server it was fed from.
     */
    @After
    fun stop() {
        database.close()
        StubServer.stop()
    }

    /**
     * Each call builds a fresh client and API over the same base URL and the shared database.
     */
    private fun repository(): TrafficRepository {
        val context = RuntimeEnvironment.getApplication()
        val baseUrl = AppUrlDefinition.LOCAL.url.baseUrl
        val manager = RequestHeaderManager(context, baseUrl)
        // DriveInterceptor is added with its header manager, so every request carries the headers
        // that manager produces.
        val client = OkHttpClient.Builder()
            .addInterceptor(DriveInterceptor(context, manager, RequestHeader(manager, RequestHeaderInitializeData("1.41.0"))))
            .build()
        // The RxJava3 call adapter makes the API return Rx types, which is what lets the test call
        // blockingGet on repository results.
        val api = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(TrafficApi::class.java)
        return TrafficRepository(context, api, database)
    }

    /**
     * Every navigator call is ignored; the test observes only the page view models.
     */
    private val navigator = object : TrafficTextHighwayNavigator {
        override fun setPage(index: Int) {}
        override fun showSnack(messageRes: Int) {}
        override fun showSnackWithIntValue(messageRes: Int, value: Int) {}
        override fun showTrafficTextMap(selected: Int, infoList: List<TrafficTextRoadInfo>) {}
        override fun backPage() {}
    }

    @Test
    fun aRoadsJamsAreListedByDirection() {
        val repository = repository()
        // The area's road list counts each road's jams; the highway page then lists that road.
        val road = repository.searchTrafficTextRoad(false, "kanto").blockingGet().first { it.count > 0 }
        val callback = object : TrafficTextDetailViewModel.TrafficTextDetailViewModelCallBack {
            override fun onClickLoadingErrorButton() {}
        }
        // The order matters: pages[0] and pages[1] are checked below against "上り" and "下り", and
        // the "その他" page is never inspected.
        val pages = listOf("上り", "下り", "その他").map { TrafficTextDetailViewModel(navigator, it, callback) }
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // Receives the same area code as the road search and the chosen road's name, so the page
        // lists that road's jams.
        val viewModel = TrafficTextHighwayViewModel(navigator, TrafficTextHighwayPagerAdapter(inflater, pages), TrafficUseCase(repository), "kanto", "関東", road.name)
        viewModel.init()
        // Waits up to 20 seconds with no assertion on timeout; any page still loading then
        // surfaces as a count mismatch below.
        val end = System.currentTimeMillis() + 20_000
        while (pages.any { it.searchStatus.get() == SearchStatus.Loading } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The jam count from the road list must equal the total spread across all three pages.
        assertEquals(road.count, pages.sumOf { it.adapter.list.size })
        // all is true on an empty list, so these lines check only that no entry sits on the wrong
        // page.
        assertTrue(pages[0].adapter.list.all { it.direction == "上り" && it.roadName == road.name })
        assertTrue(pages[1].adapter.list.all { it.direction == "下り" })
    }
}
