/*
 * Binds a free-word search box to a FreeWordBoxViewModel in both directions. The model's freeword
 * field fills the EditText, and typing writes back into that ObservableField through
 * freeWordObserver. A changed freeword sets bit 0x1, a new view model 0x2 and a full invalidate
 * 0x4. executeBindings takes and clears these bits under the lock and reapplies only the matching
 * groups. The icon, key listener and initial focus follow the view model, while the text and the
 * clear-icon visibility follow every freeword change.
 */
package app.databinding

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.bindings.setImageResourceIfPresent
import app.ui.bindings.setVisibleIf
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import androidx.databinding.library.baseAdapters.BR
import com.sysazo.local.trafficmap.presentation.widget.freewordbox.FreeWordBoxIconType
import com.sysazo.local.trafficmap.presentation.widget.freewordbox.FreeWordBoxViewModel

class FreeWordBoxBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FreeWordBoxBinding(
    component,
    view,
    bindings[0] as ConstraintLayout,
    bindings[1] as ImageView,
    bindings[3] as ImageView,
    bindings[2] as EditText
), OnClickListener.Listener {

    /**
     * Maps 4 slots with no included layouts.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, mapBindings(component, view, 4, null, null))

    // Inverse of viewModel.freeword.get(): writes the typed text back to viewModel.freeword
    val freeWordObserver : InverseBindingListener = object : InverseBindingListener {
        // Fires on text changes once the watcher is installed on a full invalidate, and does
        // nothing without a view model or a freeword field. The write marks bit 0x1. The setText
        // that follows sees unchanged text, which TextViewBindingAdapter.setText leaves alone, so
        // the round trip ends there.
        override fun onChange() {
                val textSet = this@FreeWordBoxBindingImpl.inputText.getText().toString()
                val viewModel = mViewModel
                if (viewModel != null) {
                    val viewModelFreeword = viewModel.freeword
                    if (viewModelFreeword != null) {
                        viewModelFreeword.set(textSet)
                    }
                }
            }
        }

    /**
     * Starts as all ones; invalidateAll in init replaces it with 0x4. It is only written under
     * synchronized(this).
     */
    var dirtyFlags : Long = -1L
    // Generated listeners
    val clearIconClickListener : OnClickListener
    val startIconClickListener : OnClickListener

    init {
        this.container.setTag(null)
        this.searchIcon.setTag(null)
        this.clearIcon.setTag(null)
        this.inputText.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Ids 2 and 1 are the cases in _internalCallbackOnClick: clear and icon.
        clearIconClickListener = OnClickListener(this, 2)
        startIconClickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    // Binding invalidation and update processing ...
    override fun hasPendingBindings(): Boolean = synchronized(this) {
            dirtyFlags != 0L
        }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 lies in masks 0x7 and 0x6, so a full pass re-runs every group. It also installs
            // the clear listener and text watcher, which nothing else triggers.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId : Int): Boolean  {
        return when (localFieldId) {
            0 -> {
                return onChangeViewModelFreeword(`object` as ObservableField<String>?, fieldId)
            }
            else -> false
        }
    }
    /**
     * Only BR._all marks bit 0x1. Other field ids return false and schedule nothing.
     */
    private fun onChangeViewModelFreeword(ViewModelFreeword: ObservableField<String>?, fieldId: Int): Boolean  {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 re-runs the icon, key listener and focus group as well as the freeword group. Id 25
     * is the one setVariable accepts.
     */
    override fun setViewModel(Viewmodel: FreeWordBoxViewModel?) {
            this.mViewModel = Viewmodel
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(25)
            super.requestRebind()
        }

    /**
     * Example: the user empties the field, so the observer stores the empty text and flags become
     * 0x1. Masking with 0x7 is nonzero, so freeword is re-read, isEmpty gives true and false goes
     * to setVisibleIf for the clear icon. Masking with 0x6 is zero, so icon and focus are
     * untouched.
     */
    override fun executeBindings() {
        var viewModelIsFocusEditTextFirst : Boolean = false
        var textSet : String? = null
        var viewModelFreeword : ObservableField<String>? = null
        var viewModelIconType : FreeWordBoxIconType? = null
        var viewModelKeyListener : View.OnKeyListener? = null
        var viewModelFreewordNotEmpty : Boolean = false
        var iconResId : Int = 0
        var freeWordGet : String? = null
        var viewModelIconTypeIsIconClickable : Boolean = false
        val dirtyFlagsLocal: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val viewModelLocal = mViewModel

        if ((dirtyFlagsLocal and 0x7L) != 0L) {

                if ((dirtyFlagsLocal and 0x6L) != 0L) {

                        if (viewModelLocal != null) {
                                //read viewModel.iconType
                                viewModelIconType = viewModelLocal.iconType
                                //read viewModel.keyListener
                                viewModelKeyListener = viewModelLocal.keyListener
                                //read viewModel.isFocusEditTextFirst
                                viewModelIsFocusEditTextFirst = viewModelLocal.isFocusEditTextFirst
                        }

                        // Without an icon type, iconResId stays 0 and the icon is not clickable.
                        if (viewModelIconType != null) {
                                //read viewModel.iconType.getIconResId()
                                iconResId = viewModelIconType.iconResId
                                //read viewModel.iconType.isIconClickable()
                                viewModelIconTypeIsIconClickable = viewModelIconType.isIconClickable
                        }
                    }

                if (viewModelLocal != null) {
                        //read viewModel.freeword
                        viewModelFreeword = viewModelLocal.freeword
                }
                // Registers the observer on the current freeword field as local id 0, which
                // onFieldChange maps to bit 0x1. A null field removes it.
                updateRegistration(0, viewModelFreeword)

                if (viewModelFreeword != null) {
                        //read viewModel.freeword.get()
                        freeWordGet = viewModelFreeword.get()
                }
                // TextUtils.isEmpty treats null the same as empty text, so a missing field counts
                // as empty.
                viewModelFreewordNotEmpty = !TextUtils.isEmpty(freeWordGet)

                textSet = freeWordGet
            }
        if ((dirtyFlagsLocal and 0x6L) != 0L) {
                setImageResourceIfPresent(this.searchIcon, iconResId)
                // setOnClickListener makes the view clickable, so setClickable has to come after
                // it for a false isIconClickable to take effect.
                this.searchIcon.setOnClickListener(startIconClickListener)
                this.searchIcon.setClickable(viewModelIconTypeIsIconClickable)
                FreeWordBoxViewModel.setOnKeyListener(this.inputText, viewModelKeyListener)
                // focus the input and show the keyboard, or hide the keyboard
                val imm = this.inputText.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Runs on each new view model or full invalidate. It either focuses the input and
                // shows the keyboard, or hides the keyboard.
                if (viewModelIsFocusEditTextFirst) {
                        this.inputText.setFocusable(true)
                        this.inputText.setFocusableInTouchMode(true)
                        this.inputText.requestFocus()
                        imm.showSoftInput(this.inputText, 0)
                } else {
                        imm.hideSoftInputFromWindow(this.inputText.getWindowToken(), 0)
                }
            }
        if ((dirtyFlagsLocal and 0x4L) != 0L) {
                this.clearIcon.setOnClickListener(clearIconClickListener)
                // The before, on and after callbacks are null. Only the inverse listener
                // freeWordObserver is passed.
                TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, freeWordObserver)
            }
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
                setVisibleIf(this.clearIcon, viewModelFreewordNotEmpty)
                TextViewBindingAdapter.setText(this.inputText, textSet)
            }
    }

    // callback impls
    override fun _internalCallbackOnClick(callbackArg: Int, callbackArg_0: View?) {
        when(callbackArg) {

            1 ->  {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.onClickIcon()
                }
            }
            2 ->  {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.onFreeWordClear()
                }
            }
        }
    }

    /**
     * Only id 25 is accepted; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            25 -> setViewModel(variable as FreeWordBoxViewModel?)
            else -> return false
        }
        return true
    }
}
// flag mapping
//      flag 0 (0x1L): viewModel.freeword
//      flag 1 (0x2L): viewModel
//      flag 2 (0x4L): null
// total flags: 3
