/*
 * Checks the app's cookie, location and GPS-log providers through the application's
 * ContentResolver alone: rows are inserted, updated, queried and deleted by URI. Beyond the plain
 * table URIs, extra paths appended to a table answer with one-row cursors: a count, the last row
 * id, or a per-log distinct count. The helper single reads such answers. The GPS-log test first
 * acquires its provider, then takes the base URI from NTGPSLogDatabaseProvider.
 */
package com.sysazo.local.trafficmap.provider

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import com.sysazo.components.jaltator.NTGPSLogDatabaseProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The manifest's cookie, location and GPS-log providers, reached as any app component reaches them: by their authorities. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProvidersTest {
    /**
     * A getter, so each use asks the running application for its resolver.
     */
    private val resolver get() = RuntimeEnvironment.getApplication().contentResolver

    /**
     * Cookies in these tests share the domain, path, expiry and secure flag and differ only in
     * name and value.
     */
    private fun cookie(name: String, value: String) = ContentValues().apply {
        put("version", 1); put("domain", ".example.jp"); put("path", "/"); put("name", name); put("value", value)
        put("expires", 1_900_000_000L); put("secure", 1)
    }

    /**
     * Reads column 0 of the first row as a Long, which suits the count and last-row-id paths that
     * answer with one row.
     */
    private fun single(uri: Uri): Long = resolver.query(uri, null, null, null, null)!!.use { it.moveToFirst(); it.getLong(0) }

    @Test
    fun storesAndReturnsCookiesWithTheirCountAndLastRowId() {
        val table = Uri.parse("content://com.sysazo.local.trafficmap.provider.cookie")
        // In an empty table the first insert answers with the table URI plus id 1.
        assertEquals(Uri.withAppendedPath(table, "1"), resolver.insert(table, cookie("sid", "a1")))
        val second = resolver.insert(table, cookie("lang", "ja"))!!
        // The selection name=? with "sid" matches one of the two rows.
        assertEquals(1, resolver.update(table, ContentValues().apply { put("value", "b2") }, "name=?", arrayOf("sid")))

        // Sorted by id, the first row is the first insert, whose value the update changed to b2.
        resolver.query(table, arrayOf("name", "value"), null, null, "id")!!.use {
            assertEquals(2, it.count)
            it.moveToFirst()
            assertEquals("sid" to "b2", it.getString(0) to it.getString(1))
        }
        assertEquals(2L, single(Uri.withAppendedPath(table, "query_count")))
        // The last row id is the id appended to the second insert's URI, 2 here.
        assertEquals(second.lastPathSegment!!.toLong(), single(Uri.withAppendedPath(table, "last_row_id")))

        // Only the table itself takes writes; the count's address deletes nothing and an unknown path reads nothing.
        assertEquals(0, resolver.delete(Uri.withAppendedPath(table, "query_count"), null, null))
        assertNull(resolver.query(Uri.withAppendedPath(table, "other"), null, null, null, null))
        // A null selection deletes every row, both of them, so the count then reads 0.
        assertEquals(2, resolver.delete(table, null, null))
        assertEquals(0L, single(Uri.withAppendedPath(table, "query_count")))
        // Ids are not reused after a delete.
        assertEquals(Uri.withAppendedPath(table, "3"), resolver.insert(table, cookie("sid", "c3")))
    }

    @Test
    fun storesAndReturnsLocations() {
        val table = Uri.parse("content://com.sysazo.local.trafficmap.provider.location")
        fun point(id: Int, lat: Int, lon: Int, stamp: Int) = ContentValues().apply {
            put("id", id); put("lat", lat); put("lon", lon); put("time_stamp", stamp)
        }
        // Each row's id is set by the caller, not assigned by the table.
        resolver.insert(table, point(1, 128_448_000, 503_136_000, 100))
        resolver.insert(table, point(2, 128_449_000, 503_137_000, 160))
        // The id is the key: a second row under it is refused, and the answer is null.
        assertNull(resolver.insert(table, point(2, 0, 0, 0)))
        // Row 2's time_stamp goes from 160 to 170.
        assertEquals(1, resolver.update(table, ContentValues().apply { put("time_stamp", 170) }, "id=?", arrayOf("2")))
        assertEquals(1, resolver.delete(table, "id=?", arrayOf("1")))

        resolver.query(table, arrayOf("id", "lat", "lon", "time_stamp"), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // Columns are read as ints in projection order, giving row 2 after its update.
            assertEquals(listOf(2, 128_449_000, 503_137_000, 170), (0..3).map(it::getInt))
        }
    }

    @Test
    fun countsTheGpsLogRecordsInAllAndPerLogAsTheUploaderAsks() {
        // Acquiring a client for the authority starts the provider before its static content URI
        // is read; the client itself is not needed, so it is closed at once.
        resolver.acquireContentProviderClient("com.sysazo.local.trafficmap.provider.gpslog")!!.close()
        val base = NTGPSLogDatabaseProvider.getContentUri()!!
        // The record's id equals its time, and lat is offset by time so that rows of the same log
        // differ.
        fun record(log: Long, time: Int) = ContentValues().apply {
            put("id", time); put("start_time_stamp", log); put("time", time); put("lat", 128_448_000 + time); put("lon", 503_136_000)
        }
        // Log 1000 gets times 0 and 1, and log 2000 gets time 0: three records in all.
        listOf(1_000L to 0, 1_000L to 1, 2_000L to 0).forEach { (log, time) -> resolver.insert(Uri.withAppendedPath(base, "d_default"), record(log, time)) }

        assertEquals(3L, single(Uri.withAppendedPath(base, "d_q_count")))
        // The uploader's per-log count hands its WHERE clause over as the selection.
        resolver.query(Uri.withAppendedPath(base, "d_q_distinct_count"), arrayOf("time"), "WHERE start_time_stamp = 1000", null, null)!!.use {
            it.moveToFirst()
            assertEquals(2, it.getInt(0))
        }
        // The record-update address writes the data table.
        assertEquals(3, resolver.update(Uri.withAppendedPath(base, "d_u_default"), ContentValues().apply { put("unix_time", 7) }, null, null))
    }
}
