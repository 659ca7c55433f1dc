/*
 * Binds the free-word toolbar to observables on the view model. These drive a title area that
 * shows either the free-word text or the hint, a clear button, a menu, a navigation icon and the
 * toolbar's own visibility. An observable change enters through onFieldChange(), which ORs that
 * slot's bit into dirtyFlags; setViewModel() ORs 0x40, and invalidateAll() assigns 0x80.
 * executeBindings() takes and clears the flags under the lock, rereads only the observables whose
 * masks match and then updates the matching views. Clicks go the other way: each OnClickListener
 * carries an id that _internalCallbackOnClick() maps to a view model method.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ObservableBoolean
import app.common.Text
import app.ui.bindings.setVisibleIf
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarFreeWordViewModel
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewModel
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

class ToolbarFreeWordBinding private constructor(bindingComponent: DataBindingComponent?,
        root: View, bindings: Array<Any?>) : TrafficMapToolbarBinding(bindingComponent, root, bindings[0] as Toolbar?), OnClickListener.Listener {
    /**
     * Pending-change bits: 0x1 hasWord, 0x2 menuId, 0x4 toolbarVisible, 0x8 hint, 0x10 navigation
     * icon, 0x20 free-word text, 0x40 view model and 0x80 full refresh. Bits 0x100 to 0x2000 only
     * ever appear in the local copy inside executeBindings().
     */
    var dirtyFlags: Long = -1
    /**
     * These are views 1 to 3 of the mapped array; index 0, the Toolbar, is handed to the
     * superclass. Each is assigned once in init.
     */
    val toolbarContainer: LinearLayout
    val titleText: TextView
    val clearButton: ImageView

    /**
     * Created in init with ids 2, 3 and 1, which _internalCallbackOnClick() routes. They are
     * attached only in the full-refresh pass.
     */
    val titleClickListener: OnClickListener
    val clearClickListener: OnClickListener
    val navigationClickListener: OnClickListener

    /**
     * mapBindings() collects the layout's 4 bound views into the array that the private
     * constructor and init read.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x80 is part of every mask tested in executeBindings(), so it alone
            // rebinds every view.
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * True while any change bit is still waiting for executeBindings().
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot passed as the second argument of updateRegistration() in executeBindings(). These constants
        // must keep matching those calls.
        when (localFieldId) {
            VM_NAVIGATION_ICON_VISIBLE -> {
                return onChangeVmNavigationIconVisible(`object` as ObservableBoolean?, fieldId)
            }
            VM_FREE_WORD_HINT_TEXT_RES -> {
                return onChangeVmFreeWordHintTextRes(`object` as ObservableField<*>?, fieldId)
            }
            VM_FREE_WORD_TEXT -> {
                return onChangeVmFreeWordText(`object` as ObservableField<*>?, fieldId)
            }
            VM_TOOLBAR_VISIBLE -> {
                return onChangeVmToolbarVisible(`object` as ObservableBoolean?, fieldId)
            }
            VM_MENU_ID -> {
                return onChangeVmMenuId(`object` as ObservableField<*>?, fieldId)
            }
            VM_HAS_WORD -> {
                return onChangeVmHasWord(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    // fieldId 0 means that every property of the observable changed
    private fun onChangeVmNavigationIconVisible(vmNavigationIconVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Slot n sets bit 1 shl n. Slot 4 gives 0x10, slot 3 gives 0x8, slot 5 gives 0x20,
                // slot 2 gives 0x4, slot 1 gives 0x2 and slot 0 gives 0x1.
                dirtyFlags = dirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    private fun onChangeVmFreeWordHintTextRes(vmFreeWordHintTextRes: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    private fun onChangeVmFreeWordText(vmFreeWordText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20
            }
            return true
        }
        return false
    }

    private fun onChangeVmToolbarVisible(vmToolbarVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    private fun onChangeVmMenuId(vmMenuId: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeVmHasWord(vmHasWord: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: TrafficMapViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x40 lies in every view-dependent mask (0xe9, 0xc1, 0xc2, 0xc4, 0xc0 and 0xd0). A
            // new view model therefore rereads every observable and re-registers every slot; only
            // the 0x80 block is skipped.
            dirtyFlags = dirtyFlags or 0x40L
        }
        // notify that the bound view model variable changed
        notifyPropertyChanged(127)
        requestRebind()
    }

    override fun _internalCallbackOnClick(sourceView: Int, callbackArg_0: View?) {
        // sourceView is the id each OnClickListener gets in init: 1 navigation, 2 title area, 3
        // clear. With no view model the click is dropped.
        when (sourceView) {
            1 -> {
                val viewModel: ToolbarViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.onNavigationClick()
                }
            }
            2 -> {
                val viewModel: ToolbarFreeWordViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.onClickTitleArea()
                }
            }
            3 -> {
                val viewModel: ToolbarFreeWordViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.onClickFreeWordClear()
                }
            }
            else -> {
            }
        }
    }

    override fun executeBindings() {
        // Copying and zeroing the field under the lock lets a change that arrives during the pass
        // set a new bit for the next pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: ToolbarFreeWordViewModel? = this.viewModel
        var titleTextColor = 0
        var freeWordHint: String? = null
        var freeWordText: String? = null
        var freeWordString: String? = null
        var viewModelMenuIdGet: Int? = null
        var viewModelToolbarVisibleGet = false
        var navigationIcon: Drawable? = null
        var viewModelHasWordGet = false
        var onMenuItemClickListener: Toolbar.OnMenuItemClickListener? = null
        // The masks combine field bits with 0x40 and 0x80. 0xe9 covers every input of the title
        // text (hasWord, hint and text), 0xc1 the title color and clear button, 0xc2 the menu,
        // 0xc4 toolbar visibility, 0xd0 the navigation icon and 0xc0 only the menu item listener.
        if (dirtyFlags and 0xffL != 0L) {
            // hasWord is read whenever any input of the title text changed, because it decides
            // whether the text or the hint is shown.
            if (dirtyFlags and 0xe9L != 0L) {
                val viewModelHasWord: ObservableBoolean? = if (viewModel != null) viewModel.hasWord else null
                updateRegistration(0, viewModelHasWord)
                viewModelHasWordGet = if (viewModelHasWord != null) viewModelHasWord.get() else false
                if (dirtyFlags and 0xc1L != 0L) {
                    // 0x800/0x400 and 0x2000/0x1000 record which side of hasWord was taken. Only
                    // the taken side is read below, so only one of text or hint is passed to updateRegistration()
                    // and resolved.
                    dirtyFlags = if (viewModelHasWordGet) dirtyFlags or 0x800L else dirtyFlags or 0x400L
                }
                if (dirtyFlags and 0xe9L != 0L) {
                    // For example, a hint change (0x8) while hasWord is false sets 0x1000, so only
                    // the hint is reread and shown. The same change while hasWord is true sets
                    // 0x2000, so the text is reread and the hint is not touched.
                    dirtyFlags = if (viewModelHasWordGet) dirtyFlags or 0x2000L else dirtyFlags or 0x1000L
                }
                if (dirtyFlags and 0xc1L != 0L) {
                    // The color is full white when hasWord is true and text_white_60 otherwise. It
                    // is applied only when 0xc1 matched, so the 0 from the else branch is never
                    // set on the view.
                    titleTextColor = ViewDataBinding.getColorFromResource(titleText,
                            if (viewModelHasWordGet) R.color.text_white else R.color.text_white_60)
                } else {
                    titleTextColor = 0
                }
            }
            if (dirtyFlags and 0xc2L != 0L) {
                val viewModelMenuId: ObservableField<*>? = if (viewModel != null) viewModel.menuId else null
                updateRegistration(1, viewModelMenuId)
                // A null id, whether from a missing view model, observable or value, leaves the
                // menu untouched below.
                viewModelMenuIdGet = if (viewModelMenuId != null) viewModelMenuId.get() as Int? else null
            }
            if (dirtyFlags and 0xc4L != 0L) {
                val viewModelToolbarVisible: ObservableBoolean? = if (viewModel != null) viewModel.toolbarVisible else null
                updateRegistration(2, viewModelToolbarVisible)
                viewModelToolbarVisibleGet = if (viewModelToolbarVisible != null) viewModelToolbarVisible.get() else false
            }
            // The menu item listener is read as a plain property with no registration. A new
            // listener on the same view model is therefore picked up only after setViewModel() or
            // invalidateAll().
            if (dirtyFlags and 0xc0L != 0L) {
                if (viewModel != null) {
                    onMenuItemClickListener = viewModel.onMenuItemListener
                }
            }
            if (dirtyFlags and 0xd0L != 0L) {
                val viewModelVisibleNavigationIcon: ObservableBoolean? = if (viewModel != null) viewModel.visibleNavigationIcon else null
                updateRegistration(4, viewModelVisibleNavigationIcon)
                val viewModelVisibleNavigationIconGet = if (viewModelVisibleNavigationIcon != null) viewModelVisibleNavigationIcon.get() else false
                if (dirtyFlags and 0xd0L != 0L) {
                    dirtyFlags = if (viewModelVisibleNavigationIconGet) dirtyFlags or 0x200L else dirtyFlags or 0x100L
                }
                // When the flag is false, the icon stays null, and setNavigationIcon(null) below
                // removes any icon shown before.
                if (viewModelVisibleNavigationIconGet) {
                    navigationIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbar.context, R.drawable.vector_arrow_blue)
                }
            }
        }
        // This runs only when hasWord was read as false in this pass. If the hasWord read above
        // was skipped, 0x1000 and 0x2000 are both clear, so neither string is resolved.
        if (dirtyFlags and 0x1000L != 0L) {
            val viewModelFreeWordHintTextRes: ObservableField<*>? = if (viewModel != null) viewModel.freeWordHintTextRes else null
            updateRegistration(3, viewModelFreeWordHintTextRes)
            val viewModelFreeWordHintTextResGet: Text? = if (viewModelFreeWordHintTextRes != null) viewModelFreeWordHintTextRes.get() as Text? else null
            if (viewModelFreeWordHintTextResGet != null) {
                // A null Text leaves freeWordHint null, and the title is then set to null.
                freeWordHint = viewModelFreeWordHintTextResGet.resolve(root.context)
            }
        }
        if (dirtyFlags and 0x2000L != 0L) {
            val viewModelFreeWordText: ObservableField<*>? = if (viewModel != null) viewModel.freeWordText else null
            updateRegistration(5, viewModelFreeWordText)
            val viewModelFreeWordTextGet: Text? = if (viewModelFreeWordText != null) viewModelFreeWordText.get() as Text? else null
            if (viewModelFreeWordTextGet != null) {
                freeWordText = viewModelFreeWordTextGet.resolve(root.context)
            }
        }
        if (dirtyFlags and 0xe9L != 0L) {
            // Picks the string for the branch taken above; the other one is still null at this
            // point.
            freeWordString = if (viewModelHasWordGet) freeWordText else freeWordHint
        }
        if (dirtyFlags and 0x80L != 0L) {
            // These listeners and the background color do not depend on the view model, so they
            // are set only on a full refresh. The click handlers read this.viewModel at click
            // time.
            toolbarContainer.setOnClickListener(titleClickListener)
            clearButton.setOnClickListener(clearClickListener)
            toolbar.setBackgroundColor(ViewDataBinding.getColorFromResource(toolbar, R.color.app_top_bar_color))
            toolbar.setNavigationOnClickListener(navigationClickListener)
        }
        if (dirtyFlags and 0xe9L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, freeWordString)
        }
        if (dirtyFlags and 0xc1L != 0L) {
            titleText.setTextColor(titleTextColor)
            // The clear button's visibility follows hasWord, as the title color does.
            setVisibleIf(clearButton, viewModelHasWordGet)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            setVisibleIf(toolbar, viewModelToolbarVisibleGet)
        }
        if (dirtyFlags and 0xc2L != 0L) {
            if (viewModelMenuIdGet != null) {
                // inflateMenu() adds to the existing menu, so the menu is cleared first. Without
                // the clear, each change of menu id would stack another set of items.
                toolbar.menu.clear()
                toolbar.inflateMenu(viewModelMenuIdGet)
            }
        }
        if (dirtyFlags and 0xd0L != 0L) {
            toolbar.setNavigationIcon(navigationIcon)
        }
        if (dirtyFlags and 0xc0L != 0L) {
            // When there is no view model, this passes null, which removes the previous menu item
            // listener.
            toolbar.setOnMenuItemClickListener(onMenuItemClickListener)
        }
    }

    companion object {
        /**
         * Slot numbers for updateRegistration() and onFieldChange(). The executeBindings() calls
         * use the same numbers as literals, so changing one means changing both.
         */
        private val VM_HAS_WORD = 0
        private val VM_MENU_ID = 1
        private val VM_TOOLBAR_VISIBLE = 2
        private val VM_FREE_WORD_HINT_TEXT_RES = 3
        private val VM_NAVIGATION_ICON_VISIBLE = 4
        private val VM_FREE_WORD_TEXT = 5
    }

    /**
     * The listeners are created before invalidateAll(), so the full pass that invalidateAll() schedules has them to
     * attach.
     */
    init {
        toolbarContainer = bindings[1] as LinearLayout
        // Clears the tags that mapBindings() used to find the views. The root is then tagged with
        // this binding so DataBindingUtil can find it.
        toolbarContainer.setTag(null)
        titleText = bindings[2] as TextView
        titleText.setTag(null)
        clearButton = bindings[3] as ImageView
        clearButton.setTag(null)
        toolbar.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        titleClickListener = OnClickListener(this, 2)
        clearClickListener = OnClickListener(this, 3)
        navigationClickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // 127 is the view model variable id that setViewModel() notifies. Other ids return
            // false as unhandled.
            127 -> setViewModel(variable as TrafficMapViewModel?)
            else -> return false
        }
        return true
    }
}
