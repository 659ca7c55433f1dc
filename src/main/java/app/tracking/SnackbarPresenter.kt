package app.tracking

import androidx.annotation.StringRes
import app.ui2.snack
import com.sysazo.soldavio.presentation.tracking.SoldaVioTrackingFragment

/**
 * Snackbarの表示を行う
 */
internal class SnackbarPresenter(private val fragment: SoldaVioTrackingFragment) {

    /**
     * The message is shown in the snackbar container of the tracking layout.
     */
    fun show(@StringRes messageResId: Int) {
        // バインディングが無い場合も null のまま渡す
        snack(fragment.binding?.coordinatorLayout, messageResId)
    }
}
