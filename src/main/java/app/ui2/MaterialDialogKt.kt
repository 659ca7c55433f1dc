/*
 * Builds and shows Material dialogs for fragments in the app's dark theme and colours.
 * showMaterialDialog applies the default colours before running the caller's block, so the block
 * can override any of them. It then shows the dialog only if the fragment is still added.
 */
package app.ui2

import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.Theme
import com.afollestad.materialdialogs.util.DialogUtils
import com.sysazo.local.trafficmap.R

inline fun showMaterialDialog(
    fragment: Fragment,
    clearWindowFlag: Boolean,
    block: MaterialDialog.Builder.() -> Unit
) {
    // Without a context no dialog is built and nothing is shown.
    fragment.context?.let { context ->
        MaterialDialog(MaterialDialog.Builder(context).apply {
            applyDefaultColors()
            block()
        })
    }?.apply {
        if (!fragment.isAdded) {
            return
        }
        show()
        if (clearWindowFlag) {
            // Clearing FLAG_NOT_FOCUSABLE lets the shown dialog's window receive input focus.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }
}

// Applies the app's dark theme and default colours to the builder.
fun MaterialDialog.Builder.applyDefaultColors(): MaterialDialog.Builder = apply {
    theme(Theme.DARK)
    val context = this.context
    titleColor(ContextCompat.getColor(context, R.color.text_default))
    contentColor(ContextCompat.getColor(context, R.color.text_default))

    // Positive and negative buttons share a state list built from the main colour.
    positiveColor(DialogUtils.getActionTextStateList(context, ContextCompat.getColor(context, R.color.app_main_color)))
    negativeColor(DialogUtils.getActionTextStateList(context, ContextCompat.getColor(context, R.color.app_main_color)))

    itemsColor(ContextCompat.getColor(context, R.color.text_default))

    choiceWidgetColor(ContextCompat.getColorStateList(context, R.color.material_dialog_choise_colors))
    widgetColor(ContextCompat.getColor(context, R.color.app_main_color))
}
