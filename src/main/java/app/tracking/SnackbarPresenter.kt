package app.tracking

import androidx.annotation.StringRes
import app.ui2.snack
import com.sysazo.soldavio.presentation.tracking.SoldaVioTrackingFragment

/**
 * Snackbarの表示を行う
 */
internal class SnackbarPresenter(private val fragment: SoldaVioTrackingFragment) {

    /**
     * The message is shown with at most one line of text.
     */
    fun show(@StringRes messageResId: Int) {
        // バインディングが無い場合も null のまま渡す
        fragment.binding?.snackbarContainer.snack(messageResId, maxLines = 1)
    }
}
