/*
 * Checks InformationRepository.fetchInformationBanner against StubServer at the LOCAL base URL.
 * The client is assembled here: RequestHeaderManager and RequestHeader feed DriveInterceptor, and
 * Retrofit with a Moshi converter builds InformationApi. The server is started before each test
 * with a fixed clock and stopped after it. One test reads parsed banners; the other stops the
 * server early to get an error result.
 */
package com.sysazo.local.trafficmap.infra

import android.app.Application
import com.squareup.moshi.Moshi
import com.sysazo.local.trafficmap.data.information.InformationBanners
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.RequestHeaderInitializeData
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import com.sysazo.local.trafficmap.infra.net.api.InformationApi
import com.sysazo.local.trafficmap.infra.net.client.DriveInterceptor
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.StubServer
import java.time.Clock
import java.time.Instant
import java.time.ZoneId

/** The notice banners of the main menu, fetched from the stand-in backend through the local URL set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InformationRepositoryTest {
    @Before
    fun startServer() {
        // The clock is fixed before the server starts, so anything the server derives from the
        // current time is the same on every run.
        StubServer.clock = Clock.fixed(Instant.parse("2024-12-25T03:00:00Z"), ZoneId.of("Asia/Tokyo"))
        StubServer.start(0)
    }

    @After
    fun stopServer() = StubServer.stop()

    /** The API client as the app's net module builds it: its interceptor adds the headers and unpacks the bodies. */
    private fun repository(): InformationRepository {
        val context = RuntimeEnvironment.getApplication()
        val baseUrl = AppUrlDefinition.LOCAL.url.baseUrl
        val manager = RequestHeaderManager(context, baseUrl)
        val client = OkHttpClient.Builder()
            .addInterceptor(DriveInterceptor(context, manager, RequestHeader(manager, RequestHeaderInitializeData("1.41.0"))))
            .build()
        return InformationRepository(
            Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build().create(InformationApi::class.java)
        )
    }

    @Test
    fun bannersOfTheLastNoticesComeBackParsed() {
        val result = runBlocking { repository().fetchInformationBanner() }
        // If the call returned an error, this cast throws ClassCastException, and the test fails
        // with that exception rather than an assertion message.
        val banners = (result as CallResult.Success<InformationBanners>).value.banners
        assertTrue(banners.isNotEmpty())
        // all is true on an empty list, which is why the non-empty check comes first.
        assertTrue(banners.all { it.imgUrl.endsWith(".png") })
    }

    @Test
    fun aServerThatIsGoneGivesAnError() {
        val repository = repository()
        // The repository and its client are built before the server stops, so only the request
        // itself fails; the test expects that failure to surface as CallResult.Error, not as a
        // thrown exception.
        StubServer.stop()
        assertTrue(runBlocking { repository.fetchInformationBanner() } is CallResult.Error)
    }
}
