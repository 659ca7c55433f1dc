/*
 * Binds the current-position button to three inputs: routeInfo's observable locationButtonVisible,
 * sliderValue and slideInfo. Setters and the observer set dirty bits, and executeBindings
 * reapplies the click listener on a full rebind and the alpha and visibility whenever bits 1, 2,
 * 16 or 32 are set. A tap calls slideInfo.refresh() through the click handler made once in init.
 */
package bindings

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.R
import app.databinding2.ProgressSliderBinding
import app.map2.Refreshable
import app.map2.TrafficViewModel
import app.parts.FragmentItem
import app.ui.bindings.setAlphaVisibility
import app.ui.bindings.setVisibleIf
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import com.sysazo.soldavio.view.map.widget.CurrentPositionImageButton

/**
 * Binding of widget_current_position_image_button: os[0] is the button itself and the only mapped
 * view. The button shows while routeInfo's locationButtonVisible is set, fades with sliderValue, and
 * a tap refreshes slideInfo.
 */
class CurrentPositionImageButtonBinding private constructor(view: View?, bindingComponent: DataBindingComponent?, os: Array<Any?>) :
ProgressSliderBinding(view!!, 1, bindingComponent), OnClickListener.Listener {

    /**
     * Bits: 1 locationButtonVisible, 2 routeInfo, 4 slideInfo, 8 overlayInfo, 16 sliderValue,
     * 32 full rebind.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Read from os before init runs, since property initializers and init blocks run in
     * declaration order; init then clears its tag.
     */
    val currentPositionButton: CurrentPositionImageButton = os[0] as CurrentPositionImageButton

    private val mClickHandler: OnClickListener

    init {
        this.currentPositionButton.setTag(null)
        view!!.setTag(R.id.dataBinding, this)
        // The source id 1 comes back as sourceId, which _internalCallbackOnClick ignores.
        mClickHandler = OnClickListener(this, 1)
        invalidateAll()
    }

    constructor(view: View?, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local field 0 is locationButtonVisible, registered in executeBindings; a change there
        // sets bit 1, and returning true asks the base binding to rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    override fun setRouteInfo(routeInfo: FragmentItem?) {
        this.routeInfo = routeInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        requestRebind()
    }

    /**
     * Sets bit 4 without requesting a rebind; the click reads slideInfo when tapped, so the new
     * value needs no view update.
     */
    override fun setSlideInfo(slideInfo: Refreshable?) {
        this.slideInfo = slideInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
    }

    override fun setOverlayInfo(overlayInfo: TrafficViewModel?) {
        this.overlayInfo = overlayInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
    }

    override fun setSliderValue(sliderValue: Float) {
        this.sliderValue = sliderValue
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        requestRebind()
    }

    /**
     * A null slideInfo makes the tap a no-op.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        slideInfo?.refresh()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val routeInfo = routeInfo
        var visible: Boolean? = null
        // 51 is 1|2|16|32: the flag, routeInfo, sliderValue, or a full rebind.
        if (dirtyFlags and 51L != 0L) {
            val locationButtonVisible: ObservableBoolean? = routeInfo?.locationButtonVisible
            // Re-registering on each such pass moves the observer to the current routeInfo's flag;
            // a null routeInfo registers null and leaves visible null.
            updateRegistration(0, locationButtonVisible)
            visible = locationButtonVisible?.get()
        }
        if (dirtyFlags and 32L != 0L) {
            currentPositionButton.setOnClickListener(mClickHandler)
        }
        // The alpha shows or hides the button first; a cleared locationButtonVisible keeps it
        // hidden whatever the alpha.
        if (dirtyFlags and 51L != 0L) {
            // Example: setSliderValue alone leaves flags 16; 16 & 51 is 16, so the alpha is
            // reapplied while the listener, set only under bit 32, stays as it is. Only visible ==
            // false forces the hide; null leaves the alpha's result.
            currentPositionButton.setAlphaVisibility(sliderValue)
            if (visible == false) {
                setVisibleIf(currentPositionButton, false)
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
