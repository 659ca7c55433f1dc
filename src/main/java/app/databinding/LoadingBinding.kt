/*
 * Shows a loading image: on a full rebind it has Glide load the raw loading image resource into
 * the image view. Nothing here is bound to variables or observables. In this class only
 * invalidateAll sets dirty bits, and onFieldChange and setVariable always return false.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.sysazo.local.trafficmap.R
import androidx.databinding.library.R as DataBindingR

class LoadingBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ImageBinding(root, bindings[1] as ImageView, bindingComponent) {

    /**
     * Three binding slots: the root at 0, the image at 1 and, through viewIdMap, the loading
     * message view at 2.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap))

    @JvmField
    var mDirtyFlags: Long = -1L

    init {
        image.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        root.setTag(DataBindingR.id.dataBinding, this)
        // Leaves only bit 0x1 set, so the first pending bind starts the image load.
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
        // Only bit 0x1 triggers the load, so binds without a prior invalidateAll do not restart
        // it.
        if (dirtyFlags and 0x1L != 0L) {
            Glide.with(image).load(R.raw.traffic_forecast_loading_image).into(image)
        }
    }

    companion object {
        @JvmField
        val viewIdMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.loading_message, 2)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
