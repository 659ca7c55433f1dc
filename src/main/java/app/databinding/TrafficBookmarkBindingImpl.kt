/*
 * Binds a bookmark list page. The view model's adapter goes into the RecyclerView, and its
 * searchStatus and errorType observables, together with the view model itself as retry callback,
 * go to an included common loading layout. Observable changes and setViewModel OR bits into
 * mDirtyFlags. executeBindings takes and clears them, passes only the changed values to the
 * loading layout, and then always runs that child binding. Invalidation, pending checks and the
 * lifecycle owner are passed to the child as well.
 */
package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.SearchErrorType
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.presentation.traffictext.top.page.bookmark.TrafficBookmarkAdapter
import com.sysazo.local.trafficmap.presentation.traffictext.top.page.bookmark.TrafficBookmarkViewModel
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts

class TrafficBookmarkBindingImpl private constructor(lc: DataBindingComponent?, root: View, fields: Array<Any?>) : TrafficBookmarkBinding(lc, root, fields[1] as RecyclerView) {

    /**
     * Included binding in slot 2, filled from common_loading_layout as set in the companion
     * object.
     */
    val loadingLayout: CommonLoadingLayoutBinding?


    var mDirtyFlags: Long = -1L

    constructor(root: View, lc: DataBindingComponent?) : this(lc, root, ViewDataBinding.mapBindings(lc, root, 3, includedLayouts, null))

    /**
     * loadingLayout must be assigned before invalidateAll at the end, because invalidateAll
     * dereferences it.
     */
    init {
        (fields[0] as ConstraintLayout).setTag(null)
        this.loadingLayout = fields[2] as CommonLoadingLayoutBinding?
        setContainedBinding(this.loadingLayout)
        this.list.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Cases 0 and 1 use the same ids that executeBindings passes with updateRegistration for searchStatus and
     * errorType. Keep the two in step.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onFieldChangeSearchStatus(`object` as ObservableField<SearchStatus>?, fieldId)
            }
            1 -> {
                return onFieldChangeErrorType(`object` as ObservableField<SearchErrorType>?, fieldId)
            }
        }
        return false
    }

    private fun onFieldChangeSearchStatus(ViewModelSearchStatus: ObservableField<SearchStatus>?, fieldId: Int): Boolean {
        // Only a whole-value change (fieldId 0) marks bit 0x1 and returns true. Other ids are
        // ignored, and errorType below follows the same rule with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeErrorType(ViewModelErrorType: ObservableField<SearchErrorType>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var viewModelSearchStatusGetValue: SearchStatus? = null
        var adapter: TrafficBookmarkAdapter? = null
        var viewModelErrorTypeGetValue: SearchErrorType? = null
        val viewModel: TrafficBookmarkViewModel? = mViewModel
        // 0xc means a new view model or a full refresh. 0xd adds searchStatus (0x1), and 0xe adds
        // errorType (0x2). A searchStatus change alone, 0x1, passes only 0xd, so just the status
        // is read and passed on.
        if ((dirtyFlags and 0xfL) != 0L) {
        
                if ((dirtyFlags and 0xcL) != 0L) {

                        // read viewModel.adapter
                        adapter = viewModel?.adapter
                }
                if ((dirtyFlags and 0xdL) != 0L) {

                        // read viewModel.searchStatus
                        val viewModelSearchStatus = viewModel?.searchStatus
                    updateRegistration(0, viewModelSearchStatus)


                        // read viewModel.searchStatus.get()
                        viewModelSearchStatusGetValue = if(viewModelSearchStatus != null) viewModelSearchStatus.get() else null
                }
                if ((dirtyFlags and 0xeL) != 0L) {

                        // read viewModel.errorType
                        val viewModelErrorType = viewModel?.errorType
                    updateRegistration(1, viewModelErrorType)


                        // read viewModel.errorType.get()
                        viewModelErrorTypeGetValue = if(viewModelErrorType != null) viewModelErrorType.get() else null
                }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
                this.loadingLayout!!.setSearchStatus(viewModelSearchStatusGetValue)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
                this.loadingLayout!!.setErrorType(viewModelErrorTypeGetValue)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
                // The view model itself serves as the loading layout's retry callback.
                this.loadingLayout!!.setRetryCallback(viewModel)
                // A null adapter leaves the list's current adapter in place.
                if (adapter != null) {
                    this.list.setAdapter(adapter)
                }
        }
        // Runs the child on every pass, so the values just set on it take effect in this same
        // pass.
        executeBindingsOn(this.loadingLayout)
    }
    /**
     * True if either this binding or the loading layout has pending changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loadingLayout!!.hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * Assigning 0x8 and invalidating the child makes the next pass rebuild everything in both.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        loadingLayout!!.invalidateAll()
        requestRebind()
    }

    /**
     * The loading layout gets the same lifecycle owner as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingLayout!!.setLifecycleOwner(lifecycleOwner)
    }


    /**
     * Sets bit 0x4, and 142 is the id setVariable routes here.
     */
    override fun setViewModel(ViewModel: TrafficBookmarkViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(142)
        super.requestRebind()
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchStatus
        flag 1 (0x2L): viewModel.errorType
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    companion object {

        private val includedLayouts: IncludedLayouts
        init {
            // Three slots. The include inside slot 0 fills slot 2 with common_loading_layout.
            includedLayouts = IncludedLayouts(3)
            includedLayouts.setIncludes(0,
                arrayOf("common_loading_layout"),
                intArrayOf(2),
                intArrayOf(R.layout.common_loading_layout))
        }
    }

    /**
     * Handles only id 142 and returns false for any other.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 -> setViewModel(variable as TrafficBookmarkViewModel?)
            else -> return false
        }
        return true
    }
}
