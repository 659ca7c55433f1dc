/*
 * Checks SpotRepository against StubServer at the LOCAL base URL. The Retrofit client is built as
 * in the other repository tests, with DriveInterceptor adding headers through RequestHeaderManager
 * and RequestHeader. One test covers both lookups: fetchSpot for a known code returns parsed
 * detail fields, and an unknown code gives CallResult.Error. fetchSapaSpot for the same unknown
 * code gives a Success with an empty list instead.
 */
package com.sysazo.local.trafficmap.infra

import android.app.Application
import com.squareup.moshi.Moshi
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.RequestHeaderInitializeData
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import com.sysazo.local.trafficmap.infra.net.api.SpotApi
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

/** A spot's detail by its code, fetched from the stand-in backend; an unknown code is an error for one spot, an empty list for the SA/PA list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpotRepositoryTest {
    @Before
    fun startServer() {
        StubServer.start(0)
    }

    @After
    fun stopServer() = StubServer.stop()

    /**
     * A new OkHttp client, Retrofit instance and SpotApi are built on each call; nothing is shared
     * between calls.
     */
    private fun repository(): SpotRepository {
        val context = RuntimeEnvironment.getApplication()
        val baseUrl = AppUrlDefinition.LOCAL.url.baseUrl
        val manager = RequestHeaderManager(context, baseUrl)
        val client = OkHttpClient.Builder()
            .addInterceptor(DriveInterceptor(context, manager, RequestHeader(manager, RequestHeaderInitializeData("1.41.0"))))
            .build()
        return SpotRepository(
            Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build().create(SpotApi::class.java)
        )
    }

    @Test
    fun aSpotComesBackWithItsDetailAndAnUnknownCodeDoesNot() = runBlocking {
        val repository = repository()
        // fetchSpot takes the spot code and a second string argument; here "detail" is passed, and
        // the result is cast to Success, throwing if the server answered with an error.
        val spot = (repository.fetchSpot("sp002", "detail") as CallResult.Success).value
        assertEquals("海老名サービスエリア", spot.name)
        assertEquals(true, spot.isHighway)
        // details!! throws if the detail list is null, and single() throws unless it holds exactly
        // one entry.
        assertEquals("24時間", spot.details!!.single().openingHours)

        // The two calls differ: fetchSpot turns the unknown code into an Error, while
        // fetchSapaSpot returns a successful empty list.
        assertTrue(repository.fetchSpot("nothing", null) is CallResult.Error)
        assertTrue((repository.fetchSapaSpot("nothing", null) as CallResult.Success).value.isEmpty())
    }
}
