package app.ui2

import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import a8.l_2
import c8.b_2
import androidx.core.content.ContextCompat
import app.resource.ColorRes

inline fun showMaterialDialog(
    fragment: Fragment,
    clearWindowFlag: Boolean,
    block: MaterialDialog.Builder.() -> Unit
) {
    fragment.context?.let { context ->
        MaterialDialog(MaterialDialog.Builder(context).apply {
            // Defaults are applied before block, so block can override any of them.
            applyDefaultColors()
            block()
        })
    }?.apply {
        // This return leaves showMaterialDialog itself. The built dialog is dropped unshown if the
        // fragment has detached.
        if (!fragment.isAdded) {
            return
        }
        show()
        if (clearWindowFlag) {
            // The window exists only after show(), so the flag is cleared here.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }
}

// Applies the app's dark theme and default colours to the builder.
fun MaterialDialog.Builder.applyDefaultColors() {
    y = l_2.DARK
    // The builder's context is used for every colour lookup below.
    val context = a
    i = ContextCompat.getColor(context, ColorRes.text_default)
    K = true
    j = ContextCompat.getColor(context, ColorRes.text_default)
    L = true

    r = b_2.b(ContextCompat.getColor(context, ColorRes.app_main_color), context)
    N = true
    s = b_2.b(ContextCompat.getColor(context, ColorRes.app_main_color), context)
    O = true

    J = ContextCompat.getColor(context, ColorRes.text_default)
    M = true

    q = ContextCompat.getColorStateList(context, ColorRes.material_dialog_choise_colors)
    p = ContextCompat.getColor(context, ColorRes.app_main_color)
    P = true
}
