/*
 * Binds a LiveCameraModel and a progress value to the live camera toggle button. mDirtyFlags bits
 * record what changed (1 the enabled observable, 2 the model, 4 progress, 8 a full invalidation),
 * and executeBindings does only the matching work: choosing the on or off icon, setting alpha from
 * progress, and attaching the click handler. A click reaches _internalCallbackOnClick, which
 * either sends a user without the pro course to the member page or flips the enabled flag, shows
 * or hides the camera through the navigator, and logs the new state.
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
import app.map2.LiveCameraModel
import app.ui.bindings.setAlphaVisibility
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.soldavio.view.map.widget.LiveCameraChangeImageButton
import app.event.EventDetailNavigator
import androidx.appcompat.content.res.AppCompatResources

/**
 * bindings[0] is the button itself and the only mapped view.
 */
class LiveCameraButtonBinding private constructor(view: View?, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) :
SliderBinding(view!!, 1, bindingComponent), OnClickListener.Listener {

    private var mDirtyFlags: Long = -1

    val liveCameraButton: LiveCameraChangeImageButton = bindings[0] as LiveCameraChangeImageButton

    private val mClickHandler: OnClickListener

    init {
        this.liveCameraButton.setTag(null)
        view!!.setTag(R.id.dataBinding, this)
        // The handler passes source id 1 back to _internalCallbackOnClick, and executeBindings
        // attaches it only when bit 8 is set.
        mClickHandler = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Only one slot is mapped and no id table is given, because the button itself is slot 0.
     */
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
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemLiveCameraEnabled(
                observable as ObservableBoolean,
                fieldId
            )
        }
        return false
    }

    private fun onChangeItemLiveCameraEnabled(
        itemLiveCameraEnabled: ObservableBoolean,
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
     * Bit 4 feeds only setAlphaVisibility, through mask 12. Property id 1 is the id setVariable
     * routes here with a Float.
     */
    override fun setProgress(progress: Float) {
        this.progress = progress
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    /**
     * With no item, a click does nothing. For a pro user the flag is flipped before branching, so
     * show or hide and the logged label follow the new value: off becomes on, showLiveCamera runs
     * and the ON label is logged. Setting the observable registered in slot 0 also marks bit 1, so
     * the icon is redrawn.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val scaleData = item
        val callback: EventDetailNavigator?
        val isEnable: ObservableBoolean
        val isLoggedIn: Boolean
        if (scaleData != null) {
            isLoggedIn = scaleData.authPref.isProCourse
            callback = scaleData.navi
            if (!isLoggedIn) {
                callback?.navigateToMemberPage(MemberPageFrom.LIVE_CAMERA_ON_ORDINARY_MAP)
            } else {
                isEnable = scaleData.liveCameraEnabled
                isEnable.set(!isEnable.get())
                if (!isEnable.get()) {
                    callback?.hideLiveCamera()
                } else {
                    callback?.showLiveCamera()
                }
                AnalyticsLogger.logEvent("一般地図", if (isEnable.get()) "ライブカメラON" else "ライブカメラOFF")
            }
        }
    }

    /**
     * Bit 2 makes the next pass register the new model's observable and choose the icon from it.
     */
    override fun setItem(item: LiveCameraModel?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(142)
        requestRebind()
    }

    override fun executeBindings() {
        var itemLiveCameraEnabled = false
        var drawableId = 0
        var itemLiveCameraEnabled1: ObservableBoolean? = null
        var x: Drawable? = null
        var dirtyFlags = 0L
        synchronized(this) {

            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0

        }
        val item = this.item
        val progress1: Float = this.progress
        // Mask 11 is bits 1, 2 and 8, so the icon is recomputed when the flag, the model or
        // everything changes. A null model or flag gives the off icon.
        if (dirtyFlags and 11L != 0L) {
            itemLiveCameraEnabled1 = item?.liveCameraEnabled
            updateRegistration(0, itemLiveCameraEnabled1)
            itemLiveCameraEnabled =
                if (itemLiveCameraEnabled1 != null) itemLiveCameraEnabled1.get() else false
            if (dirtyFlags and 11L != 0L) {
                dirtyFlags = if (itemLiveCameraEnabled) {
                    dirtyFlags or 32
                } else {
                    dirtyFlags or 16
                }
            }

            drawableId = if (itemLiveCameraEnabled) DrawableResources.ic_traffic_map_livecamera_switch_on
                         else DrawableResources.ic_traffic_map_livecamera_switch_off
            x =
                AppCompatResources.getDrawable(
                    liveCameraButton
                        .getContext(),
                    drawableId
                )
        }
        // The handler reads item only at click time, so it is attached once per full invalidation
        // and stays valid when the item changes.
        if (dirtyFlags and 8L != 0L) {
            this.liveCameraButton.setOnClickListener(mClickHandler)
        }
        if (dirtyFlags and 11L != 0L) {
            this.liveCameraButton.setImageDrawable(x)
        }
        if (dirtyFlags and 12L != 0L) {
            this.liveCameraButton.setAlphaVisibility(progress1)
        }
    }

    /**
     * Id 1 expects a Float and id 142 expects a LiveCameraModel or null. Every other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            1 -> setProgress(variable as Float)
            142 -> setItem(variable as LiveCameraModel?)
            else -> return false
        }
        return true
    }
}
