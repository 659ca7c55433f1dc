/*
 * Drives a loading and error status layout from four bound variables: an error type, a boolean
 * state flag, a retry callback and a SearchStatus. Each setter sets one dirty bit (0x1 error type,
 * 0x4 callback, 0x8 state flag, 0x10 status; 0x20 means a full pass) and requests a rebind.
 * executeBindings then adds bits above 0x20 that record which branch each value took, and updates
 * only the views those bits touch. The error type fills the icon, title, message and retry button;
 * the status and state flag decide which container and which of two progress bars are visible. No
 * observables are registered, so onFieldChange never asks for a rebind.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.bindings.setImageResourceIfPresent
import app.ui.bindings.setIndeterminateColor
import app.ui.bindings.setTextRes
import app.ui.bindings.setVisibleIf
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.SearchErrorType
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.presentation.widget.loadinglayout.LoadingRetryCallback

class SearchStatusLoadingBinding private constructor(view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>
) : CommonLoadingLayoutBinding(bindingComponent, view, bindings[3] as ImageView,
        bindings[2] as TextView,
        bindings[4] as TextView,
        bindings[5] as Button), OnClickListener.Listener {

    /**
     * Maps the view tree into nine slots, with slot 8 coming from the bottom_space id.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds)
    )

    var mDirtyFlags = -1L
    val emptyContainer: ConstraintLayout
    val contentContainer: ConstraintLayout
    val firstProgressBar: ProgressBar
    val secondProgressBar: ProgressBar
    val retryListener: OnClickListener

    init {
        // The result of this cast is not kept.
        bindings[8] as Space?
        icon.tag = null
        titleView.tag = null
        messageView.tag = null
        this.emptyContainer = bindings[0] as ConstraintLayout
        emptyContainer.tag = null
        this.contentContainer = bindings[1] as ConstraintLayout
        contentContainer.tag = null
        this.firstProgressBar = bindings[6] as ProgressBar
        firstProgressBar.tag = null
        this.secondProgressBar = bindings[7] as ProgressBar
        secondProgressBar.tag = null
        retryButton.tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        retryListener = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * 0x20 is in every mask, so the next pass refreshes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Nothing in this layout is observable, so field changes are always ignored.
     */
    override fun onFieldChange(localFieldId: Int, any: Any?,
                               fieldId: Int): Boolean {
        return false
    }

    override fun setErrorType(errorType: SearchErrorType?) {
        this.errorType = errorType
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Any source id goes to the retry callback, because the retry listener (id 1) is the only one;
     * the callback is read when the click happens.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val callback = retryCallback
        callback?.onClickLoadingErrorButton()
    }

    override fun setStateFlag(stateFlag: Boolean?) {
        this.stateFlag = stateFlag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    /**
     * Bit 0x4 is in no mask in executeBindings, so a new callback redraws nothing and only takes
     * effect on the next click.
     */
    override fun setRetryCallback(retryCallback: LoadingRetryCallback?) {
        this.retryCallback = retryCallback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(97)
        requestRebind()
    }

    override fun setSearchStatus(searchStatus: SearchStatus?) {
        this.searchStatus = searchStatus
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(111)
        requestRebind()
    }

    /**
     * Bits above 0x20 are set only inside this pass and are never stored back into mDirtyFlags.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val errorType = this.errorType
        val stateFlag = this.stateFlag
        val searchStatus = this.searchStatus
        var title = 0
        var image: Int? = null
        var iconImage = 0
        var showRetryButton = false
        var buttonName: Int? = null
        // Without an error type, title and icon stay 0 and buttonName stays null, so the retry
        // button is hidden.
        if ((dirtyFlags and 0x21L) != 0L) {
            var iconImageRes: Int? = null
            if (errorType != null) {
                title = errorType.title
                image = errorType.image
                iconImageRes = errorType.iconImage
                buttonName = errorType.buttonName
            }
            // safeUnbox turns a null icon id into 0, which later skips the compound drawable.
            iconImage = ViewDataBinding.safeUnbox(iconImageRes)
            showRetryButton = buttonName != null
        }

        // Marks the message as needed on an error type change or a full pass; no setter here sets
        // bit 0x2.
        if ((dirtyFlags and 0x23L) != 0L) {
            dirtyFlags = dirtyFlags or 0x1000L
        }

        var stateFlagValue = false
        var notStateFlag = false
        // Records the flag's branch twice: 0x200 or 0x100 for true or false, then 0x800 or 0x400
        // for its negation. A null flag unboxes to false.
        if ((dirtyFlags and 0x38L) != 0L) {
            stateFlagValue = ViewDataBinding.safeUnbox(stateFlag)
            if ((dirtyFlags and 0x38L) != 0L) {
                dirtyFlags = dirtyFlags or if (stateFlagValue) 0x200L else 0x100L
            }
            notStateFlag = !stateFlagValue
            if ((dirtyFlags and 0x38L) != 0L) {
                dirtyFlags = dirtyFlags or if (notStateFlag) 0x800L else 0x400L
            }
        }

        var failed = false
        var notSuccess = false
        // A null status counts as neither failed nor successful; 0x80 marks failure and 0x40 every
        // other case.
        if ((dirtyFlags and 0x30L) != 0L) {
            failed = searchStatus == SearchStatus.Failed
            notSuccess = searchStatus != SearchStatus.Success
            if ((dirtyFlags and 0x30L) != 0L) {
                dirtyFlags = dirtyFlags or if (failed) 0x80L else 0x40L
            }
        }

        var message: String? = null
        if ((dirtyFlags and 0x1000L) != 0L) {
            val messageRes = if (errorType != null) errorType.message else 0
            message = root.context.getString(messageRes)
        }

        var loading = false
        var noData = false
        // loading needs a state flag bit (0x200 or 0x800) and noData needs the not-failed bit
        // 0x40. Example: a status change to Loading with the flag true gives
        // 0x10|0x200|0x400|0x40, so loading is true and noData is false.
        if ((dirtyFlags and 0xa40L) != 0L) {
            loading = (dirtyFlags and 0xa00L) != 0L && searchStatus == SearchStatus.Loading
            noData = (dirtyFlags and 0x40L) != 0L && searchStatus == SearchStatus.NoData
        }

        val visibilityFlags = dirtyFlags and 0x30L
        // The content container shows for Failed or NoData; the empty container shows for any
        // status other than Success, null included.
        val showErrorLayout = if (visibilityFlags != 0L) (if (failed) true else noData) else false

        val progressFlags = dirtyFlags and 0x38L
        var showSecondProgress = false
        var showFirstProgress = false
        if (progressFlags != 0L) {
            // The flag picks the bar: true shows the second, false or null the first, and neither
            // shows unless the status is Loading.
            showSecondProgress = if (stateFlagValue) loading else false
            showFirstProgress = if (notStateFlag) loading else false
        }

        val messageFlags = dirtyFlags and 0x23L
        // The message is applied only when the error type changed or on a full pass.
        if (messageFlags == 0L) {
            message = null
        }

        if ((dirtyFlags and 0x21L) != 0L) {
            setImageResourceIfPresent(this.icon, image)
            this.titleView.setText(title)
            val view = this.titleView
            // A zero icon id leaves the title's existing compound drawables as they are.
            if (iconImage != 0) {
                view.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(view.context, iconImage), null, null, null)
            }
            // A null buttonName also hides the button on the next line.
            setTextRes(this.retryButton, buttonName)
            setVisibleIf(this.retryButton, showRetryButton)
        }

        if (messageFlags != 0L) {
            TextViewBindingAdapter.setText(this.messageView, message)
        }

        if (visibilityFlags != 0L) {
            setVisibleIf(this.emptyContainer, notSuccess)
            setVisibleIf(this.contentContainer, showErrorLayout)
        }

        // The bar colors and the retry listener are set only on a full invalidation, not on each
        // status change.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.firstProgressBar.setIndeterminateColor(
                ViewDataBinding.getColorFromResource(this.firstProgressBar, R.color.app_main_color))
            this.secondProgressBar.setIndeterminateColor(
                ViewDataBinding.getColorFromResource(this.secondProgressBar, R.color.app_main_color))
            this.retryButton.setOnClickListener(retryListener)
        }

        if (progressFlags != 0L) {
            setVisibleIf(this.firstProgressBar, showFirstProgress)
            setVisibleIf(this.secondProgressBar, showSecondProgress)
        }
    }

    companion object {

        /**
         * Holds views with ids but no binding expressions; bottom_space fills slot 8.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.bottom_space, 8)
        }
    }

    /**
     * These ids match the ones each setter passes to notifyPropertyChanged; an unknown id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            24 -> setErrorType(variable as SearchErrorType?)
            60 -> setStateFlag(variable as Boolean?)
            97 -> setRetryCallback(variable as LoadingRetryCallback?)
            111 -> setSearchStatus(variable as SearchStatus?)
            else -> return false
        }
        return true
    }
}
