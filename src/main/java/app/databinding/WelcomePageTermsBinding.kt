/*
 * Underlines the title and value text views on the first bind and on any later full rebind. The
 * layout has no variables or observables. In this class only invalidateAll puts bits into
 * mDirtyFlags, and onFieldChange and setVariable always return false.
 */
package app.databinding

import android.graphics.Paint
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.sysazo.local.trafficmap.R
import androidx.databinding.library.R as DataBindingR

class WelcomePageTermsBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TextPairBinding(bindingComponent, root, bindings[1] as TextView, bindings[2] as TextView) {

    /**
     * Seven slots: the root at 0, the title and value views at 1 and 2, and four more views at 3
     * to 6 through viewIdMap.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap))

    @JvmField
    var mDirtyFlags: Long = -1L

    init {
        (bindings[0] as ConstraintLayout).tag = null
        titleView.tag = null
        valueView.tag = null
        root.setTag(DataBindingR.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x1L != 0L) {
            // The value is the constant true, so both views are always underlined whenever this
            // block runs.
            val enableUnderline: Boolean? = true
            if (enableUnderline == true) {
                // ORing the flag keeps any paint flags already set, and repeating it on a later
                // rebind leaves the result unchanged.
                titleView.paintFlags = titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            if (enableUnderline == true) {
                valueView.paintFlags = valueView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
    }

    companion object {
        @JvmField
        val viewIdMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.welcome_page_terms_image, 3)
            put(R.id.welcome_page_terms_message, 4)
            put(R.id.welcome_page_terms_message_terms2, 5)
            put(R.id.welcome_page_terms_message_terms4, 6)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
