/*
 * Shows Material Snackbars anchored either on an activity's content root or on a given view. The
 * message can be a plain string, a Text resolved against the view's context, or a string resource.
 * A null activity or view makes each call do nothing. The resource form that takes a view can also
 * add a colored action button and set the animation mode, and the SnackbarUtils object forwards to
 * that form.
 */
package app.ui2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import app.common.Text
import com.sysazo.local.trafficmap.R

/** Snackbarを表示します */
fun snack(activity: Activity?, message: String, duration: Int = Snackbar.LENGTH_SHORT) {
    activity?.let {
        // The !! turns a missing content view into a NullPointerException instead of skipping the
        // message.
        Snackbar.make(it.findViewById<View>(android.R.id.content)!!, message, duration).show()
    }
}

/** viewをアンカーとして、Snackbarを表示します */
fun snack(view: View?, message: String, duration: Int = Snackbar.LENGTH_SHORT) {
    view?.let {
        Snackbar.make(it, message, duration).show()
    }
}

/** viewをアンカーとしてSnackbarを表示します */
fun snack(view: View?, message: Text, duration: Int = Snackbar.LENGTH_SHORT) {
    view?.let {
        Snackbar.make(it, message.resolve(it.context), duration).show()
    }
}

/** viewをアンカーとしてSnackbarを表示します */
fun snack(view: View?, @StringRes resId: Int, duration: Int = Snackbar.LENGTH_SHORT,
          @StringRes actionResId: Int? = null, @androidx.annotation.ColorRes actionTextColorRes: Int = R.color.secondary,
          @BaseTransientBottomBar.AnimationMode animationMode: Int = Snackbar.ANIMATION_MODE_SLIDE,
          clickListener: View.OnClickListener? = null) {
    view?.let {
        val snackBar = Snackbar.make(it, it.resources.getText(resId), duration)
        with(snackBar.view as ViewGroup) {
            // The action is added only when both the text id and the listener are given; either
            // one alone is ignored.
            if (actionResId != null && clickListener != null) {
                // アクションボタンを設定する
                val text = snackBar.context.getText(actionResId)
                // The text color is then applied by casting the bar's first child to
                // SnackbarContentLayout and reaching its actionView.
                snackBar.setAction(text, clickListener)
                (getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(androidx.core.content.ContextCompat.getColor(snackBar.context, actionTextColorRes))
            }
        }
        snackBar.setAnimationMode(animationMode)
        snackBar.show()
    }
}

/** アクティビティのrootViewをアンカーとして、Snackbarを表示します */
fun snack(activity: Activity?, @StringRes resId: Int, duration: Int = Snackbar.LENGTH_SHORT) {
    activity?.let {
        val view = it.findViewById<View>(android.R.id.content)!!
        Snackbar.make(view, view.resources.getText(resId), duration).show()
    }
}

/** The view form of snack, as a member of SnackbarUtils for the callers that name it so. */
object SnackbarUtils {
    /**
     * The listener is passed by name because the full form has actionTextColorRes and
     * animationMode between actionResId and clickListener; those two keep their defaults here.
     */
    fun snack(view: View?, @StringRes resId: Int, duration: Int = Snackbar.LENGTH_SHORT,
              @StringRes actionResId: Int? = null, clickListener: View.OnClickListener? = null) =
        app.ui2.snack(view, resId, duration, actionResId, clickListener = clickListener)
}
