/*
 * Toast helpers that do nothing without a context, and required, which returns a non-null value or
 * throws IllegalArgumentException carrying the lazy message.
 */
package app.ui2

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context?.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    this?.let { Toast.makeText(it, message, duration).show() }
}

fun Context?.toast(@StringRes messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    this?.let { Toast.makeText(it, messageRes, duration).show() }
}

fun <T> T?.required(lazyMessage: () -> Any = { "" }): T = this ?: throw IllegalArgumentException(lazyMessage().toString())
