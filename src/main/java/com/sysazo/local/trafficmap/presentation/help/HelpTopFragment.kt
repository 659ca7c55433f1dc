/*
 * Shows a Compose privacy-setting screen with a top bar and one location-information row that has
 * a toggle. The view model is built through Kodein. onCreateView sets the view model's
 * navigation-icon flag and hosts HelpTopScreen, which reads the view model's state and sends
 * toggle changes to onSelected. A tap on the top bar's navigation icon goes to onNavigationClick,
 * and the fragment pops the back stack when onClickNavigationEvent emits; that collection starts
 * in onViewCreated.
 */
package com.sysazo.local.trafficmap.presentation.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.content
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.provideViewModelWithKodein
import app.dialog.TopAppBar as NavigationTopBar
import app.dialog.ToggleSwitch
import app.unit.dpToSp
import app.ui2.launchInRepeatOnLifecycle
import app.ui2.popBackStackInternal
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.instance
import app.trafficmap.TrafficMapRipple

class HelpTopFragment : DiFragment() {

    /**
     * The view model is created lazily, and its one constructor argument is resolved by type from
     * the Kodein container.
     */
    private val viewModel: HelpTopViewModel by provideViewModelWithKodein {
        HelpTopViewModel(instance())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return content {
            // The flag is set inside the composable content lambda, before HelpTopScreen composes,
            // so the top bar's get() sees true.
            viewModel.visibleNavigationIcon.set(true)
            TrafficMapRipple.Content {
                HelpTopScreen(viewModel = viewModel)
            }
        }
    }

    @Composable
    private fun SwitchButtonMenu(
        type: HelpTopItemType,
        isLocationInformationEnabled: Boolean,
        onCheckedChanged: (HelpTopItemType, Boolean) -> Unit
    ) {
        // The color is read here in composable scope because the drawBehind lambda is a draw
        // scope, where colorResource cannot be called.
        val drawLineColor = colorResource(id = R.color.btn_border_white)
        // drawBehind comes before the horizontal padding in the chain, so the divider spans the
        // row's full width while the contents are inset by 16dp.
        Row(
            modifier = Modifier
                .background(color = colorResource(id = R.color.contents_background))
                // Divider line along the bottom edge
                .drawBehind {
                    // The line's centre sits half a stroke above the bottom edge, so the whole
                    // stroke stays inside the row's bounds; with a height of 72px and a 3px
                    // stroke, y is 70.5 and the line covers 69 to 72.
                    val strokeWidth = 1.dp.toPx()
                    val y = size.height - strokeWidth / 2
                    drawLine(
                        color = drawLineColor,
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = strokeWidth,
                        alpha = 0.15f
                    )
                }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the switch leaves, which keeps the
            // switch at the end of the row.
            Column(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(1f)
            ) {
                Text(
                    text = stringResource(id = type.titleResId),
                    color = colorResource(id = R.color.btn_border_white),
                    style = MaterialTheme.typography.subtitle1
                )
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(id = type.descriptionResId),
                    fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_xsmall)),
                    color = colorResource(id = R.color.text_white_60)
                )
            }
            // The new checked state is sent together with this row's type, so one shared callback
            // can tell the rows apart.
            ToggleSwitch(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 8.dp)
                    .size(24.dp),
                enabled = true,
                checked = isLocationInformationEnabled,
                onCheckedChange = { checked -> onCheckedChanged(type, checked) }
            )
        }
    }

    private fun observeEvents() {
        // Each emission pops the back stack, and collection is tied to the view's lifecycle owner
        // rather than the fragment's own lifecycle.
        viewModel.onClickNavigationEvent
            .onEach { popBackStackInternal() }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    @Composable
    fun HelpTopScreen(
        viewModel: HelpTopViewModel
    ) {
        Surface(color = colorResource(id = R.color.contents_background)) {
            // The padding that Scaffold supplies is passed to Body, so the content is laid out
            // below the top bar instead of under it.
            Scaffold(
                topBar = {
                    NavigationTopBar(
                        R.string.main_menu_privacy_setting,
                        { viewModel.onNavigationClick() },
                        viewModel.visibleNavigationIcon.get()
                    )
                },
                backgroundColor = colorResource(id = R.color.contents_background)
            ) { paddingValues ->
                Body(
                    modifier = Modifier
                        .padding(paddingValues),
                    isLocationInformationEnabled = viewModel.isLocationInformationEnabled.value,
                    onCheckedChanged = { type, isChecked -> viewModel.onSelected(type, isChecked) },
                )
            }
        }
    }

    @Composable
    fun Body(
        modifier: Modifier,
        isLocationInformationEnabled: Boolean,
        onCheckedChanged: (HelpTopItemType, Boolean) -> Unit
    ) {
        Column(
            modifier = modifier
        ) {
            // Body has only the location-information row, and it hands the type and checked state
            // straight to the caller's callback.
            SwitchButtonMenu(
                type = HelpTopItemType.LOCATION_INFORMATION,
                isLocationInformationEnabled = isLocationInformationEnabled,
                onCheckedChanged = { type, isChecked -> onCheckedChanged(type, isChecked) }
            )
        }
    }

    /**
     * The preview uses a fixed unchecked state and a no-op callback, so it renders without a view
     * model.
     */
    @Preview(showBackground = true)
    @Composable
    fun SwitchButtonMenuPreview() {
        TrafficMapRipple.Content {
            SwitchButtonMenu(
                type = HelpTopItemType.LOCATION_INFORMATION,
                isLocationInformationEnabled = false,
                onCheckedChanged = { _, _ -> }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are observed here because viewLifecycleOwner exists only once the view has been
        // created; reading it before then throws.
        observeEvents()
    }
}
