/*
 * Binds one IC row: an icon and hint chosen by the IC type, a label showing an IC name and road
 * name, and a second icon whose visibility follows the selected flag through setVisibleIf. Setters
 * and LiveData change callbacks only OR a bit into mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The IC type decides which LiveData feeds the label: inIc for IcType.IN, outIc
 * otherwise. Only the chosen LiveData is read and registered on that pass. Taps on the label and
 * the second icon reach _internalCallbackOnClick through two callback objects and are forwarded to
 * the view model.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.ui.bindings.setIcText
import app.ui.bindings.setImageResourceIfPresent
import app.ui.bindings.setVisibleIf
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.presentation.faresearch.top.FareSearchTopViewModel
import androidx.databinding.library.R as DataBindingR

class FareSearchIcBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FareSearchIcTextLayoutBinding(root, bindings[1] as ImageView, bindings[3] as ImageView, bindings[2] as TextView, bindingComponent),
    OnClickListener.Listener {

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    /**
     * Bits: 0x1 outIc value, 0x2 inIc value, 0x4 IC type, 0x8 view model, 0x10 selected, 0x20 full
     * rebind. Bits 0x40 to 0x200 appear only on the local copy in executeBindings, where they pick
     * the in or out side. The field starts at -1, but init replaces that through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Id 1 is the sourceId that _internalCallbackOnClick sends to onClickIcText; executeBindings
     * attaches this callback to the label.
     */
    val mCallback5: OnClickListener

    /**
     * Id 2 leads to onClickDeleteButton; this callback is attached to the second icon.
     */
    val mCallback6: OnClickListener

    init {
        firstIcon.tag = null
        secondIcon.tag = null
        label.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        root.setTag(DataBindingR.id.dataBinding, this)
        mCallback5 = OnClickListener(this, 1)
        mCallback6 = OnClickListener(this, 2)
        // Leaves only bit 0x20 set, which reaches every view update in executeBindings, so the
        // first pass binds all views and attaches both click callbacks.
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
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
     * outIc and 1 for inIc. Any other slot returns false and so requests no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelOutIc(`object` as LiveData<*>, fieldId)
            }
            1 -> {
                return onChangeViewModelInIc(`object` as LiveData<*>, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelOutIc(ViewModelOutIc: LiveData<*>?, fieldId: Int): Boolean {
        // Only field id 0, the LiveData value itself, marks the out side dirty; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelInIc(ViewModelInIc: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x10 falls only within mask 0x30, so a selection change touches just the second icon's
     * visibility. 22 is the id that setVariable maps back here.
     */
    override fun setSelected(select: Boolean) {
        this.mSelected = select
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    /**
     * The view model and IC type are read at click time, so a tap follows the latest setters. With
     * no view model or no IC type the tap does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        if (sourceId == 1) {
            val fareSearchViewModel = mViewModel
            val icType = mIcType
            if (fareSearchViewModel != null && icType != null) {
                fareSearchViewModel.onClickIcText(icType)
            }
        } else if (sourceId == 2) {
            val fareSearchViewModel = mViewModel
            val icType = mIcType
            if (fareSearchViewModel != null && icType != null) {
                fareSearchViewModel.onClickDeleteButton(icType)
            }
        }
    }

    /**
     * Bit 0x4 refreshes the icon and hint through mask 0x24, and through mask 0x2f it re-picks the
     * in or out side and the label text.
     */
    override fun setIcType(icType: IcType?) {
        this.mIcType = icType
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(37)
        super.requestRebind()
    }

    /**
     * Bit 0x8 makes executeBindings re-read and re-register the LiveData from the new view model.
     * The click callbacks read mViewModel at tap time, so they need no rebind.
     */
    override fun setViewModel(viewModel: FareSearchTopViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(142)
        super.requestRebind()
    }

    /**
     * Flags are copied and cleared under the lock, and the rest works on the copy. A change that
     * arrives mid-pass therefore sets fresh bits and gets its own pass.
     */
    override fun executeBindings() {
        var isInIc = false
        var dirtyFlags = 0L
        var fareSearchCurrentListValueInIcGetValueRoadName: String? = null
        var fareSearchCurrentListValueInIcGetValueIcName: String? = null
        var icTypeDefaultTextRes = 0
        var icTypeIconRes = 0
        var fareSearchCurrentListValueOutIcGetValueRoadName: String? = null
        var fareSearchCurrentListValueOutIcGetValueIcName: String? = null
        var inIcNameOrOutIcName: String? = null
        var inRoadNameOrOutRoadName: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val icType = mIcType
        val fareSearchViewModel = mViewModel
        val selected = mSelected
        if (dirtyFlags and 0x2fL != 0L) {
            // With no IC type, both resource ids stay 0 and are still handed to the icon and hint
            // below.
            if (dirtyFlags and 0x24L != 0L && icType != null) {
                icTypeDefaultTextRes = icType.defaultTextRes
                icTypeIconRes = icType.iconRes
            }
            // A null type counts as out. Example: IcType.IN with flags 0x4 becomes 0x284, so only
            // inIc is read, in slot 1. Any other type gives 0x144 and reads outIc, in slot 0.
            isInIc = icType == IcType.IN
            dirtyFlags = if (isInIc) {
                dirtyFlags or 0x280L
            } else {
                dirtyFlags or 0x140L
            }
        }
        if (dirtyFlags and 0x3c0L != 0L) {
            if (dirtyFlags and 0x140L != 0L) {
                val fareSearchViewModelOutIc = fareSearchViewModel?.outIc
                updateLiveDataRegistration(0, fareSearchViewModelOutIc)
                val fareSearchCurrentListValueOutIcGetValue = fareSearchViewModelOutIc?.value
                fareSearchCurrentListValueOutIcGetValueRoadName =
                    if (dirtyFlags and 0x100L != 0L && fareSearchCurrentListValueOutIcGetValue != null) fareSearchCurrentListValueOutIcGetValue.roadName else null
                fareSearchCurrentListValueOutIcGetValueIcName =
                    if (dirtyFlags and 0x40L != 0L && fareSearchCurrentListValueOutIcGetValue != null) fareSearchCurrentListValueOutIcGetValue.icName else null
            }
            if (dirtyFlags and 0x280L != 0L) {
                val fareSearchViewModelInIc = fareSearchViewModel?.inIc
                updateLiveDataRegistration(1, fareSearchViewModelInIc)
                val fareSearchCurrentListValueInIcGetValue = fareSearchViewModelInIc?.value
                fareSearchCurrentListValueInIcGetValueIcName =
                    if (dirtyFlags and 0x80L != 0L && fareSearchCurrentListValueInIcGetValue != null) fareSearchCurrentListValueInIcGetValue.icName else null
                fareSearchCurrentListValueInIcGetValueRoadName =
                    if (dirtyFlags and 0x200L != 0L && fareSearchCurrentListValueInIcGetValue != null) fareSearchCurrentListValueInIcGetValue.roadName else null
            }
        }
        if (dirtyFlags and 0x2fL != 0L) {
            // The side that was not chosen left its locals null, so only the chosen side's names
            // reach the label.
            inIcNameOrOutIcName = if (isInIc) fareSearchCurrentListValueInIcGetValueIcName else fareSearchCurrentListValueOutIcGetValueIcName
            inRoadNameOrOutRoadName = if (isInIc) fareSearchCurrentListValueInIcGetValueRoadName else fareSearchCurrentListValueOutIcGetValueRoadName
        }
        if (dirtyFlags and 0x24L != 0L) {
            setImageResourceIfPresent(this.firstIcon, icTypeIconRes)
            this.label.setHint(icTypeDefaultTextRes)
        }
        // Listeners are attached only on a full rebind. They look up the view model and IC type
        // when tapped, so later setter calls need no reattach.
        if (dirtyFlags and 0x20L != 0L) {
            this.secondIcon.setOnClickListener(mCallback6)
            this.label.setOnClickListener(mCallback5)
        }
        if (dirtyFlags and 0x2fL != 0L) {
            setIcText(this.label, inIcNameOrOutIcName, inRoadNameOrOutRoadName)
        }
        if (dirtyFlags and 0x30L != 0L) {
            setVisibleIf(this.secondIcon, selected)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            22 -> setSelected(variable as Boolean)
            37 -> setIcType(variable as IcType?)
            142 -> setViewModel(variable as FareSearchTopViewModel?)
            else -> return false
        }
        return true
    }
}
