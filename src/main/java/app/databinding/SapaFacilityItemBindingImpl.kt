/*
 * Keeps one facility row in sync with its SapaFacilityItemViewModel. Three observables on the view
 * model feed the icon image, the icon's content description and a pair of spacers. A change to an
 * observable, or a new view model, sets a bit in dirtyFlags through onFieldChange() or
 * setViewModel() and requests a rebind. executeBindings() later takes and clears those bits under
 * the same lock, rereads only the observables the bits select and updates only their views. init
 * runs invalidateAll() last, after the tags are cleared.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.ui.bindings.setImageResourceIfPresent
import app.ui.bindings.setVisibleIf
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.SapaFacilityItemViewModel
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class SapaFacilityItemBindingImpl private constructor(bindingComponent: DataBindingComponent?,
        root: View, bindings: Array<Any?>) : SapaFacilityItemBinding(bindingComponent, root, bindings[1] as ImageView?, bindings[3] as Space?, bindings[2] as Space?) {
    /**
     * Pending-change bits: 0x1 image, 0x2 margin, 0x4 description, 0x8 view model and 0x10 full
     * refresh. The value is -1, with every bit set, until init calls invalidateAll(), so
     * hasPendingBindings() is already true before then.
     */
    var dirtyFlags: Long = -1

    /**
     * mapBindings() collects the layout's 4 bound views into the array. Index 0 is the root
     * ConstraintLayout, and indexes 1 to 3 go to the superclass.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 is in every mask tested in executeBindings(), so it rebinds all three views.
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

    /**
     * Cases match the second argument of updateRegistration() in executeBindings(): 0 image, 1 margin, 2 description.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelImageResourceId(`object` as ObservableInt?, fieldId)
            }
            1 -> {
                return onChangeViewModelHasLargeMargin(`object` as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeViewModelDescriptionResourceId(`object` as ObservableInt?, fieldId)
            }
        }
        return false
    }

    // fieldId 0 means that every property of the observable changed
    private fun onChangeViewModelImageResourceId(viewModelImageResourceId: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Each field bit lies in exactly one inner mask of executeBindings(): 0x1 in 0x19
                // (image), 0x2 in 0x1a (spacers) and 0x4 in 0x1c (description). A change therefore
                // rebinds only its own views.
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHasLargeMargin(viewModelHasLargeMargin: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDescriptionResourceId(viewModelDescriptionResourceId: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: SapaFacilityItemViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x8 is in all three masks, so a new view model rereads every observable and
            // re-registers each slot against it.
            dirtyFlags = dirtyFlags or 0x8L
        }
        // notify that the bound view model variable changed
        notifyPropertyChanged(142)
        requestRebind()
    }

    override fun executeBindings() {
        var isLargeMargin = false
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            // Copying and zeroing under the lock means that a change arriving while the views are
            // updated sets a fresh bit for the next pass.
            this.dirtyFlags = 0
        }
        var viewModelImageResourceIdGet = 0
        var viewModelHasLargeMarginGet = false
        var viewModelDescriptionResourceIdGet = 0
        val viewModel: SapaFacilityItemViewModel? = this.viewModel
        // Each inner mask is 0x10 plus 0x8 plus one field bit. For example, flags of 0x2 match
        // only 0x1a, so only hasLargeMargin is reread. The other locals keep their defaults, but
        // they are never applied, because the view updates below test the same masks.
        if (dirtyFlags and 0x1fL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val viewModelImageResourceId: ObservableInt? = if (viewModel != null) viewModel.imageResourceId else null
                // Points slot 0 at the current view model's observable, so its later changes reach
                // onFieldChange() as case 0.
                updateRegistration(0, viewModelImageResourceId)
                viewModelImageResourceIdGet = if (viewModelImageResourceId != null) viewModelImageResourceId.get() else 0
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val viewModelHasLargeMargin: ObservableBoolean? = if (viewModel != null) viewModel.hasLargeMargin else null
                updateRegistration(1, viewModelHasLargeMargin)
                viewModelHasLargeMarginGet = if (viewModelHasLargeMargin != null) viewModelHasLargeMargin.get() else false
                // The spacers take opposite values. With hasLargeMargin true, startSpacer gets
                // false and endSpacer gets true; with false or no observable, it is the reverse.
                isLargeMargin = !viewModelHasLargeMarginGet
            }
            if (dirtyFlags and 0x1cL != 0L) {
                val viewModelDescriptionResourceId: ObservableInt? = if (viewModel != null) viewModel.descriptionResourceId else null
                updateRegistration(2, viewModelDescriptionResourceId)
                viewModelDescriptionResourceIdGet = if (viewModelDescriptionResourceId != null) viewModelDescriptionResourceId.get() else 0
            }
        }
        if (dirtyFlags and 0x1cL != 0L) {
            // A zero id also stands for a missing view model or observable. It skips the call and
            // leaves the previous description on the icon.
            if (viewModelDescriptionResourceIdGet != 0) {
                this.iconView.setContentDescription(this.iconView.getContext().getString(viewModelDescriptionResourceIdGet))
            }
        }
        if (dirtyFlags and 0x19L != 0L) {
            setImageResourceIfPresent(this.iconView, viewModelImageResourceIdGet)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            setVisibleIf(this.startSpacer, isLargeMargin)
            setVisibleIf(this.endSpacer, viewModelHasLargeMarginGet)
        }
    }

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        iconView.setTag(null)
        startSpacer.setTag(null)
        endSpacer.setTag(null)
        // Tagging the root with this binding lets DataBindingUtil find the binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // 142 is the view model variable id that setViewModel() notifies. Any other id returns
            // false to report it as unhandled.
            142 -> setViewModel(variable as SapaFacilityItemViewModel?)
            else -> return false
        }
        return true
    }
}
