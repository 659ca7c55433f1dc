/*
 * Binds a date to a TextView, or shows OFF when the binding is inactive.
 */
package app.map2

import android.widget.TextView
import app.ui.bindings.setTimeText
import java.util.Date

object TimeTextBinder {

    @JvmStatic
    fun bindTime(textView: TextView, bindTime: Date?, bindActive: Boolean) {
        if (bindActive) {
            setTimeText(textView, bindTime)
        } else {
            textView.text = "OFF"
        }
    }
}
