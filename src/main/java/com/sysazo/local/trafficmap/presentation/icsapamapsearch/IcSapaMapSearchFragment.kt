/*
 * Hosts the IC/SA-PA map search screen, connecting Compose UI events to a view model built from
 * the Kodein container. The view model is created lazily on first use by the composed content, and
 * its uiState drives the screen. Typing and clearing go to the view model. Picking an entry saves
 * it, publishes it under NAV_RESULT_KEY_IC_SAPA_SELECT and pops back, while the back icon pops
 * without a result.
 */
package com.sysazo.local.trafficmap.presentation.icsapamapsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.icsapamapsearch.compose.IcSapaMapSearchScreen
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.trafficmap.TrafficMapRipple
import app.ui2.popBackStackInternal
import app.ui2.setNavResult

class IcSapaMapSearchFragment : DiFragment() {

    companion object {
        /**
         * Key under which the chosen IcSapa is passed back, so the receiving screen must read it
         * with the same string.
         */
        const val NAV_RESULT_KEY_IC_SAPA_SELECT = "NAV_RESULT_KEY_IC_SAPA_SELECT"
    }

    private val viewModel: IcSapaMapSearchViewModel by lazy {
        // Builds the view model from the DI container's instances
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any exception from the DI lookup or the cast becomes null here, so every failure
                // surfaces as the IllegalArgumentException below.
                val created = runCatching {
                    val direct = kodein.direct
                    modelClass.cast(IcSapaMapSearchViewModel(direct.instance(), direct.instance(), direct.instance()))
                }.getOrNull()
                requireNotNull(created) { "casted object was null, check the Target type." }
                return created
            }
        }
        // Scoped to this fragment, so the factory runs only when no instance is already stored for
        // it.
        ViewModelProvider(this, factory)[IcSapaMapSearchViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return content {
            TrafficMapRipple.Content {
                // Each new state emitted by uiState recomposes the screen.
                val uiState by viewModel.uiState.collectAsState()
                IcSapaMapSearchScreen(
                    state = uiState,
                    onSearchInputWord = { (word, isConfirmed) ->
                        viewModel.searchInputWord(word, isConfirmed)
                    },
                    onClickLeadingIcon = { popBackStackInternal() },
                    onClickTrailingIcon = { viewModel.onClear() },
                    onClickIcSapaHistory = { ic ->
                        viewModel.saveSelectedIcSapa(ic)
                        onSelectIcSapa(ic)
                        popBackStackInternal()
                    },
                    onClickIcSapaAutoComplete = { sapa ->
                        viewModel.saveSelectedIcSapa(sapa)
                        onSelectIcSapa(sapa)
                        popBackStackInternal()
                    }
                )
            }
        }
    }

    private fun onSelectIcSapa(ics: IcSapa) {
        setNavResult(NAV_RESULT_KEY_IC_SAPA_SELECT, ics)
    }

    override val screenNameResId: Int get() = R.string.label_ic_sapa_map_search_top
}
