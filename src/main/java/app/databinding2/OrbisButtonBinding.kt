/*
 * Binds a MapSpotState and a scale value to the Orbis toggle button. Bits in mDirtyFlags mark the
 * map-spot flag (1), the state object (2), scale (4) and a full invalidation (8), and
 * executeBindings reruns only the affected parts: the icon, the alpha and the click handler. A
 * click is handled in _internalCallbackOnClick, which either routes a user without the pro course
 * to the member page or toggles mapSpotEnabled, shows or hides Orbis through the callback, and
 * logs the choice.
 */
package app.databinding2

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.R
import app.analytics.AnalyticsLogger
import app.map.res.DrawableResources
import app.map2.MapSpotState
import app.ui.bindings.setAlphaVisibility
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.soldavio.view.map.widget.OrbisIconChangeImageButton
import app.event.EventDetailNavigator
import androidx.appcompat.content.res.AppCompatResources

/**
 * bindings[0] is the button itself and the only mapped view.
 */
class OrbisButtonBinding private constructor(view: View?, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) :
ScaleBinding(view!!, 1, bindingComponent), OnClickListener.Listener {

    private var mDirtyFlags: Long = -1

    val orbisButton: OrbisIconChangeImageButton = bindings[0] as OrbisIconChangeImageButton

    private val mClickHandler: OnClickListener

    init {
        this.orbisButton.setTag(null)
        view!!.setTag(R.id.dataBinding, this)
        // The handler passes source id 1 back to _internalCallbackOnClick, and it is attached only
        // when bit 8 is set.
        mClickHandler = OnClickListener(this, 1)
        invalidateAll()
    }

    constructor(view: View?, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Pending bits are replaced by 8, which is part of all three masks used in
            // executeBindings.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the only registered observable, the state's mapSpotEnabled flag.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeScaleDataMapSpotEnabled(
                observable as ObservableBoolean,
                fieldId
            )
        }
        return false
    }

    private fun onChangeScaleDataMapSpotEnabled(
        scaleDataMapSpotEnabled: ObservableBoolean,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Here scale only sets the button's alpha, through bit 4 and mask 12.
     */
    override fun setScale(scale: Float) {
        this.scale = scale
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    /**
     * With a null state the click is ignored. For pro users the flag is flipped before the branch,
     * so on becomes off, hideOrbis runs and the OFF label is logged. The flip also notifies slot
     * 0, which sets bit 1 and causes the icon to be redrawn.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val scaleData = scaleData
        val callback: EventDetailNavigator?
        val isEnable: ObservableBoolean
        val isLoggedIn: Boolean
        if (scaleData != null) {
            isLoggedIn = scaleData.authSettingPref.isProCourse
            callback = scaleData.callback
            if (!isLoggedIn) {
                callback?.navigateToMemberPage(MemberPageFrom.ORBIS_ON_ORDINARY_MAP)
            } else {
                isEnable = scaleData.mapSpotEnabled
                isEnable.set(!isEnable.get())
                if (!isEnable.get()) {
                    callback?.hideOrbis()
                } else {
                    callback?.showOrbis()
                }
                AnalyticsLogger.logEvent("一般地図", if (isEnable.get()) "オービスON" else "オービスOFF")
            }
        }
    }

    /**
     * Bit 2 makes the next pass move slot 0 to the new state's flag and choose the icon from it.
     */
    override fun setScaleData(scaleData: MapSpotState?) {
        this.scaleData = scaleData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(142)
        requestRebind()
    }

    override fun executeBindings() {
        var drawableId = 0
        var scaleDataMapSpotEnabledGet = false
        var scaleDataMapSpotEnabled: ObservableBoolean? = null
        var x: Drawable? = null
        var dirtyFlags = 0L
        synchronized(this) {

            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0

        }
        val scaleData = scaleData
        val progress: Float = scale
        // Mask 11 covers bits 1, 2 and 8. A null state or flag counts as false and shows the off
        // icon.
        if (dirtyFlags and 11L != 0L) {
            scaleDataMapSpotEnabled = scaleData?.mapSpotEnabled
            updateRegistration(0, scaleDataMapSpotEnabled)
            scaleDataMapSpotEnabledGet =
                if (scaleDataMapSpotEnabled != null) scaleDataMapSpotEnabled.get() else false
            if (dirtyFlags and 11L != 0L) {
                dirtyFlags = if (scaleDataMapSpotEnabledGet) {
                    dirtyFlags or 32
                } else {
                    dirtyFlags or 16
                }
            }

            drawableId = if (scaleDataMapSpotEnabledGet) DrawableResources.ic_traffic_map_orbis_switch_on
                         else DrawableResources.ic_traffic_map_orbis_switch_off
            x = AppCompatResources.getDrawable(
                orbisButton
                    .getContext(),
                drawableId
            )
        }
        // The handler reads scaleData at click time, so a later setScaleData does not need to
        // attach it again.
        if (dirtyFlags and 8L != 0L) {
            this.orbisButton.setOnClickListener(mClickHandler)
        }
        if (dirtyFlags and 11L != 0L) {
            this.orbisButton.setImageDrawable(x)
        }
        if (dirtyFlags and 12L != 0L) {
            this.orbisButton.setAlphaVisibility(progress)
        }
    }

    /**
     * Id 1 expects a Float and id 142 expects a MapSpotState or null. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            1 -> setScale(variable as Float)
            142 -> setScaleData(variable as MapSpotState?)
            else -> return false
        }
        return true
    }
}
