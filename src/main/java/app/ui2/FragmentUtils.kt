/*
 * Fragment helpers: missing arguments become an empty Bundle, and a URL opens through a new-task
 * view intent, with a snackbar shown when no app can handle it.
 */
package app.ui2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.resource.StringResources

fun Fragment.getArgumentsOrEmpty(): Bundle = arguments ?: Bundle()

fun Fragment.openUrlInBrowser(url: String) {
    try {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(this)
        }
    } catch (e: ActivityNotFoundException) {
        snack(view, StringResources.open_browser_error_message)
    }
}
