/*
 * Binds a fare-search input row to its view model: three LiveData values (icType, ic,
 * suffixIconRes) fill the start icon and hint, the input text and the end icon, and two click
 * listeners forward taps to the view model. Observer callbacks and setViewModel only OR bits into
 * mDirtyFlags. executeBindings later takes and clears those bits under the same lock and refreshes
 * only the views whose bits are set. The local field ids 0 to 2 used for LiveData registration
 * must match the cases in onFieldChange, and the bits follow the flag mapping block.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.presentation.faresearch.widget.FareSearchIcTextInputViewModel
import app.ui.bindings.setImageResourceIfPresent
import app.ui.bindings.setIcText
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class FareSearchIcTextInputBinding private constructor(lc: DataBindingComponent?, root: View, fields: Array<Any?>) : FareSearchIcTextInputBindingBase(root, fields[1] as ImageView, fields[3] as ImageView, fields[2] as TextView, lc), OnClickListener.Listener {

    /**
     * Created once in init with ids 1 and 2, which _internalCallbackOnClick maps to onClickIcText
     * and onClickSuffixIcon. They are attached to the views only in a pass that sees the 0x10 bit.
     */
    val icTextClickListener: OnClickListener?
    val suffixClickListener: OnClickListener?


    var mDirtyFlags: Long = -1L

    constructor(root: View, lc: DataBindingComponent?) : this(lc, root, ViewDataBinding.mapBindings(lc, root, 4, null, null))

    /**
     * Receives the local field id given to updateLiveDataRegistration: 0 for icType, 1 for ic, 2
     * for suffixIconRes. An unknown id marks nothing and returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onFieldChangeViewModelIcType(`object` as LiveData<IcType?>?, fieldId)
            }
            1 -> {
                return onFieldChangeViewModelIc(`object` as LiveData<IcSapa.Ic?>?, fieldId)
            }
            2 -> {
                return onFieldChangeViewModelSuffixIconRes(`object` as LiveData<Int?>?, fieldId)
            }
        }
        return false
    }

    private fun onFieldChangeViewModelIcType(ViewModelIcType: LiveData<IcType?>?, fieldId: Int): Boolean {
        // Only fieldId 0, a change of the whole value, marks the bit and returns true. The two
        // handlers below use the same check.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeViewModelIc(ViewModelIc: LiveData<IcSapa.Ic?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeViewModelSuffixIconRes(ViewModelSuffixIconRes: LiveData<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // Copying and clearing in one locked step means a change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var imageViewSrcResId: Int = 0
        var viewModelSuffixIconResGetValue: Int? = null
        var viewModelIcName: String? = null
        var textViewHint: Int = 0
        var viewModelIcRoadName: String? = null
        val viewModel: FareSearchIcTextInputViewModel? = mViewModel
        // 0x1f covers every bit. Each inner mask joins one LiveData bit with the view model bit
        // 0x8 and the full-refresh bit 0x10. After setViewModel only 0x8 is set, and 0x8 passes
        // 0x19, 0x1a and 0x1c, so all three LiveData are read and registered again.
        if ((dirtyFlags and 0x1fL) != 0L) {
        
                if ((dirtyFlags and 0x19L) != 0L) {

                        // read viewModel.icType
                        val viewModelIcType = viewModel?.icType
                    // Registering under id 0 replaces whatever LiveData was observed under that
                    // id, so a new view model's icType takes over from the old one.
                    updateLiveDataRegistration(0, viewModelIcType)


                        // read viewModel.icType.getValue()
                        val viewModelIcTypeGetValue = viewModelIcType?.getValue()
                    // When the view model, icType or its value is null, imageViewSrcResId and
                    // textViewHint stay 0, and that 0 is what the start icon and hint receive
                    // below.
                    if(viewModelIcTypeGetValue != null) {

                            // read viewModel.icType.getValue().getIconRes()
                            imageViewSrcResId = viewModelIcTypeGetValue.iconRes

                            // read viewModel.icType.getValue().getDefaultTextRes()
                            textViewHint = viewModelIcTypeGetValue.defaultTextRes
                    }
                }
                if ((dirtyFlags and 0x1aL) != 0L) {

                        // read viewModel.ic
                        val viewModelIc = viewModel?.ic
                    updateLiveDataRegistration(1, viewModelIc)


                        // read viewModel.ic.getValue()
                        val viewModelIcGetValue = viewModelIc?.getValue()
                    // A null ic value leaves both names null, and setIcText then receives null for
                    // each.
                    if(viewModelIcGetValue != null) {

                            // read viewModel.ic.getValue().getRoadName()
                            viewModelIcRoadName = viewModelIcGetValue.roadName

                            // read viewModel.ic.getValue().getIcName()
                            viewModelIcName = viewModelIcGetValue.icName
                    }
                }
                if ((dirtyFlags and 0x1cL) != 0L) {

                        // read viewModel.suffixIconRes
                        val viewModelSuffixIconRes = viewModel?.suffixIconRes
                    updateLiveDataRegistration(2, viewModelSuffixIconRes)


                        // read viewModel.suffixIconRes.getValue()
                        viewModelSuffixIconResGetValue = viewModelSuffixIconRes?.getValue()
                }
        }
        if ((dirtyFlags and 0x19L) != 0L) {
                setImageResourceIfPresent(this.startIcon, imageViewSrcResId)
                this.inputText.setHint(textViewHint)
        }
        // Only the full-refresh bit sets the click listeners. They never change, so setViewModel
        // and LiveData updates skip this step.
        if ((dirtyFlags and 0x10L) != 0L) {
                this.endIcon.setOnClickListener(this.suffixClickListener)
                this.inputText.setOnClickListener(this.icTextClickListener)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
                setImageResourceIfPresent(this.endIcon, viewModelSuffixIconResGetValue)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
                setIcText(this.inputText, viewModelIcName, viewModelIcRoadName)
        }
    }

    /**
     * Marks only bit 0x8, which the masks in executeBindings widen to every view that depends on
     * the view model. 142 is the same id setVariable accepts.
     */
    override fun setViewModel(viewModel: FareSearchIcTextInputViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(142)
        super.requestRebind()
    }
    /**
     * type is the id given to OnClickListener in init: 1 for the text, 2 for the suffix icon. With
     * no view model a tap does nothing, and callbackArg_0 is not used.
     */
    override fun _internalCallbackOnClick(type: Int, callbackArg_0: View?) {
        when (type) {
            1 -> {
                    mViewModel?.onClickIcText()
                }
            2 -> {
                    mViewModel?.onClickSuffixIcon()
                }
        }
    }
    /**
     * True while any bit remains that executeBindings has not yet taken.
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
     * Assigns rather than ORs: 0x10 alone refreshes everything because every mask in
     * executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L
        }
        requestRebind()
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.icType
        flag 1 (0x2L): viewModel.ic
        flag 2 (0x4L): viewModel.suffixIconRes
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    init {
        this.startIcon.setTag(null)
        this.endIcon.setTag(null)
        this.inputText.setTag(null)
        (fields[0] as ConstraintLayout).setTag(null)
        // The root's data binding tag holds this binding so it can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        icTextClickListener = OnClickListener(this, 1)
        suffixClickListener = OnClickListener(this, 2)
        // Comes after the listeners are created, so the full pass it asks for has listeners to
        // attach.
        invalidateAll()
    }

    /**
     * Accepts only id 142. Any other id returns false, telling the caller the variable is not part
     * of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 -> setViewModel(variable as FareSearchIcTextInputViewModel?)
            else -> return false
        }
        return true
    }
}
