/*
 * Binds the welcome page screen to its WelcomePageViewModel. Three LiveData values drive the
 * pager's page list, the page it shows and the action button's label, and a button click goes back
 * to the view model. Each LiveData change reaches onFieldChange() and sets one bit; setViewModel()
 * sets 0x8, and invalidateAll() assigns 0x10. executeBindings() snapshots and clears the bits
 * under the lock, rereads only the LiveData whose masks match and updates only their views.
 */
package app.databinding

import android.view.View
import android.widget.Button
import android.util.SparseIntArray
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.welcomepage.WelcomePageViewModel
import com.sysazo.local.trafficmap.presentation.welcomepage.setWelcomePageList
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * ウェルカムページ画面
 */
class WelcomePageFragmentBinding private constructor(bindingComponent: DataBindingComponent?,
        root: View, bindings: Array<Any?>) : WelcomePageFragmentBindingBase(bindingComponent, root, bindings[3] as TabLayout?, bindings[2] as Button?, bindings[1] as ViewPager2?), OnClickListener.Listener {
    /**
     * Bits: 0x1 current page index, 0x2 current page type, 0x4 page list, 0x8 view model, 0x10
     * full refresh. The value is -1 until init calls invalidateAll().
     */
    var dirtyFlags: Long = -1
    /**
     * Routes the action button's clicks, under id 1, to _internalCallbackOnClick(). It is attached
     * only in the full-refresh pass.
     */
    val _internalCallbackNextButtonClickListener: OnClickListener

    /**
     * With sViewsWithIds, mapBindings() also finds the page indicator by id and puts it at index
     * 3. That entry goes to the superclass as the TabLayout.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds))

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 is inside every mask tested in executeBindings(), so it alone rebinds all views.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Cases 0 to 2 match the first argument of updateLiveDataRegistration() in executeBindings().
            0 -> {
                return onChangeViewModelCurrentPageTypeIndex(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelCurrentPageType(`object` as LiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelPageTypeList(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    // fieldId 0 means that every property of the observable changed
    private fun onChangeViewModelCurrentPageTypeIndex(viewModelCurrentPageTypeIndex: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Slot n sets bit 1 shl n: the index slot 0 gives 0x1 here, the page type gives
                // 0x2 and the list gives 0x4 below. Each bit is tested through one mask only.
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCurrentPageType(viewModelCurrentPageType: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPageTypeList(viewModelPageTypeList: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: WelcomePageViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model rereads all three LiveData
            // values and re-registers each slot. Only the click listener, which is under 0x10
            // alone, is not reattached.
            dirtyFlags = dirtyFlags or 0x8L
        }
        // notify that the bound view model variable changed
        notifyPropertyChanged(142)
        requestRebind()
    }

    override fun _internalCallbackOnClick(sourceView: Int, callbackArg_0: View?) {
        // Only one OnClickListener (id 1) exists, so sourceView is not checked. With no view model
        // the click is ignored.
        val viewModel: WelcomePageViewModel? = this.viewModel
        viewModel?.onClickNextButton()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            // Copying and zeroing under the lock lets a change made during the pass set a bit for
            // the next pass.
            this.dirtyFlags = 0
        }
        val viewModel: WelcomePageViewModel? = this.viewModel
        var androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageTypeIndexGet = 0
        var viewModelCurrentPageTypeButtonNameResId = 0
        var viewModelPageTypeListGet: List<WelcomePageViewModel.WelcomePageType>? = null
        // Each inner mask is 0x10 plus 0x8 plus one field bit. For example, a page type change
        // alone (0x2) matches only 0x1a, so only the button label is reread and set.
        if (dirtyFlags and 0x1fL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val viewModelCurrentPageTypeIndex: LiveData<Int>? = if (viewModel != null) viewModel.currentPageTypeIndex else null
                updateLiveDataRegistration(0, viewModelCurrentPageTypeIndex)
                // safeUnbox turns the possibly null boxed index into an Int. The local keeps 0
                // whenever this branch is skipped.
                androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageTypeIndexGet = ViewDataBinding.safeUnbox(if (viewModelCurrentPageTypeIndex != null) viewModelCurrentPageTypeIndex.getValue() else null)
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val viewModelCurrentPageType: LiveData<WelcomePageViewModel.WelcomePageType>? = if (viewModel != null) viewModel.currentPageType else null
                updateLiveDataRegistration(1, viewModelCurrentPageType)
                var viewModelCurrentPageTypeGet: WelcomePageViewModel.WelcomePageType? = null
                if (viewModelCurrentPageType != null) {
                    viewModelCurrentPageTypeGet = viewModelCurrentPageType.getValue()
                }
                if (viewModelCurrentPageTypeGet != null) {
                    // The label id stays 0 when there is no view model, no LiveData or no current
                    // value.
                    viewModelCurrentPageTypeButtonNameResId = viewModelCurrentPageTypeGet.buttonNameResId
                }
            }
            if (dirtyFlags and 0x1cL != 0L) {
                val viewModelPageTypeList: LiveData<List<WelcomePageViewModel.WelcomePageType>>? = if (viewModel != null) viewModel.pageTypeList else null
                updateLiveDataRegistration(2, viewModelPageTypeList)
                if (viewModelPageTypeList != null) {
                    viewModelPageTypeListGet = viewModelPageTypeList.getValue()
                }
            }
        }
        if (dirtyFlags and 0x1aL != 0L) {
            this.actionButton.setText(viewModelCurrentPageTypeButtonNameResId)
        }
        if (dirtyFlags and 0x10L != 0L) {
            // Only the full refresh sets this. The handler reads this.viewModel at click time, so
            // a later view model change needs no new listener.
            this.actionButton.setOnClickListener(_internalCallbackNextButtonClickListener)
        }
        if (dirtyFlags and 0x19L != 0L) {
            // The second argument asks the pager to scroll smoothly. A missing index moves the
            // pager to page 0.
            this.viewPager.setCurrentItem(androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageTypeIndexGet, true)
        }
        if (dirtyFlags and 0x1cL != 0L) {
            // The list may be null here, but the view model is asserted with !!. Running this mask
            // with no view model set therefore throws NullPointerException.
            this.viewPager.setWelcomePageList(viewModelPageTypeListGet, viewModel!!)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The indicator is located through this id entry rather than by tag, and it lands at
            // index 3.
            sViewsWithIds.put(R.id.welcome_page_indicator, 3)
        }
    }

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        // Clears the binding tags that mapBindings() used; the indicator at index 3 is not among
        // them.
        actionButton.setTag(null)
        viewPager.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // The listener is created before invalidateAll() so that the first full pass has it to
        // attach.
        _internalCallbackNextButtonClickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // 142 is the view model variable id that setViewModel() notifies. Any other id returns
            // false.
            142 -> setViewModel(variable as WelcomePageViewModel?)
            else -> return false
        }
        return true
    }
}
