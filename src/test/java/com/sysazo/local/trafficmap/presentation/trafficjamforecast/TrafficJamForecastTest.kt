package com.sysazo.local.trafficmap.presentation.trafficjamforecast

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.R
import callback.MemberStatus
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.assertNoOverlap
import com.sysazo.local.trafficmap.data.member.CourseType
import com.sysazo.local.trafficmap.data.trafficforecast.area.TrafficForecastArea
import com.sysazo.local.trafficmap.data.trafficforecast.area.TrafficJamForecastDisplayArea
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel.TrafficJamForecastLoadState
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.adapter.TrafficJamForecastCardViewItem
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget.CustomBarEntry
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.net.URL
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId
import java.util.zip.ZipInputStream

/** The jam forecast tab of the running root screen: the stand-in's major jam sections as cards, each with its chart. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrafficJamForecastTest : RunningProgram() {
    /** The forecast package of the stand-in server, as it answers the app: its JSON files by name. */
    private fun serverForecast(): Map<String, String> {
        val url = URL("http://127.0.0.1:${System.getProperty("stubserver.port")}/android_traffic/trafficjam/forecast")
        val files = mutableMapOf<String, String>()
        ZipInputStream(url.openConnection().apply { setRequestProperty("Accept", "application/zip") }.getInputStream()).use { zip ->
            while (true) files[(zip.nextEntry ?: break).name] = zip.readBytes().toString(Charsets.UTF_8)
        }
        return files
    }

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    @Test
    fun theForecastOfAChosenDateListsTheAreasSectionsWithTheirCharts() {
        // The chosen date: tomorrow at 8 in Japan. The app keeps the forecast hours from the device's hour on, so all are kept.
        StubServer.clock = Clock.fixed(LocalDate.now(ZoneId.of("Asia/Tokyo")).plusDays(1).atTime(8, 0)
            .atZone(ZoneId.of("Asia/Tokyo")).toInstant(), ZoneId.of("Asia/Tokyo"))
        startRootScreen()
        selectTab(R.id.fragment_traffic_jam_forecast)
        val fragment = shown as TrafficJamForecastFragment
        val viewModel = ViewModelProvider(fragment)[TrafficJamForecastViewModel::class.java]
        idleUntil { viewModel.loadState.get() != TrafficJamForecastLoadState.INITIAL_LOADING }
        assertEquals(TrafficJamForecastLoadState.SUCCESS, viewModel.loadState.get())

        val forecast = serverForecast()
        val areaOf = JSONArray(forecast["compare.json"]).objects().associate { it.getString("id") to it.getString("area") }
        val cards = { (0 until viewModel.adapter.itemCount).map { viewModel.adapter.getItem(it) } }
        // The first cards are the sections of the display area the map stands in.
        val first = cards()
        val shownArea = TrafficJamForecastDisplayArea.getAreaFromAreaKey(areaOf.getValue(first.first().id!!))
        assertEquals(areaOf.filterValues { TrafficJamForecastDisplayArea.getAreaFromAreaKey(it) == shownArea }.keys, first.map { it.id }.toSet())

        // The capital area's button: its sections (関東, 首都高速, 甲信), each with the chart of its forecast hours.
        val capital = app.getString(R.string.traffic_jam_forecast_area_capital_area)
        findTexts(fragment.requireView()).first { it.text.toString() == capital }.performClick()
        idleUntil { true }
        val capitalIds = areaOf.filterValues { it in listOf("関東", "首都高速", "甲信") }.keys
        assertTrue(capitalIds.isNotEmpty())
        assertEquals(capitalIds, cards().map { it.id }.toSet())
        val sections = JSONArray(forecast["major_jam_section.json"]).objects().associateBy { it.getString("id") }
        val predictions = JSONArray(forecast["prediction.json"]).objects().associateBy { it.getString("id") }
        cards().forEach { card -> assertCard(card, sections.getValue(card.id!!), predictions.getValue(card.id!!)) }
        // The pager shows the first card's road.
        val texts = shownTexts(fragment.requireView())
        // The area buttons' Flow only places them and draws nothing.
        assertNoOverlap(fragment.requireView(), fragment.requireView().findViewById(R.id.traffic_forecast_area_buttons_flow))
        assertTrue(texts.toString(), texts.any { it.contains(cards().first().roadNameText!!) })
    }

    @Test
    fun everyAreaButtonListsItsSectionsAndAMemberSeesTheHeatMapsUpdateTime() {
        StubServer.clock = Clock.fixed(LocalDate.now(ZoneId.of("Asia/Tokyo")).plusDays(1).atTime(8, 0)
            .atZone(ZoneId.of("Asia/Tokyo")).toInstant(), ZoneId.of("Asia/Tokyo"))
        startRootScreen()
        // A member, set in test code once the start's status check has stored the server's free course, and told as a change of course is.
        assertTrue(idleUntil { root.viewModel.hasShownStartup })
        app.getSharedPreferences("pref_key_auth", 0).edit().putString("x-ntj-user-course-type", CourseType.PRO.jsonKey).commit()
        app.sendBroadcast(Intent("com.android.member.MEMBER_STATUS_CHANGED").setPackage(app.packageName)
            .putExtra("MEMBER_STATUS_CHANGED_INFO_KEY", MemberStatus.FREE_TO_MEMBER.value))
        selectTab(R.id.fragment_traffic_jam_forecast)
        val fragment = shown as TrafficJamForecastFragment
        val viewModel = ViewModelProvider(fragment)[TrafficJamForecastViewModel::class.java]
        idleUntil { viewModel.loadState.get() != TrafficJamForecastLoadState.INITIAL_LOADING }
        assertEquals(TrafficJamForecastLoadState.SUCCESS, viewModel.loadState.get())
        // The heat map's key is the server's of the day, made at its start.
        assertTrue(idleUntil { viewModel.vicsTime.get() == "00:00" })

        val areaOf = JSONArray(serverForecast()["compare.json"]).objects().associate { it.getString("id") to it.getString("area") }
        for (area in TrafficJamForecastDisplayArea.values()) {
            findTexts(fragment.requireView()).first { it.text.toString() == app.getString(area.areaName) }.performClick()
            idleUntil { true }
            val ids = areaOf.filterValues { TrafficForecastArea.getAreaFromAreaKey(it) in area.areaCodes }.keys
            assertTrue(area.name, ids.isNotEmpty())
            assertEquals(ids, (0 until viewModel.adapter.itemCount).map { viewModel.adapter.getItem(it).id }.toSet())
        }
    }

    @Test
    fun afterTheDeviceTurnsTheHelpButtonShowsTheHelp() {
        startRootScreen()
        selectTab(R.id.fragment_traffic_jam_forecast)
        // The root screen made anew, as when the device turns; the tab is restored.
        turnTheDevice()
        shown.requireView().findViewById<View>(R.id.traffic_jam_forecast_help)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val help = ShadowDialog.getLatestDialog()
        assertTrue(help?.isShowing == true && help.findViewById<View>(R.id.traffic_forecast_help_title) != null)
    }

    /** A card as the server's section and its forecast tell it: names, the peak in km, and per hour four bars of the forecast and of the usual jam. */
    private fun assertCard(card: TrafficJamForecastCardViewItem, section: JSONObject, prediction: JSONObject) {
        assertEquals(section.getString("road_name"), card.roadNameText)
        assertEquals(if (section.getInt("up_down") == 1) "上り" else "下り", card.upDownText)
        assertEquals(section.getString("prev_poi"), card.prevPoiNameText)
        assertEquals(section.getString("next_poi"), card.nextPoiNameText)
        val hours = prediction.getJSONArray("prediction_data").objects().take(25)
        assertEquals(hours.maxOf { it.getInt("ai_jam_length") } / 1000, card.maxJamLength)
        val (ai, usual) = card.barData.dataSets.map { set -> (0 until set.entryCount).map { set.getEntryForIndex(it) as CustomBarEntry } }
        assertEquals(4 * 25, ai.size)
        hours.forEachIndexed { hour, data ->
            assertTrue(ai.subList(4 * hour, 4 * hour + 4).all { it.index == hour && it.actualEntry == data.getInt("ai_jam_length").toFloat() })
            assertTrue(usual.subList(4 * hour, 4 * hour + 4).all { it.actualEntry == data.getInt("vics_jam_length").toFloat() })
        }
    }

    private fun findTexts(view: android.view.View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { findTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
