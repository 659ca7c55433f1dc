/*
 * Checks TrafficForecastRepository and TrafficForecastUseCase on the forecast package, a zip of
 * JSON files fetched through TrafficForecastApi. The first test downloads the package from
 * StubServer over the app's Retrofit stack with the RxJava3 call adapter. The others give the
 * repository an inline API object that returns either a zip built in memory or a body that is not
 * a zip. Each test blocks on downloadForecastFile() before any forecast data is read.
 */
package com.sysazo.local.trafficmap.usecase

import android.app.Application
import com.squareup.moshi.Moshi
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.trafficmap.infra.TrafficForecastRepository
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.RequestHeaderInitializeData
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import com.sysazo.local.trafficmap.infra.net.api.TrafficForecastApi
import com.sysazo.local.trafficmap.infra.net.client.DriveInterceptor
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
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
import java.io.ByteArrayOutputStream
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The jam forecast: the major jam sections of an area as cards, each with its chart built from the forecast package. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrafficForecastUseCaseTest {
    @Before
    fun start() {
        // The repository keeps the forecast hours from the device's current hour on, so the server runs on the same clock.
        StubServer.clock = Clock.system(ZoneId.of("Asia/Tokyo"))
        StubServer.start(0)
    }

    @After
    fun stop() = StubServer.stop()

    @Test
    fun theCardsOfAnAreaCarryTheirForecastChart() {
        val context = RuntimeEnvironment.getApplication()
        val baseUrl = AppUrlDefinition.LOCAL.url.baseUrl
        val manager = RequestHeaderManager(context, baseUrl)
        val client = OkHttpClient.Builder()
            .addInterceptor(DriveInterceptor(context, manager, RequestHeader(manager, RequestHeaderInitializeData("1.41.0"))))
            .build()
        val api = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(TrafficForecastApi::class.java)
        // The repository is given the app's filesDir path and the API it downloads through.
        val repository = TrafficForecastRepository(context.filesDir.path, api)
        // blockingAwait waits for the download to finish and rethrows any error, so reading starts
        // only after a successful download.
        repository.downloadForecastFile().blockingAwait()
        val useCase = TrafficForecastUseCase(repository)
        // The area of the first comparison; the cards below are requested for that area alone.
        val area = useCase.comparisons!!.first().area
        val cards = useCase.getTrafficCardViewItems(listOf(area), NTGeoLocation(35.68, 139.76))!!
        // One card per comparison in the area, so the card count must equal the comparisons
        // filtered by that area.
        assertEquals(useCase.comparisons!!.count { it.area == area }, cards.size)
        // Each hour of the forecast is drawn as four bars, for the forecast and for the usual jam.
        assertTrue(cards.all { card -> card.barData.dataSets.size == 2 && card.barData.dataSets.all { it.entryCount == 4 * 25 } })
    }

    @Test
    fun theForecastHoursBeginAtTheCurrentHourThoughTheirTimesCarryMicroseconds() {
        // An entry a minute before the hour, then 25 hours from the current one on.
        val hour = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS)
        // Builds 26 timestamps: one a minute before the current hour, then the current hour and
        // the next 24. At 14:20, for example, they are 13:59, then 14:00 through 14:00 of the next
        // day.
        val times = (listOf(hour.minusMinutes(1)) + (0L until 25).map { hour.plusHours(it) })
            .map { it.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + ".123456" }
        // Wraps the timestamps as the prediction_data of one section whose jam values are all
        // zero; each stamp carries a six-digit fraction after the seconds.
        val prediction = times.joinToString(",", """[{"id":"1","area":"関東","up_down":1,"prediction_data":[""", "]}]") {
            """{"datetime":"$it","vics_jam_length":0,"ai_jam_length":0,"jam_level":0}"""
        }
        // The four files of the package. compare and major_jam_section are empty lists, since only
        // the predictions are read here.
        val files = mapOf("status.json" to """{"convert_date":"","converter_status":"success"}""", "prediction.json" to prediction,
            "compare.json" to "[]", "major_jam_section.json" to "[]")
        // ZipOutputStream.use closes the stream, which finishes the archive, and the bytes in out
        // are read only after that.
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip -> files.forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()) } }
        }
        val api = object : TrafficForecastApi {
            override fun downloadForecastFile(): Single<ResponseBody> = Single.just(zip.toByteArray().toResponseBody())
        }
        val repository = TrafficForecastRepository(RuntimeEnvironment.getApplication().filesDir.path, api)
        repository.downloadForecastFile().blockingAwait()
        // The entry before the current hour must be dropped, and the other 25 must keep their
        // order and their text, fraction included.
        assertEquals(times.drop(1), repository.getPredictionsData()!!.single().predictionData.map { it.datetime })
    }

    @Test
    fun aForecastAnswerThatIsNoZipEndsTheDownloadWithAnError() {
        // A server that answers with a page in place of the forecast package.
        val api = object : TrafficForecastApi {
            // An HTML body in place of zip bytes.
            override fun downloadForecastFile(): Single<ResponseBody> = Single.just("<html>maintenance</html>".toResponseBody())
        }
        val repository = TrafficForecastRepository(RuntimeEnvironment.getApplication().filesDir.path, api)
        // test() subscribes, and awaitDone waits up to 10 seconds for the download to end. It must
        // end with an error rather than complete.
        repository.downloadForecastFile().test().awaitDone(10, TimeUnit.SECONDS).assertError(Exception::class.java)
    }
}
