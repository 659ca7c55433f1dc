/*
 * Hides the footer divider and title in the fireworks layout and clears the title text.
 */
package app.tracking

import android.view.View
import com.sysazo.soldavio.presentation.tracking.SoldaVioTrackingFragment

/**
 * 花火レイアウト内の区切り線とタイトルを非表示にする
 */
internal class InfoPanelHider(private val fragment: SoldaVioTrackingFragment) {

    fun hide() {
        fragment.binding?.chipHolder?.run {
            // Nothing changes unless both the divider and the title exist.
            footerDivider?.let { divider ->
                titleText?.let { title ->
                    divider.visibility = View.GONE
                    title.visibility = View.GONE
                    title.text = ""
                }
            }
        }
    }
}
