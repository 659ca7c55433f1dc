/*
 * Shows a TrafficTextTopOrdinaryAreaViewModel. Its adapter goes into the RecyclerView. Its
 * searchStatus and errorType fields, plus the view model itself as retry callback, go to an
 * included loading layout binding. Field changes set bit 0x1 or 0x2, a new view model 0x4 and a
 * full invalidate 0x8. executeBindings clears these under the lock, updates just the matching
 * targets, then runs the loading layout's own pending work.
 */
package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.library.baseAdapters.BR
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.SearchErrorType
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.presentation.traffictext.top.page.TrafficTextTopAreaListAdapter
import com.sysazo.local.trafficmap.presentation.traffictext.top.page.ordinaryarea.TrafficTextTopOrdinaryAreaViewModel

/**
 * Slot 1 is the RecyclerView. Slot 0 is the root and slot 2 the included loading layout, which
 * init reads.
 */
class TrafficTextTopOrdinaryAreaBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : TrafficTextTopOrdinaryAreaBinding(component, view, bindings[1] as RecyclerView) {

    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, mapBindings(component, view, 3, INCLUDED_LAYOUTS, null))

    /**
     * Starts as all ones; invalidateAll in init sets it to 0x8. It is only written under
     * synchronized(this).
     */
    var dirtyFlags : Long = -1L
    val loadingLayout : CommonLoadingLayoutBinding

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        // Slot 2 holds the loading layout binding named in INCLUDED_LAYOUTS. Registering it as
        // contained routes its rebind requests through this binding.
        this.loadingLayout = bindings[2] as CommonLoadingLayoutBinding
        setContainedBinding(this.loadingLayout)
        this.recyclerView.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    // Binding invalidation and update processing ...
    override fun hasPendingBindings(): Boolean = synchronized(this) {
            // Also true while the loading layout has work, which executeBindingsOn at the end of
            // executeBindings performs.
            dirtyFlags != 0L
        } || loadingLayout.hasPendingBindings()

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 lies in every mask, so a full pass refreshes all targets.
            dirtyFlags = 0x8L
        }
        loadingLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Ids 0 and 1 are the ones passed to updateRegistration for searchStatus and errorType. A true
     * result asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId : Int): Boolean  {
        return when (localFieldId) {
            0 -> {
                return onChangeSearchStatus(`object` as ObservableField<SearchStatus>?, fieldId)
            }
            1 -> {
                return onChangeErrorType(`object` as ObservableField<SearchErrorType>?, fieldId)
            }
            else -> false
        }
    }
    /**
     * Only BR._all sets bit 0x1; the errorType handler below does the same with 0x2.
     */
    private fun onChangeSearchStatus(ObservableSearchStatus: ObservableField<SearchStatus>?, fieldId: Int): Boolean  {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
            return true
        }
        return false
    }
    private fun onChangeErrorType(ObservableErrorType: ObservableField<SearchErrorType>?, fieldId: Int): Boolean  {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
            return true
        }
        return false
    }

    /**
     * Passes the owner down so the loading layout observes its LiveData on the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bit 0x4 lies in masks 0xc, 0xd and 0xe, so a new view model re-reads the adapter, status and
     * error type. Id 142 is the one setVariable accepts.
     */
    override fun setViewModel(Viewmodel: TrafficTextTopOrdinaryAreaViewModel?) {
            this.mViewModel = Viewmodel
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(142)
            super.requestRebind()
        }

    /**
     * Example: only errorType changed, so flags are 0x2. Masking with 0xe is nonzero, so errorType
     * is re-read and setErrorType runs. Masking with 0xd and 0xc gives zero, leaving status, retry
     * callback and adapter alone.
     */
    override fun executeBindings() {
        var viewModelAdapter : TrafficTextTopAreaListAdapter? = null
        var errorTypeGet : SearchErrorType? = null
        var searchStatusGet : SearchStatus? = null
        val dirtyFlagsLocal: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val viewModelObservableSearchStatus : ObservableField<SearchStatus>?
        val viewModelObservableErrorType : ObservableField<SearchErrorType>?

        val viewModelLocal = mViewModel
        if ((dirtyFlagsLocal and 0xfL) != 0L) {

                if ((dirtyFlagsLocal and 0xcL) != 0L) {

                        if (viewModelLocal != null) {
                                //read viewModel.adapter
                                viewModelAdapter = viewModelLocal.adapter
                        }
                    }
                if ((dirtyFlagsLocal and 0xdL) != 0L) {

                        if (viewModelLocal != null) {
                                //read viewModel.searchStatus
                                viewModelObservableSearchStatus = viewModelLocal.searchStatus
                        }
                        else {
                                viewModelObservableSearchStatus = null
                        }
                        // Moves the observer to the current field, or removes it when the view
                        // model is null. Local id 0 maps to bit 0x1.
                        updateRegistration(0, viewModelObservableSearchStatus)

                        if (viewModelObservableSearchStatus != null) {
                                //read viewModel.searchStatus.get()
                                searchStatusGet = viewModelObservableSearchStatus.get()
                        }
                    }
                if ((dirtyFlagsLocal and 0xeL) != 0L) {

                        if (viewModelLocal != null) {
                                //read viewModel.errorType
                                viewModelObservableErrorType = viewModelLocal.errorType
                        }
                        else {
                                viewModelObservableErrorType = null
                        }
                        // Local id 1 maps to bit 0x2 in onFieldChange.
                        updateRegistration(1, viewModelObservableErrorType)

                        if (viewModelObservableErrorType != null) {
                                //read viewModel.errorType.get()
                                errorTypeGet = viewModelObservableErrorType.get()
                        }
                    }
            }
        if ((dirtyFlagsLocal and 0xdL) != 0L) {
                this.loadingLayout.setSearchStatus(searchStatusGet)
            }
        if ((dirtyFlagsLocal and 0xeL) != 0L) {
                this.loadingLayout.setErrorType(errorTypeGet)
            }
        if ((dirtyFlagsLocal and 0xcL) != 0L) {
                // The view model itself is the retry callback, and it is null when no view model
                // is set.
                this.loadingLayout.setRetryCallback(viewModelLocal)
                // only replace the adapter when the view model provides one
                val view = this.recyclerView
                // As a result, clearing the view model leaves the previous adapter attached.
                if (viewModelAdapter != null) {
                    view.adapter = viewModelAdapter
                }
            }
        // Applies the loading layout's pending changes, including the values just set, in this
        // same pass.
        executeBindingsOn(this.loadingLayout)
    }

    companion object {

        private val INCLUDED_LAYOUTS: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(3).apply {
            // The root (slot 0) includes common_loading_layout at slot 2, which init reads as
            // loadingLayout.
            setIncludes(0,
                arrayOf("common_loading_layout"),
                intArrayOf(2),
                intArrayOf(R.layout.common_loading_layout))
        }

    }

    /**
     * Only id 142 is accepted; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 -> setViewModel(variable as TrafficTextTopOrdinaryAreaViewModel?)
            else -> return false
        }
        return true
    }
}
// flag mapping
//      flag 0 (0x1L): viewModel.searchStatus
//      flag 1 (0x2L): viewModel.errorType
//      flag 2 (0x4L): viewModel
//      flag 3 (0x8L): null
// total flags: 4
