/*
 * Binds a zoom control: a ZoomController root holding two image buttons, a text label and a scale
 * indicator. A zoom-state model's observable fields show the control, enable the buttons and fill
 * the label and indicator. A float sets the control's alpha, and a callbacks object receives
 * clicks. Setters and field observers set bits in mDirtyFlags and request a rebind, and
 * executeBindings clears them and updates only the views whose masks match. Six listener objects
 * share this binding as their callback target and are told apart by source ids 1 to 6.
 */
package app.databinding2

import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.baseAdapters.BR
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import app.callback.LongClickListener
import app.callback.TouchListener
import app.color.LabelResult
import app.map2.SoldaVioTouchModel
import app.map2.TrafficLifecycleCallbacks
import app.ui.bindings.setAlphaVisibility
import app.ui.bindings.setVisibleIf
import com.sysazo.soldavio.view.map.widget.ScaleIndicatorView
import com.sysazo.soldavio.view.map.widget.ZoomController

/**
 * The superclass receives slots 0, 4, 1 and 2 in that order, and slot 3 is kept here as
 * scaleIndicatorView.
 */
class ZoomControlBindingImpl private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) : ZoomControlBinding(
    _bindingComponent, _root, bindings[0] as ZoomController, bindings[4] as ImageButton,
    bindings[1] as ImageButton, bindings[2] as TextView
), LongClickListener.Callback,
    TouchListener.Callback,
    OnClickListener.Listener {
    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val scaleIndicatorView: ScaleIndicatorView

    /**
     * The source ids pair with the callbacks: 1 and 4 are clicks, 2 and 5 long clicks, 3 and 6
     * touches. executeBindings gives ids 4 to 6 to zoomInButton and ids 1 to 3 to zoomOutButton.
     */
    @JvmField
    val zoomOutLongClickListener: LongClickListener

    @JvmField
    val zoomInTouchListener: TouchListener

    @JvmField
    val zoomInClickListener: OnClickListener

    @JvmField
    val zoomOutTouchListener: TouchListener

    @JvmField
    val zoomOutClickListener: OnClickListener

    @JvmField
    val zoomInLongClickListener: LongClickListener

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null)
    )

    /**
     * Clears the binding tags mapBindings used and tags the root with this binding. The listeners
     * are created before invalidateAll, so they exist when the first pass attaches them.
     */
    init {
        scaleIndicatorView = bindings[3] as ScaleIndicatorView
        scaleIndicatorView.setTag(null)
        this.zoomController.setTag(null)
        zoomInButton.setTag(null)
        zoomOutButton.setTag(null)
        this.zoomLabel.setTag(null)
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // listeners
        zoomOutLongClickListener = LongClickListener(this, 5)
        zoomInTouchListener = TouchListener(this, 3)
        zoomInClickListener = OnClickListener(this, 1)
        zoomOutTouchListener = TouchListener(this, 6)
        zoomOutClickListener = OnClickListener(this, 4)
        zoomInLongClickListener = LongClickListener(this, 2)
        invalidateAll()
    }

    /**
     * 0x100 is in every mask and is the only bit that attaches the listeners, so listeners are set
     * only on a full refresh.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * This binding has no included bindings, so only its own flags are checked.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Local id n matches the updateRegistration slot in executeBindings and sets bit 1 shl n. For
     * example, a change to selectedParts (id 2) sets 0x4. Unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeZoomStateVisibleFlag(data as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeZoomStateUpEnabled(data as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeZoomStateSelectedParts(data as ObservableField<LabelResult>?, fieldId)
            }
            3 -> {
                return onChangeZoomStateDownEnabled(data as ObservableBoolean?, fieldId)
            }
            4 -> {
                return onChangeZoomStateSelectedName(data as ObservableField<String>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeZoomStateVisibleFlag(
        zoomStateVisibleFlag: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Only BR._all marks the visibility bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeZoomStateUpEnabled(
        zoomStateUpEnabled: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Same rule for upEnabled, bit 0x2, which enables zoomOutButton.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeZoomStateSelectedParts(
        zoomStateSelectedParts: ObservableField<LabelResult>?,
        fieldId: Int
    ): Boolean {
        // Same rule for selectedParts, bit 0x4, which redraws the scale indicator.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeZoomStateDownEnabled(
        zoomStateDownEnabled: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Same rule for downEnabled, bit 0x8, which enables zoomInButton.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeZoomStateSelectedName(
        zoomStateSelectedName: ObservableField<String>?,
        fieldId: Int
    ): Boolean {
        // Same rule for selectedName, bit 0x10, which sets the label text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x20 is in no mask in executeBindings. this.zoomInfo is read only when a click fires.
     */
    override fun setZoomInfo(@Nullable ZoomInfo: TrafficLifecycleCallbacks?) {
        this.zoomInfo = ZoomInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(73)
        requestRebind()
    }


    /**
     * Bit 0x40 is in every field-read mask. A new model therefore re-reads all five fields and
     * moves their observers to it.
     */
    override fun setZoomState(@Nullable ZoomState: SoldaVioTouchModel?) {
        this.zoomState = ZoomState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(142)
        requestRebind()
    }


    /**
     * Bit 0x80 only feeds setAlphaVisibility on the root.
     */
    override fun setZoomLevel(ZoomLevel: Float) {
        this.zoomLevel = ZoomLevel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    /**
     * Snapshots and clears the flags under the lock, so changes that arrive during the pass are
     * kept for the next one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val zoomState = this.zoomState
        val zoomLevel = this.zoomLevel
        var zoomStateSelectedParts: LabelResult? = null
        var zoomStateSelectedNameValue: String? = null
        var zoomStateDownEnabled: Boolean = false
        var zoomStateUpEnabled: Boolean = false
        var zoomStateVisible: Boolean = false
        // 0x15f covers the five field bits, the model bit 0x40 and full refresh. Each inner test
        // is 0x140 plus one field bit.
        if ((dirtyFlags and 0x15fL) != 0L) {
            if ((dirtyFlags and 0x141L) != 0L) {
                // read zoomState.visibleFlag
                val zoomStateVisibleFlag = zoomState?.visibleFlag
                // updateRegistration points slot 0 at the current field, or drops it when the
                // field is null, so later changes come back with id 0.
                updateRegistration(0, zoomStateVisibleFlag)
                if (zoomStateVisibleFlag != null) {
                    // A null model or field leaves the default false, and the same applies to each
                    // read below.
                    zoomStateVisible = zoomStateVisibleFlag.get()
                }
            }
            if ((dirtyFlags and 0x142L) != 0L) {
                // read zoomState.upEnabled
                val zoomStateUpEnabledField = zoomState?.upEnabled
                updateRegistration(1, zoomStateUpEnabledField)
                if (zoomStateUpEnabledField != null) {
                    zoomStateUpEnabled = zoomStateUpEnabledField.get()
                }
            }
            if ((dirtyFlags and 0x144L) != 0L) {
                // read zoomState.selectedParts
                val zoomStateSelectedPartsField = zoomState?.selectedParts
                updateRegistration(2, zoomStateSelectedPartsField)
                if (zoomStateSelectedPartsField != null) {
                    zoomStateSelectedParts = zoomStateSelectedPartsField.get()
                }
            }
            if ((dirtyFlags and 0x148L) != 0L) {
                // read zoomState.downEnabled
                val zoomStateDownEnabledField = zoomState?.downEnabled
                updateRegistration(3, zoomStateDownEnabledField)
                if (zoomStateDownEnabledField != null) {
                    zoomStateDownEnabled = zoomStateDownEnabledField.get()
                }
            }
            if ((dirtyFlags and 0x150L) != 0L) {
                // read zoomState.selectedName
                val zoomStateSelectedName = zoomState?.selectedName
                updateRegistration(4, zoomStateSelectedName)
                if (zoomStateSelectedName != null) {
                    zoomStateSelectedNameValue = zoomStateSelectedName.get()
                }
            }
        }
        // The indicator has no binding adapter, so its field is set directly and the view is
        // redrawn.
        if ((dirtyFlags and 0x144L) != 0L) {
            val view = scaleIndicatorView
            view.mScaleInfo = zoomStateSelectedParts
            view.invalidate()
        }
        if ((dirtyFlags and 0x141L) != 0L) {
            // Passes false when the model or its visibleFlag is null.
            setVisibleIf(zoomController, zoomStateVisible)
        }
        // Any zoomLevel change, or a full refresh, reapplies the alpha.
        if ((dirtyFlags and 0x180L) != 0L) {
            zoomController.setAlphaVisibility(zoomLevel)
        }
        if ((dirtyFlags and 0x148L) != 0L) {
            // zoomInButton follows downEnabled, and zoomOutButton below follows upEnabled.
            zoomInButton.setEnabled(zoomStateDownEnabled)
        }
        if ((dirtyFlags and 0x100L) != 0L) {
            zoomInButton.setOnClickListener(zoomOutClickListener)
            zoomInButton.setOnLongClickListener(zoomOutLongClickListener)
            zoomInButton.setOnTouchListener(zoomOutTouchListener)
            zoomOutButton.setOnClickListener(zoomInClickListener)
            zoomOutButton.setOnLongClickListener(zoomInLongClickListener)
            zoomOutButton.setOnTouchListener(zoomInTouchListener)
        }
        if ((dirtyFlags and 0x142L) != 0L) {
            zoomOutButton.setEnabled(zoomStateUpEnabled)
        }
        if ((dirtyFlags and 0x150L) != 0L) {
            // The library adapter leaves the view alone when the new text equals the current text.
            TextViewBindingAdapter.setText(
                zoomLabel,
                zoomStateSelectedNameValue
            )
        }
    }

    /**
     * Source 1 calls onShow and source 4 calls onHide. Other ids do nothing. While this.zoomInfo is
     * unset, a click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        if (sourceId == 1) {
            val objectZoomInfo: TrafficLifecycleCallbacks? = this.zoomInfo
            if (objectZoomInfo != null) {
                objectZoomInfo.onShow()
            }
        } else if (sourceId == 4) {
            val objectZoomInfo: TrafficLifecycleCallbacks? = this.zoomInfo
            if (objectZoomInfo != null) {
                objectZoomInfo.onHide()
            }
        }
    }

    /**
     * Source 2 (the button whose click calls onShow) repeats onShow while held, source 5 repeats
     * onHide; the touch that ends the press stops it.
     */
    override fun _internalCallbackOnLongClick(sourceId: Int, callbackArg_0: View?): Boolean {
        // Without a zoom-state model the long click is not consumed. Otherwise startRepeat's
        // result decides.
        val zoomState = this.zoomState ?: return false
        // Source 2 passes true and source 5 passes false.
        return zoomState.startRepeat(sourceId == 2)
    }

    /** Touches go to the model and are not consumed, so clicks and long clicks still fire. */
    override fun _internalCallbackOnTouch(sourceId: Int, callbackArg_0: View?, callbackArg_1: MotionEvent?): Boolean {
        if (callbackArg_1 != null) {
            zoomState?.handleTouch(callbackArg_1)
        }
        return false
    }

    /**
     * Accepts only id 1, the same id setZoomLevel notifies; other ids return false. The cast
     * throws for null or a non-Float.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            1 -> setZoomLevel(variable as Float)
            else -> return false
        }
        return true
    }
}
