/*
 * Lets view-based layouts host the Compose OrbisInfoCard. Its view model sits in Compose state, so
 * assigning it recomposes Content, which then decodes the image bytes and feeds the card the view
 * model's values plus an expand-click callback.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.OrbisInfoCard
import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel
import androidx.compose.material.MaterialTheme

class OrbisInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Assigning through the delegated property below writes this state, which prompts
     * recomposition.
     */
    private val orbisInfoViewModelState = mutableStateOf<OrbisInfoViewModel?>(null)

    var orbisInfoViewModel: OrbisInfoViewModel? by orbisInfoViewModelState

    init {
        // The composition survives detach and reattach, and is disposed only when the view tree's
        // lifecycle is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        // Draws nothing until a view model is set.
        val orbisInfoViewModel = orbisInfoViewModel ?: return

        // An empty byte array means there is no image to show
        val bitmap: Bitmap? = orbisInfoViewModel.imageByteArray.value.takeIf { it.isNotEmpty() }
            ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

        MaterialTheme {
            OrbisInfoCard(
                orbisInfoViewModel.isOrbisInfoVisible.value,
                orbisInfoViewModel.orbisViewExpandedState.value,
                { orbisInfoViewModel.onOrbisViewExpandClick() },
                orbisInfoViewModel.model.value,
                orbisInfoViewModel.distance.value.toInt(),
                bitmap,
            )
        }
    }
}
