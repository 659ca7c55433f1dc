/*
 * Runs IcSearchUseCase over the app's request path against StubServer. That path is Retrofit on
 * OkHttp with DriveInterceptor, and Moshi with DriveCustomAdapterFactory ahead of
 * KotlinJsonAdapterFactory. One test covers both searches: the word autocomplete for entrances,
 * and the nearest-entrance list around a coordinate. Each must answer with CallResult.Success.
 */
package com.sysazo.local.trafficmap.usecase

import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.infra.IcSearchRepository
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.RequestHeaderInitializeData
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import com.sysazo.local.trafficmap.infra.net.adapter.DriveCustomAdapterFactory
import com.sysazo.local.trafficmap.infra.net.api.IcSearchApi
import com.sysazo.local.trafficmap.infra.net.client.DriveInterceptor
import com.sysazo.local.trafficmap.infra.net.response.CallResult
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

/** The IC search of the fare and route screens, from the stand-in backend through the app's API, adapters and use case. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IcSearchUseCaseTest {
    @Before
    fun startServer() {
        StubServer.start(0)
    }

    @After
    fun stopServer() = StubServer.stop()

    private fun useCase(): IcSearchUseCase {
        val context = RuntimeEnvironment.getApplication()
        val baseUrl = AppUrlDefinition.LOCAL.url.baseUrl
        val manager = RequestHeaderManager(context, baseUrl)
        val client = OkHttpClient.Builder()
            .addInterceptor(DriveInterceptor(context, manager, RequestHeader(manager, RequestHeaderInitializeData("1.41.0"))))
            .build()
        // The app's factory is added first so its adapters are tried first;
        // KotlinJsonAdapterFactory is added last as the reflective fallback for the other Kotlin
        // classes.
        val moshi = Moshi.Builder().add(DriveCustomAdapterFactory.instance(context)).addLast(KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(IcSearchApi::class.java)
        return IcSearchUseCase(IcSearchRepository(api))
    }

    @Test
    fun entrancesComeBackByWordAndNearestFirstAroundAPoint() {
        val useCase = useCase()
        // Every hit must contain the word in its IC name or its road name, and at least one hit
        // must come back. The cast fails the test if the result is not a Success.
        val byWord = runBlocking { useCase.fetchIcAutocomplete("厚木", IcType.IN, null) }
        assertTrue((byWord as CallResult.Success).value.all { it.icName.contains("厚木") || it.roadName.contains("厚木") })
        assertTrue(byWord.value.isNotEmpty())

        // 35.6272 N, 139.6304 E in milliseconds of arc: the Tokyo end of the Tomei expressway.
        val near = runBlocking { useCase.fetchIcList(IcType.IN, Coord(128257920, 502669440), 3) }
        val ics: List<IcSapa.Ic> = (near as CallResult.Success).value
        // A count of 3 must yield exactly three ICs, with the expected nearest one first.
        assertEquals(3, ics.size)
        assertEquals("東京", ics[0].icName)
        // zipWithNext pairs each IC with the next, so distances of 1.0, 2.5 and 2.5 pass, because
        // ties are allowed by <=. Every result must carry a distance, or !! fails.
        assertTrue(ics.zipWithNext().all { (a, b) -> a.distance!! <= b.distance!! })
    }
}
