/*
 * Checks the swept-pass content provider end to end through the application's ContentResolver. Two
 * points are inserted, and the first is then overwritten by an update keyed on its id. A query
 * sorted by id must return both rows, with the updated coordinates first. The provider's client is
 * acquired and closed before the content URI is read, so that the provider is created first.
 */
package com.sysazo.local.trafficmap.provider

import android.app.Application
import android.content.ContentValues
import com.sysazo.map.manager.swept.AbsSweptPassDataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SweptPassProviderTest {

    /**
     * Builds one row with the id, lat and lon columns that the provider stores; the query later
     * reads lat and lon back as ints.
     */
    private fun point(id: Long, lat: Int, lon: Int) = ContentValues().apply {
        put("id", id); put("lat", lat); put("lon", lon)
    }

    @Test
    fun storesAndReturnsSweptPointsThroughTheResolver() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // A device creates the manifest's providers at start; Robolectric on first use.
        resolver.acquireContentProviderClient("com.sysazo.local.trafficmap.provider.sweptpass")!!.close()
        val uri = AbsSweptPassDataProvider.getContentUri()!!

        assertNotNull(resolver.insert(uri, point(1, 35681236, 139767125)))
        assertNotNull(resolver.insert(uri, point(2, 35689634, 139692101)))
        // The ring slot is overwritten by id once it exists, as the map controller does.
        assertEquals(1, resolver.update(uri, point(1, 34702485, 135495951), "id=1", null))

        // Sorting by id puts row 1 first, so the first row must carry the coordinates written by
        // the update, and the second must be row 2 as inserted.
        resolver.query(uri, arrayOf("lat", "lon"), null, null, "id")!!.use {
            assertEquals(2, it.count)
            it.moveToFirst()
            assertEquals(34702485, it.getInt(0))
            assertEquals(135495951, it.getInt(1))
            it.moveToNext()
            assertEquals(35689634, it.getInt(0))
        }
    }
}
