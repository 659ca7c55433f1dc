/*
 * A clickable text span that passes its stored URL to a callback when tapped.
 */
package app.ui.bindings

import android.text.style.ClickableSpan
import android.view.View

class UrlClickableSpan(private val url: String, private val onClickUrl: UrlClickLambda) :
    ClickableSpan() {
    override fun onClick(view: View) {
        onClickUrl(url)
    }
}
