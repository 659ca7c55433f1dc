/*
 * Drives the highway mode panel. It passes a visibility condition and the motion state to the
 * motion layout, scrolls the recycler view to a target position, and gives it the guide point list
 * and an item touch listener. Each observable in the view model has a local slot, and its change
 * callback ORs one bit into mDirtyFlags and requests a rebind. executeBindings copies the bits and
 * updates only the views whose inputs changed. Visibility is a short-circuit AND of four
 * conditions. Each later observable is read and registered only when the earlier ones hold, and
 * extra bits on the local copy record each step's outcome.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.setVisibleIf
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayModeListView
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.AbstractHighwayModeViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.TrafficMapHighwayModeViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.TrafficMapHighwayModeViewModel.HighwayModeMotionState
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.setGuildList
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.setHighwayMotionState
import com.sysazo.local.trafficmap.widget.CustomLayoutManager

class HighwayModeBindingImpl(
    bindingComponent: Any?,
    root: View,
    container: ConstraintLayout,
    modeList: HighwayModeListView,
    motionLayout: MotionLayout,
    recyclerView: RecyclerView
) : HighwayModeBinding(bindingComponent, root, container, modeList, motionLayout, recyclerView) {
    /**
     * Bits: 0x1 setting enabled, 0x2 target position, 0x4 member, 0x8 on highway, 0x10 motion
     * state, 0x20 guide point list, 0x40 view model, 0x80 full rebind. Bits 0x100 to 0x2000 exist
     * only on the local copy in executeBindings, as the false and true outcomes of the visibility
     * chain.
     */
    @JvmField
    var mDirtyFlags: Long = 0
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
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Slots match the updateRegistration calls in executeBindings: 0 setting, 1 target position, 2
     * member, 3 on highway, 4 motion state, 5 guide point list. Other slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsEnableHighwayModeSetting(
                    `object` as ObservableBoolean,
                    fieldId
                )
            }
            1 -> {
                return onChangeViewModelTargetPosition(`object` as ObservableInt, fieldId)
            }
            2 -> {
                return onChangeViewModelIsMember(`object` as ObservableBoolean, fieldId)
            }
            3 -> {
                return onChangeViewModelIsOnHighway(`object` as ObservableBoolean, fieldId)
            }
            4 -> {
                return onChangeViewModelMotionState(`object` as ObservableField<*>, fieldId)
            }
            5 -> {
                return onChangeViewModelGuidePointList(`object` as ObservableField<*>, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelIsOnHighway(ViewModelIsOnHighway: ObservableBoolean?, fieldId: Int): Boolean {
        // As in the other handlers below, only field id 0 counts as a change; any other id returns
        // false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsEnableHighwayModeSetting(
        ViewModelIsEnableHighwayModeSetting: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsMember(ViewModelIsMember: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTargetPosition(ViewModelTargetPosition: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelMotionState(ViewModelMotionState: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelGuidePointList(ViewModelGuidePointList: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 is in every mask in executeBindings, so a new view model re-reads every input the
     * chain reaches.
     */
    override fun setViewModel(viewModel: TrafficMapHighwayModeViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(142)
        super.requestRebind()
    }

    override fun executeBindings() {
        var viewModelTargetPositionGet = 0
        var viewModelMotionStateGet: HighwayModeMotionState? = null
        var viewModelGuidePointTouchListener: RecyclerView.OnItemTouchListener? = null
        var viewModelIsOnHighwayGet = false
        var viewModelIsMemberGet = false
        var viewModelIsEnableHighwayModeSettingGet = false
        var viewModelGuidePointListGet: List<AbstractHighwayModeViewModel>? = null
        var viewModelGuidePointListNotEmpty = false
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        if (dirtyFlags and 0xffL != 0L) {
            if (dirtyFlags and 0xc2L != 0L) {
                val viewModelTargetPosition = viewModel?.targetPosition
                updateRegistration(1, viewModelTargetPosition)
                viewModelTargetPositionGet = viewModelTargetPosition?.get() ?: 0
            }
            if (dirtyFlags and 0xc0L != 0L) {
                // The touch listener is read only on a view model change or a full rebind.
                viewModelGuidePointTouchListener = viewModel?.guidePointListItemTouchListener
            }
            if (dirtyFlags and 0xd0L != 0L) {
                val viewModelMotionState = viewModel?.motionState
                updateRegistration(4, viewModelMotionState)
                viewModelMotionStateGet = viewModelMotionState?.get() as HighwayModeMotionState?
            }
            if (dirtyFlags and 0xedL != 0L) {
                val viewModelGuidePointList = viewModel?.guidePointList
                updateRegistration(5, viewModelGuidePointList)
                viewModelGuidePointListGet = viewModelGuidePointList?.get()
                // isEmpty on a null list gives null, and the elvis turns that into false. A null
                // list, or no view model, therefore counts as not empty, and the chain goes on to
                // isOnHighway.
                viewModelGuidePointListNotEmpty = !(viewModelGuidePointListGet?.isEmpty() ?: false)
                dirtyFlags = if (viewModelGuidePointListNotEmpty) {
                    dirtyFlags or 0x800L
                } else {
                    dirtyFlags or 0x400L
                }
            }
        }
        // Bit 0x800 is set only when the list is not empty, so isOnHighway is neither read nor
        // registered while the list is empty.
        if (dirtyFlags and 0x800L != 0L) {
            val viewModelIsOnHighway = viewModel?.isOnHighway
            updateRegistration(3, viewModelIsOnHighway)
            viewModelIsOnHighwayGet = viewModelIsOnHighway?.get() ?: false
        }
        if (dirtyFlags and 0xedL != 0L) {
            // Folds in the AND: with an empty list the on-highway result is false whatever was
            // read. Example: a list with items and isOnHighway true sets 0x2000, which lets
            // isMember be read next.
            if (!viewModelGuidePointListNotEmpty) {
                viewModelIsOnHighwayGet = false
            }
            dirtyFlags = if (viewModelIsOnHighwayGet) {
                dirtyFlags or 0x2000L
            } else {
                dirtyFlags or 0x1000L
            }
        } else {
            // No chain input changed here, and every later use of this value sits behind the same
            // 0xed mask.
            viewModelIsOnHighwayGet = false
        }
        if (dirtyFlags and 0x2000L != 0L) {
            val viewModelIsMember = viewModel?.isMember
            updateRegistration(2, viewModelIsMember)
            viewModelIsMemberGet = viewModelIsMember?.get() ?: false
        }
        if (dirtyFlags and 0xedL != 0L) {
            if (!viewModelIsOnHighwayGet) {
                viewModelIsMemberGet = false
            }
            dirtyFlags = if (viewModelIsMemberGet) {
                dirtyFlags or 0x200L
            } else {
                dirtyFlags or 0x100L
            }
        } else {
            viewModelIsMemberGet = false
        }
        // Example: list not empty, on a highway and member true gives 0x200, so the setting is
        // read. If member is false, the setting is not read this pass and stays false.
        if (dirtyFlags and 0x200L != 0L) {
            val viewModelIsEnableHighwayModeSetting = viewModel?.isEnableHighwayModeSetting
            updateRegistration(0, viewModelIsEnableHighwayModeSetting)
            viewModelIsEnableHighwayModeSettingGet = viewModelIsEnableHighwayModeSetting?.get() ?: false
        }
        // Shown only with guide points, on a highway, as a member and with the setting enabled
        if (dirtyFlags and 0xedL != 0L) {
            if (!viewModelIsMemberGet) {
                viewModelIsEnableHighwayModeSettingGet = false
            }
        }
        if (dirtyFlags and 0xd0L != 0L) {
            motionLayout.setHighwayMotionState(viewModelMotionStateGet)
        }
        if (dirtyFlags and 0xedL != 0L) {
            // Reapplied whenever any of the four conditions, the view model or a full rebind
            // changes (mask 0xed).
            setVisibleIf(motionLayout, viewModelIsEnableHighwayModeSettingGet)
        }
        if (dirtyFlags and 0xc2L != 0L) {
            // A negative target position means there is nothing to scroll to
            if (viewModelTargetPositionGet >= 0) {
                // as? gives null for any other layout manager, and the safe call then skips the
                // scroll.
                val layoutManager = recyclerView.layoutManager as? CustomLayoutManager
                layoutManager?.scrollToTargetPosition(recyclerView, viewModelTargetPositionGet)
            }
        }
        if (dirtyFlags and 0xe0L != 0L) {
            // Reapplied on a list change, a view model change or a full rebind.
            recyclerView.setGuildList(viewModelGuidePointListGet)
        }
        if (dirtyFlags and 0xc0L != 0L) {
            if (viewModelGuidePointTouchListener != null) {
                // Added on each view model change or full rebind.
                recyclerView.addOnItemTouchListener(viewModelGuidePointTouchListener)
            }
        }
    }

    companion object {
        @JvmField
        val viewIdMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.highway_mode_top_sheet, 2)
            put(R.id.highway_mode_list_thumb, 3)
            put(R.id.ic_pull, 4)
        }
    }

    /**
     * Only id 142 is accepted, the same id that setViewModel passes to notifyPropertyChanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 -> setViewModel(variable as TrafficMapHighwayModeViewModel?)
            else -> return false
        }
        return true
    }
}
