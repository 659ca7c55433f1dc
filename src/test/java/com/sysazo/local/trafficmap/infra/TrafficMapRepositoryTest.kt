/*
 * Tests a TrafficMapRepository wired the way the app wires one, running under Robolectric against
 * a StubServer that starts before and stops after every test. The first test downloads the map
 * package and checks the serial, the area names and the parameters. It then fetches IC transit
 * times and checks every hour-8 point against the midpoint of its shape line. The second test
 * parses and converts a circle with an empty service-area list. The third test checks that a
 * second HighwayNodeVersion with the same key replaces the first.
 */
package com.sysazo.local.trafficmap.infra

import android.app.Application
import androidx.room.Room
import app.model.LocalStore
import com.squareup.moshi.Moshi
import com.sysazo.local.trafficmap.infra.database.higwaynode.HighwayNodeDatabase
import com.sysazo.local.trafficmap.infra.database.higwaynode.entity.HighwayNodeVersion
import com.sysazo.local.trafficmap.infra.database.trafficMap.TrafficMapDatabase
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.RequestHeaderInitializeData
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import com.sysazo.local.trafficmap.infra.net.api.IcArrowApi
import com.sysazo.local.trafficmap.infra.net.api.TrafficMapApi
import com.sysazo.local.trafficmap.infra.net.client.DriveInterceptor
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw.CircleAttr
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw.CircleItem
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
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
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.StubServer
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** The deformed traffic map: its package downloaded from the stand-in backend, stored, then IC transit times placed on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrafficMapRepositoryTest {
    @Before
    fun startServer() {
        StubServer.start(0)
    }

    @After
    fun stopServer() = StubServer.stop()

    /** The API clients as the app's net module builds them, and the database files its Room module opens. */
    private fun repository(): TrafficMapRepository {
        val context = RuntimeEnvironment.getApplication()
        val urls = AppUrlDefinition.LOCAL.url
        val manager = RequestHeaderManager(context, urls.baseUrl)
        val client = OkHttpClient.Builder()
            .addInterceptor(DriveInterceptor(context, manager, RequestHeader(manager, RequestHeaderInitializeData("1.41.0"))))
            .build()
        // Both Retrofit instances share this one client and its DriveInterceptor, so requests to
        // either base URL carry the same headers.
        fun retrofit(baseUrl: String) = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
        // The database files and the parent of filesDir are the application's own, so each test
        // run writes real files in Robolectric's sandbox.
        return TrafficMapRepository(
            context,
            context.filesDir.parent!!,
            Room.databaseBuilder(context, TrafficMapDatabase::class.java, "TrafficMapDatabase.db").build(),
            Room.databaseBuilder(context, HighwayNodeDatabase::class.java, "HighwayNodeDatabase.db").build(),
            retrofit(urls.baseUrl).create(TrafficMapApi::class.java),
            LocalStore(context),
            retrofit(urls.deformedMapBaseUrl).create(IcArrowApi::class.java),
        )
    }

    /**
     * Running on Dispatchers.IO keeps the Room work off the test's main thread, which Room rejects
     * for ordinary queries by default.
     */
    @Test
    fun theMapPackageIsStoredAndTransitTimesSitBesideTheirStretches() = runBlocking(Dispatchers.IO) {
        val repository = repository()
        // blockingAwait returns false if the download has not completed within 60 seconds and
        // rethrows any error, so both outcomes fail the test.
        assertTrue(repository.downloadImage().subscribeOn(Schedulers.io()).blockingAwait(60, TimeUnit.SECONDS))

        assertTrue(repository.serial!!.isNotEmpty())
        assertEquals("関東", repository.getAreaNameMap()["kanto"])
        assertEquals("zenkoku", repository.getParameter("kanto")!!.areaConfig.areaTag)

        // The cast fails the test with a ClassCastException when the call returns anything other
        // than Success.
        val times = (repository.fetchIcTransitTime("kanto", "2026-12-17T08:00") as CallResult.Success).value.times
        assertEquals(21, times.size)
        // getValue throws when hour 8 is absent, instead of yielding null.
        val points = times.getValue(8)
        // Without this check, an empty list would let the loop below pass without checking
        // anything.
        assertTrue(points.isNotEmpty())
        // single() fails when a pathCode matches no stored shape line or more than one.
        points.forEach { point ->
            val line = repository.getShapeLine(listOf(point.pathCode.toInt())).single()
            // Six units across the middle of the stored stretch.
            val midX = (line.x1.toInt() + line.x2.toInt()) / 2
            // Integer division truncates the midpoint. For example, x1 = 100 and x2 = 111 give
            // 105.
            val midY = (line.y1.toInt() + line.y2.toInt()) / 2
            // The point may lie up to 6 units from the midpoint on each axis, for example between
            // 99 and 111 when midX is 105.
            assertTrue(abs(point.x - midX) <= 6 && abs(point.y - midY) <= 6)
            assertTrue(point.transitTime!! >= 1)
        }
    }

    @Test
    fun aCircleWithAnEmptyServiceAreaListIsStoredWithNone() {
        val circle = Moshi.Builder().build().adapter(CircleItem::class.java)
            .fromJson("""{"id":"7","cx":"1","cy":"2","fill":"#FFFFFF","type":["ic"],"sapa_info":[]}""")!!
        // An empty sapa_info array converts to an empty string.
        assertEquals("", circle.convert("kanto", CircleAttr("6", "1", "#333333")).sapa_info)
    }

    @Test
    fun aNewHighwayNodeVersionReplacesTheStoredOne() = runBlocking(Dispatchers.IO) {
        // The in-memory database starts empty and shares nothing with the files opened by the
        // first test.
        val dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HighwayNodeDatabase::class.java).build().highwayNodeVersionDao()
        dao.insert(HighwayNodeVersion(1, "2024.1"))
        // Both rows use id 1, so the serial read back shows whether the second insert replaced the
        // first row.
        dao.insert(HighwayNodeVersion(1, "2024.2"))
        assertEquals("2024.2", dao.selectSerial())
    }
}
