package com.sysazo.local.trafficmap.presentation.icsapamapsearch

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.common.Text
import app.databinding.ToolbarFreeWordBinding
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.assertNoOverlap
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.presentation.icsapamapsearch.IcSapaMapSearchViewModel.UiState
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapFragment
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The IC and SA/PA search that the traffic map's title opens: a word, entered in its field, lists the stand-in server's
 * matches, and a pick goes back to the map, which shows the picked IC's area with the IC selected.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IcSapaMapSearchJobsTest : RunningProgram() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun bindings(view: View): List<ViewDataBinding> =
        listOfNotNull(DataBindingUtil.getBinding<ViewDataBinding>(view)) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { bindings(view.getChildAt(it)) } else emptyList()

    /** The traffic map's title tapped, as the user opens the search. */
    private fun openSearchFromTheTitle(): IcSapaMapSearchViewModel {
        assertTrue(shown is TrafficMapFragment)
        bindings(shown.requireView()).filterIsInstance<ToolbarFreeWordBinding>().first().toolbarContainer.performClick()
        idle()
        assertEquals(R.id.fragment_ic_sapa_map_search, navController.currentDestination?.id)
        assertNoOverlap(shown.requireView())
        return ViewModelProvider(shown)[IcSapaMapSearchViewModel::class.java]
    }

    /** The Compose screen's nodes, each with its children's texts merged in, once it has laid out its last change. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(view: View = shown.requireView()): List<SemanticsNode> = when (view) {
        shown.view -> {
            // A few frames, so that the screen recomposes with its last state.
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            (view as ViewGroup).let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } }
        }
        is ViewRootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode) = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    private fun shownTexts() = nodes().flatMap { texts(it) }

    /** [word] typed into the search field and, if [enter], the keyboard's search key. */
    private fun type(word: String, enter: Boolean = true) {
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(word))
        idle()
        if (enter) nodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
        idle()
    }

    private fun results(search: IcSapaMapSearchViewModel): UiState {
        assertTrue(idleUntil { search.uiState.value != UiState.Loading })
        return search.uiState.value
    }

    /** The row of [spotName] (its name, then its road) tapped. */
    private fun pick(spotName: String) {
        nodes().first { SemanticsActions.OnClick in it.config && texts(it).any { text -> text.startsWith(spotName) } }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun string(res: Int) = app.getString(res)

    @Test
    fun aWordEnteredInTheSearchFromTheTitleListsTheServersMatchesAndAPickShowsItOnTheMap() {
        startRootScreen()
        val map = ViewModelProvider(shown)[TrafficMapViewModel::class.java]
        val search = openSearchFromTheTitle()
        // The history loads first: its end also ends the loading, so a word entered meanwhile would seem answered.
        results(search)
        type("厚木")
        val found = (results(search) as UiState.Success).autocompleteList
        // The stand-in server's ICs and SA/PA with the word in their names, each shown as a row.
        assertTrue(found.isNotEmpty() && found.all { it is IcSapa.Ic && "厚木" in it.icName + it.roadName || it is IcSapa.Sapa && "厚木" in it.sapaName })
        val ic = found.filterIsInstance<IcSapa.Ic>().first { it.icName == "厚木" }
        pick(ic.icName)

        // Back on the map: the IC's area with the IC selected, and its name in the title's field.
        assertEquals(R.id.fragment_traffic_map, navController.currentDestination?.id)
        assertTrue(idleUntil {
            val selected = map.selectedTrafficMapIc.get()
            selected?.icInfoList?.any { it.icId == ic.icId } == true && selected.areaTag == map.trafficMapParameter.get()?.areaConfig?.areaTag
        })
        assertEquals(Text.raw("厚木"), map.freeWordText.get())
    }

    @Test
    fun aPickedSapaStandsSelectedOnTheMap() {
        startRootScreen()
        val map = ViewModelProvider(shown)[TrafficMapViewModel::class.java]
        val search = openSearchFromTheTitle()
        results(search)
        type("海老名")
        val sapa = (results(search) as UiState.Success).autocompleteList.filterIsInstance<IcSapa.Sapa>().single()
        pick(sapa.sapaName)

        // Back on the map: the SA/PA's circle (the one whose SA/PA info names it) selected in its area, and its name in the title.
        assertEquals(R.id.fragment_traffic_map, navController.currentDestination?.id)
        assertTrue(idleUntil {
            val selected = map.selectedTrafficMapSapa.get()
            selected?.sapaInfo?.split(",")?.any { it.substringBefore("/") == sapa.id } == true &&
                selected.areaTag == map.trafficMapParameter.get()?.areaConfig?.areaTag
        })
        assertEquals(Text.raw("海老名"), map.freeWordText.get())
    }

    @Test
    fun aWordWithNoMatchSaysSoAndABlankWordShowsThePickedHistory() {
        startRootScreen()
        var search = openSearchFromTheTitle()
        // Nothing picked yet: the empty history's message.
        assertEquals(UiState.Error(R.string.ic_sapa_map_search_history_nothing_message), results(search))
        type("該当なし")
        assertEquals(UiState.Error(R.string.ic_sapa_map_search_autocomplete_result_empty_error), results(search))
        assertTrue(string(R.string.ic_sapa_map_search_autocomplete_result_empty_error) in shownTexts())

        type("厚木")
        val ic = (results(search) as UiState.Success).autocompleteList.filterIsInstance<IcSapa.Ic>().first()
        pick(ic.icName)
        assertTrue(idleUntil { navController.currentDestination?.id == R.id.fragment_traffic_map })

        // Opened again, the pick is in the history; after a word, a blank one clears the matches and shows it again.
        search = openSearchFromTheTitle()
        assertTrue(idleUntil { (search.uiState.value as? UiState.Success)?.historyIcSapaList?.singleOrNull()?.let { it is IcSapa.Ic && it.icId == ic.icId } == true })
        assertTrue(shownTexts().any { it.startsWith(ic.icName) })
        type("厚木")
        assertTrue((results(search) as UiState.Success).autocompleteList.isNotEmpty())
        type(" ", enter = false)
        val history = results(search) as UiState.Success
        assertTrue(history.autocompleteList.isEmpty())
        assertEquals(ic.icId, (history.historyIcSapaList.single() as IcSapa.Ic).icId)
        assertTrue(string(R.string.ic_search_history_title) in shownTexts())
    }
}
