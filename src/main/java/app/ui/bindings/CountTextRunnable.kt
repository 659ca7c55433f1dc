/*
 * Runnable that formats a count with default-locale grouping separators, e.g. 12345 as "12,345",
 * and hands it to setTextIfChanged.
 */
package app.ui.bindings

import android.widget.TextView

class CountTextRunnable(private val textView: TextView, private val count: Int) : Runnable {
    override fun run() {
        String.format("%,d", count).also {
            textView.setTextIfChanged(it)
        }
    }

}
