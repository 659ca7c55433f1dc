/*
 * A TextSwitcher whose TextView children slide up or down when their text changes. The factory in
 * init builds each child as a TextView from the same attributes, which is why the methods can cast
 * currentView and nextView to TextView. The overridden setText picks the slide direction from
 * whether the new text is empty, while the two-argument setText lets callers force a direction.
 * Setting isAnimation to false turns off the automatic animation.
 */
package com.sysazo.local.trafficmap.presentation.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextSwitcher
import android.widget.TextView
import com.sysazo.local.trafficmap.R

class CustomTextSwitcher @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {

    var isAnimation = true

    /**
     * Hint resource id kept so the factory can give it to any TextView it builds. Null means no
     * hint.
     */
    private var hint: Int? = null

    override fun setText(newText: CharSequence) {
        when {
            // Animates only when text is already shown and isAnimation is true. For example, "A"
            // to "" slides in from the bottom and out to the top, while "A" to "B" slides down
            // from the top. Empty current text or isAnimation set to false falls to the else
            // branch.
            TextUtils.isEmpty(getText()).not() && isAnimation -> {
                if (TextUtils.isEmpty(newText)) {
                    setInAnimation(context, R.anim.text_switcher_from_bottom)
                    setOutAnimation(context, R.anim.text_switcher_to_top)
                } else {
                    setInAnimation(context, R.anim.text_switcher_from_top)
                    setOutAnimation(context, R.anim.text_switcher_to_bottom)
                }
            }

            else -> {
                // Clears a running animation and drops in and out animations set earlier.
                clearAnimation()
                inAnimation = null
                outAnimation = null
            }
        }
        super.setText(newText)
    }

    /**
     * Sets the direction whatever isAnimation or the current text is, so the change animates even
     * when the switcher was empty.
     */
    fun setText(text: CharSequence, isAnimationFromTop: Boolean) {
        if (isAnimationFromTop) {
            setInAnimation(context, R.anim.text_switcher_from_top)
            setOutAnimation(context, R.anim.text_switcher_to_bottom)
        } else {
            setInAnimation(context, R.anim.text_switcher_from_bottom)
            setOutAnimation(context, R.anim.text_switcher_to_top)
        }
        super.setText(text)
    }

    /**
     * Reads the visible child, not the one prepared for the next switch. The cast throws if a
     * child is not a TextView.
     */
    fun getText(): CharSequence {
        val textView = currentView as TextView
        return textView.text
    }

    /**
     * Applies the hint to both existing children and records it for the factory.
     */
    fun setHint(resourceId: Int) {
        hint = resourceId
        (currentView as TextView).setHint(resourceId)
        (nextView as TextView).setHint(resourceId)
    }

    /**
     * Writes the visible child directly, so no switch happens and no animation plays.
     */
    fun setInitialText(text: String) {
        (currentView as TextView).text = text
    }

    init {
        setFactory {
            TextView(context, attrs).apply {
                this@CustomTextSwitcher.hint?.let {
                    setHint(it)
                }
            }
        }
    }
}
