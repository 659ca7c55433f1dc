/*
 * Loads an image URL into a ShapeableImageView with Glide. setImageUrl stores the URL, sets bit
 * 0x1 and requests a rebind. executeBindings then takes and clears the flags under the lock and
 * starts a load when either bit is set.
 */
package app.databinding2

import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import com.bumptech.glide.Glide

/**
  * @see [app.databinding2.ShapeImageBinding]
  */
class ShapeableImageViewBindingImpl(
    bindingComponent: Any?,
    root: View,
    imageView: ShapeableImageView,
) : ShapeImageBinding(bindingComponent, root, imageView) {

    /**
     * Bit 0x1 marks a new imageUrl; 0x2 marks a full rebind from invalidateAll.
     */
    var dirtyFlags = 0L

    /**
     * Assigning 2 rather than ORing is harmless, since executeBindings tests 0x1 and 0x2 as one
     * mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    override fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        // notify observers that the bound variable changed
        notifyPropertyChanged(41)
        // This only schedules executeBindings; Glide does not start loading within this call.
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so every change report returns false and requests no
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, scopedBindingVariableId: Int): Boolean {
        return when (localFieldId) {
            else -> false
        }
    }

    override fun executeBindings() {
        var _flags: Long
        synchronized(this) {
            // The flags are snapshotted and cleared together, so a URL set during binding triggers
            // another pass.
            _flags = dirtyFlags
            dirtyFlags = 0
        }

        val imageUrl = this.imageUrl
        if (_flags and (0x1L or 0x2L) != 0L) {
            with(imageUrl) {
                // A null or blank URL returns early: no load starts, and the view keeps whatever
                // image it already shows.
                if (this == null || isBlank()) return@with
                // Glide.with(imageView) ties the request to that view, and into(imageView) shows
                // the result there once loaded.
                Glide.with(imageView).load(this).into(imageView)
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Id 41 is the only variable id accepted; any other id returns false without changing
            // the URL.
            41 -> setImageUrl(variable as String?)
            else -> return false
        }
        return true
    }
}
