/*
 * Drives BillingVerifyUseCase against StubServer, with the verify API built as the app builds it:
 * Retrofit with Moshi, behind DriveInterceptor carrying a RequestHeader for a fixed app version.
 * The billing-library side is a BillingLibraryRepository on a Robolectric activity, where no store
 * service answers, so the connection must fail. A restore of a hand-made purchase must then come
 * back as NG rather than as a restored purchase.
 */
package com.sysazo.local.trafficmap.usecase

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.Purchase
import com.squareup.moshi.Moshi
import com.sysazo.local.trafficmap.data.billing.PurchaseData
import com.sysazo.local.trafficmap.data.billing.PurchaseStatus
import com.sysazo.local.trafficmap.infra.BillingLibraryRepository
import com.sysazo.local.trafficmap.infra.BillingVerifyRepository
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.RequestHeaderInitializeData
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import com.sysazo.local.trafficmap.infra.net.api.BillingVerifyApi
import com.sysazo.local.trafficmap.infra.net.client.DriveInterceptor
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.StubServer

/** Membership purchase from the member page: Play Billing has no store here and the backend verifies no purchase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingVerifyUseCaseTest {
    @Before
    fun startServer() {
        // Started before each test and stopped after it, so no server state carries from one test
        // to the next.
        StubServer.start(0)
    }

    @After
    fun stopServer() = StubServer.stop()

    /** The use case as the web view's billing action reaches it: the verify API through the app's interceptor. */
    private fun useCase(): BillingVerifyUseCase {
        val context = RuntimeEnvironment.getApplication()
        val baseUrl = AppUrlDefinition.LOCAL.url.baseUrl
        val manager = RequestHeaderManager(context, baseUrl)
        val client = OkHttpClient.Builder()
            .addInterceptor(DriveInterceptor(context, manager, RequestHeader(manager, RequestHeaderInitializeData("1.41.0"))))
            .build()
        val api = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(BillingVerifyApi::class.java)
        // An activity taken through its start-up lifecycle with setup() is handed to the billing
        // repository.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return BillingVerifyUseCase(BillingVerifyRepository(api), BillingLibraryRepository(activity))
    }

    @Test
    fun noStoreConnectsAndARestoreIsNotVerified() {
        val useCase = useCase()
        // withTimeout bounds the connection attempt to 10 seconds, so a callback that never comes
        // fails the test instead of hanging it. The result must be false.
        assertFalse(runBlocking { withTimeout(10_000) { useCase.startBillingConnection() } })

        // The purchase JSON carries only an order id, a product id and a token; the signature is
        // arbitrary text.
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"member_monthly","purchaseToken":"token1"}""", "sig1")
        var result: PurchaseData? = null
        // The callback keeps the result it is given, so the assertions read whatever restore
        // delivered, or null if nothing came.
        runBlocking { useCase.restore(null, listOf(purchase), "member_page", "", OperationType.RESTORE) { result = it } }
        // The backend answers NG, and purchaseStatus() must then map to something other than
        // RESTORE.
        assertEquals("NG", result?.status)
        assertNotEquals(PurchaseStatus.RESTORE, result?.purchaseStatus())
    }
}
