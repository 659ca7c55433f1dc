/*
 * Checks that the GPS log service writes fixes into the log provider: two records posted to its
 * handler become one header row and two detail rows, which are read back through the content
 * resolver. The handler thread's looper is idled by hand so that the records land before the
 * queries run.
 */
package com.sysazo.components.jaltator

import android.app.Application
import android.content.Intent
import android.net.Uri
import gpslog.LogHandler
import logservice.LogServiceContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpsLogServiceTest {

    /**
     * Builds a record with the given stamp and coordinates; the altitude is set but never checked.
     */
    private fun fix(stamp: Long, lat: Int, lon: Int) = GpsLogRecord().apply {
        startTimeStamp = stamp; this.lat = lat; this.lon = lon; altitude = 40
    }

    @Test
    fun recordsFixesThroughTheGpsLogProvider() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val client = resolver.acquireContentProviderClient("com.sysazo.local.trafficmap.provider.gpslog")!!
        val provider = client.localContentProvider as NTGPSLogDatabaseProvider
        // The client is only needed to reach the provider object, which is kept so its database
        // can be closed at the end.
        client.close()
        val service = Robolectric.buildService(NTGPSLogService::class.java).create().get()
        // Only the contract's name as action gets the binder.
        assertNotNull(service.onBind(Intent(LogServiceContract::class.java.name)))
        assertNull(service.onBind(Intent("other")))

        service.logHandler.obtainMessage(LogHandler.MSG_RECORD, fix(1_000_500L, 128_448_000, 503_136_000)).sendToTarget()
        service.logHandler.obtainMessage(LogHandler.MSG_RECORD, fix(1_003_200L, 128_449_000, 503_137_000)).sendToTarget()
        // The messages run on the service's own handler thread, so its looper must be idled before
        // the provider is queried.
        shadowOf(service.handlerThread.looper).idle()

        val base = NTGPSLogDatabaseProvider.getContentUri()!!
        resolver.query(Uri.withAppendedPath(base, "h_default"), arrayOf("start_time_stamp"), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // Only the first fix opens a header; the second joins the same log.
            assertEquals(1_000_500L, it.getLong(0))
        }
        resolver.query(Uri.withAppendedPath(base, "d_default"), arrayOf("time", "lat", "lon"), null, null, "time")!!.use {
            assertEquals(2, it.count)
            // Sorted by time, the last row is the second fix: 1_003_200 minus 1_000_500 is 2_700
            // ms, which is stored as 3.
            it.moveToLast()
            // seconds since the log start
            assertEquals(3, it.getInt(0))
            assertEquals(128_449_000, it.getInt(1))
            assertEquals(503_137_000, it.getInt(2))
        }
        service.onDestroy()
        // Closed here, the log database is not left to the finalizer while a later class runs.
        provider.dbHelper.close()
    }
}
