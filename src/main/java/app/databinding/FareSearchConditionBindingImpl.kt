/*
 * Keeps a fare search condition panel in step with a FareSearchConditionViewModel. It shows the
 * charge division, the ETC type and a search time summary, hands sub view models to two included
 * IC text input bindings, and sends three clicks back to the view model. Setters and observer
 * callbacks only OR bits into dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, then re-reads and applies just the values whose masks match.
 * The four LiveData sources are watched as local field ids 0, 2, 4 and 5, and the two included
 * bindings share this binding's lifecycle owner, invalidation and execution.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import androidx.databinding.library.baseAdapters.BR
import com.sysazo.local.trafficmap.data.fare.EtcType
import com.sysazo.local.trafficmap.data.route.RouteTimeBasis
import com.sysazo.local.trafficmap.data.setting.ChargeDivision
import com.sysazo.local.trafficmap.presentation.faresearch.widget.FareSearchConditionViewModel
import com.sysazo.local.trafficmap.presentation.faresearch.widget.FareSearchIcTextInputViewModel
import com.sysazo.local.trafficmap.presentation.faresearch.widget.setShortRouteSearchTimeDate
import java.util.Date

/**
 * The array from mapBindings holds the root ConstraintLayout at index 0 and the child views and
 * included bindings at 1 to 7. The casts fix which slot feeds each superclass field.
 */
class FareSearchConditionBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FareSearchConditionBinding(
    component,
    view,
    bindings[5] as TextView,
    bindings[4] as TextView,
    bindings[6] as FareSearchIcTextInputBindingBase,
    bindings[7] as FareSearchIcTextInputBindingBase,
    bindings[1] as ImageView,
    bindings[2] as ImageView,
    bindings[3] as TextView
), OnClickListener.Listener {

    /**
     * Maps the 8 slots of the inflated view, including the two included layouts described by
     * INCLUDED_LAYOUTS, then delegates to the private constructor.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, mapBindings(component, view, 8, INCLUDED_LAYOUTS, null))

    /**
     * One bit per source, as listed in the flag mapping after the class. It starts as all ones,
     * but invalidateAll in init replaces it with 0x80 before any pass runs. Every read and write
     * is inside synchronized(this).
     */
    var dirtyFlags : Long = -1L
    // Generated listeners
    val summaryTextClickListener : OnClickListener
    val searchTimeButtonClickListener : OnClickListener
    val swapButtonClickListener : OnClickListener

    init {
        this.chargeDivisionText.setTag(null)
        this.etcTypeText.setTag(null)
        // Registers each included binding with this one as its container, so a rebind it requests
        // is routed through this binding.
        setContainedBinding(this.inIcTextBinding)
        setContainedBinding(this.outIcTextBinding)
        this.swapButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.searchTimeButton.setTag(null)
        this.summaryText.setTag(null)
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // The number in each listener is the id that _internalCallbackOnClick switches on: 3 for
        // summary text, 2 for the search time button and 1 for swap.
        summaryTextClickListener = OnClickListener(this, 3)
        searchTimeButtonClickListener = OnClickListener(this, 2)
        swapButtonClickListener = OnClickListener(this, 1)
        // Schedules the first full pass. 0x80 is inside every mask in executeBindings, so all
        // views get values and listeners.
        invalidateAll()
    }

    // Binding invalidation and update processing ...
    override fun hasPendingBindings(): Boolean = synchronized(this) {
            // Also true while either included binding still has work, because executeBindings here
            // runs theirs as well.
            dirtyFlags != 0L
        } || inIcTextBinding.hasPendingBindings() || outIcTextBinding.hasPendingBindings()

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x80 falls in every mask, so it covers any bits it
            // overwrites.
            dirtyFlags = 0x80L
        }
        inIcTextBinding.invalidateAll()
        outIcTextBinding.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (0, 2, 4, 5) or the slot of an
     * included binding (1, 3). A true result asks ViewDataBinding to schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId : Int): Boolean  {
        return when (localFieldId) {
            0 -> {
                return onChangeViewModelRouteSearchTimeType(`object` as LiveData<RouteTimeBasis>?, fieldId)
            }
            1 -> {
                return onChangeInIcTextBinding(`object` as FareSearchIcTextInputBindingBase?, fieldId)
            }
            2 -> {
                return onChangeViewModelEtcType(`object` as LiveData<EtcType>?, fieldId)
            }
            3 -> {
                return onChangeOutIcTextBinding(`object` as FareSearchIcTextInputBindingBase?, fieldId)
            }
            4 -> {
                return onChangeViewModelChargeDivision(`object` as LiveData<ChargeDivision>?, fieldId)
            }
            5 -> {
                return onChangeViewModelRouteSearchTimeDate(`object` as LiveData<Date>?, fieldId)
            }
            else -> false
        }
    }
    /**
     * Only a whole-object change (BR._all) marks the bit. Any other field id leaves dirtyFlags
     * alone and returns false, so no rebind is scheduled. The five handlers below follow the same
     * pattern, each with its own bit.
     */
    private fun onChangeViewModelRouteSearchTimeType(ViewModelRouteSearchTimeType: LiveData<RouteTimeBasis>?, fieldId: Int): Boolean  {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
            return true
        }
        return false
    }
    private fun onChangeInIcTextBinding(InIcTextBinding: FareSearchIcTextInputBindingBase?, fieldId: Int): Boolean  {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
            return true
        }
        return false
    }
    private fun onChangeViewModelEtcType(ViewModelEtcType: LiveData<EtcType>?, fieldId: Int): Boolean  {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            return true
        }
        return false
    }
    private fun onChangeOutIcTextBinding(OutIcTextBinding: FareSearchIcTextInputBindingBase?, fieldId: Int): Boolean  {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            return true
        }
        return false
    }
    private fun onChangeViewModelChargeDivision(ViewModelChargeDivision: LiveData<ChargeDivision>?, fieldId: Int): Boolean  {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            return true
        }
        return false
    }
    private fun onChangeViewModelRouteSearchTimeDate(ViewModelRouteSearchTimeDate: LiveData<Date>?, fieldId: Int): Boolean  {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            return true
        }
        return false
    }

    /**
     * Forwards the owner to both included bindings so their LiveData observation follows the same
     * lifecycle. LiveData changes reach onFieldChange only while an owner is set.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        inIcTextBinding.setLifecycleOwner(lifecycleOwner)
        outIcTextBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bit 0x40 lies in masks 0xe1, 0xc0, 0xc4 and 0xd0, so a new view model re-reads every source
     * and re-registers every observer. Click listeners (0x80 alone) are left as they are. Id 142
     * is the one setVariable accepts.
     */
    override fun setViewModel(Viewmodel: FareSearchConditionViewModel?) {
            mViewModel = Viewmodel
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            notifyPropertyChanged(142)
            super.requestRebind()
        }

    /**
     * Example: only etcType changed, so flags are 0x4. Masking with 0xf5 and with 0xc4 gives
     * nonzero, while 0xe1, 0xc0, 0xd0 and 0x80 all give zero. Only etcTypeText gets a new
     * background and text.
     */
    override fun executeBindings() {
        // These defaults stay 0 or null when the view model or a LiveData value is missing, and
        // the setters below apply them as they stand.
        var viewModelEtcTypeGetValueBackgroundColor : Int = 0
        var viewModelEtcTypeGetValueTextRes : Int = 0
        var viewModelInIcViewModel : FareSearchIcTextInputViewModel? = null
        var viewModelOutIcViewModel : FareSearchIcTextInputViewModel? = null
        var viewModelChargeDivisionGetValueDisplayResId : Int = 0
        var viewModelChargeDivisionGetValue : ChargeDivision? = null
        var viewModelEtcTypeGetValue : EtcType? = null
        var shortRouteSearchTimeTypeGetValueDisplayResId : Int = 0
        var viewModelRouteSearchTimeTypeGetValue : RouteTimeBasis? = null
        var viewModelRouteSearchTimeDateGetValue : Date? = null
        val viewModelChargeDivisionLiveData : LiveData<ChargeDivision>?
        val viewModelRouteSearchTimeDateLiveData : LiveData<Date>?
        val viewModelEtcTypeLiveData : LiveData<EtcType>?
        val viewModelRouteSearchTimeTypeLiveData : LiveData<RouteTimeBasis>?
        val dirtyFlagsLocal: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val viewModelLocal = mViewModel

        if ((dirtyFlagsLocal and 0xf5L) != 0L) {

                // Type and date share one mask because the summary text needs both, so a change to
                // either re-reads both.
                if ((dirtyFlagsLocal and 0xe1L) != 0L) {

                        if (viewModelLocal != null) {
                                //read viewModel.routeSearchTimeType
                                viewModelRouteSearchTimeTypeLiveData = viewModelLocal.routeSearchTimeType
                                //read viewModel.routeSearchTimeDate
                                viewModelRouteSearchTimeDateLiveData = viewModelLocal.routeSearchTimeDate
                        }
                        else {
                                viewModelRouteSearchTimeTypeLiveData = null
                                viewModelRouteSearchTimeDateLiveData = null
                        }
                        // Registering the current LiveData moves the observer when the view model
                        // supplies a different instance, and removes it when the argument is null.
                        // Ids 0 and 5 are what onFieldChange maps to bits 0x1 and 0x20.
                        updateLiveDataRegistration(0, viewModelRouteSearchTimeTypeLiveData)
                        updateLiveDataRegistration(5, viewModelRouteSearchTimeDateLiveData)

                        if (viewModelRouteSearchTimeTypeLiveData != null) {
                                //read viewModel.routeSearchTimeType.getValue()
                                viewModelRouteSearchTimeTypeGetValue = viewModelRouteSearchTimeTypeLiveData.value
                        }
                        if (viewModelRouteSearchTimeDateLiveData != null) {
                                //read viewModel.routeSearchTimeDate.getValue()
                                viewModelRouteSearchTimeDateGetValue = viewModelRouteSearchTimeDateLiveData.value
                        }
                        if (viewModelRouteSearchTimeTypeGetValue != null) {
                                //read viewModel.routeSearchTimeType.getValue().getDisplayResId()
                                shortRouteSearchTimeTypeGetValueDisplayResId = viewModelRouteSearchTimeTypeGetValue.displayResId
                        }
                    }
                // The IC view models are plain reads, not observed. They change here only with a
                // new view model or a full invalidate.
                if ((dirtyFlagsLocal and 0xc0L) != 0L && viewModelLocal != null) {
                        //read viewModel.outIcViewModel
                        viewModelOutIcViewModel = viewModelLocal.outIcViewModel
                        //read viewModel.inIcViewModel
                        viewModelInIcViewModel = viewModelLocal.inIcViewModel
                    }
                if ((dirtyFlagsLocal and 0xc4L) != 0L) {

                        if (viewModelLocal != null) {
                                //read viewModel.etcType
                                viewModelEtcTypeLiveData = viewModelLocal.etcType
                        }
                        else {
                                viewModelEtcTypeLiveData = null
                        }
                        // Id 2 ties this LiveData to bit 0x4 in onFieldChange.
                        updateLiveDataRegistration(2, viewModelEtcTypeLiveData)

                        if (viewModelEtcTypeLiveData != null) {
                                //read viewModel.etcType.getValue()
                                viewModelEtcTypeGetValue = viewModelEtcTypeLiveData.value
                        }

                        if (viewModelEtcTypeGetValue != null) {
                                //read viewModel.etcType.getValue().getBackgroundColor()
                                viewModelEtcTypeGetValueBackgroundColor = viewModelEtcTypeGetValue.backgroundColor
                                //read viewModel.etcType.getValue().getTextRes()
                                viewModelEtcTypeGetValueTextRes = viewModelEtcTypeGetValue.textRes
                        }
                    }
                if ((dirtyFlagsLocal and 0xd0L) != 0L) {

                        if (viewModelLocal != null) {
                                //read viewModel.chargeDivision
                                viewModelChargeDivisionLiveData = viewModelLocal.chargeDivision
                        }
                        else {
                                viewModelChargeDivisionLiveData = null
                        }
                        // Id 4 ties this LiveData to bit 0x10 in onFieldChange.
                        updateLiveDataRegistration(4, viewModelChargeDivisionLiveData)

                        if (viewModelChargeDivisionLiveData != null) {
                                //read viewModel.chargeDivision.getValue()
                                viewModelChargeDivisionGetValue = viewModelChargeDivisionLiveData.value
                        }

                        if (viewModelChargeDivisionGetValue != null) {
                                //read viewModel.chargeDivision.getValue().getDisplayResId()
                                viewModelChargeDivisionGetValueDisplayResId = viewModelChargeDivisionGetValue.displayResId
                        }
                    }
            }
        if ((dirtyFlagsLocal and 0xd0L) != 0L) {
                this.chargeDivisionText.setText(viewModelChargeDivisionGetValueDisplayResId)
            }
        if ((dirtyFlagsLocal and 0xc4L) != 0L) {
                this.etcTypeText.setBackgroundResource(viewModelEtcTypeGetValueBackgroundColor)
                this.etcTypeText.setText(viewModelEtcTypeGetValueTextRes)
            }
        if ((dirtyFlagsLocal and 0xc0L) != 0L) {
                // Each included binding gets its own view model and binds it when
                // executeBindingsOn runs at the end of this pass.
                this.inIcTextBinding.setViewModel(viewModelInIcViewModel)
                this.outIcTextBinding.setViewModel(viewModelOutIcViewModel)
            }
        if ((dirtyFlagsLocal and 0x80L) != 0L) {
                // The listeners do not depend on the view model, so they are set only on a full
                // invalidate. Each click reads mViewModel at click time.
                this.swapButton.setOnClickListener(swapButtonClickListener)
                this.searchTimeButton.setOnClickListener(searchTimeButtonClickListener)
                this.summaryText.setOnClickListener(summaryTextClickListener)
            }
        if ((dirtyFlagsLocal and 0xe1L) != 0L) {
                // With a null date the call is skipped and summaryText keeps its previous text.
                viewModelRouteSearchTimeDateGetValue?.let { setShortRouteSearchTimeDate(this.summaryText, shortRouteSearchTimeTypeGetValueDisplayResId, it) }
            }
        // Runs the included bindings' pending work now, so they update in the same pass as this
        // binding.
        ViewDataBinding.executeBindingsOn(this.inIcTextBinding)
        ViewDataBinding.executeBindingsOn(this.outIcTextBinding)
    }

    // callback impls
    override fun _internalCallbackOnClick(callbackArg: Int, callbackArg_0: View?) {
        // These ids match the ones given to the OnClickListener instances in init. With no view
        // model, a click does nothing.
        when(callbackArg) {

            1 ->  {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.onClickSwapButton()
                }
            }
            2 ->  {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.onClickSearchTimeText()
                }
            }
            // The summary text and the search time button (id 2) both call onClickSearchTimeText.
            3 ->  {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.onClickSearchTimeText()
                }
            }
        }
    }

    companion object {
        /**
         * The root (slot 0) includes the same IC text layout twice, at binding slots 6 and 7.
         * These are the two included bindings passed to the superclass.
         */
        private val INCLUDED_LAYOUTS: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(8).apply {
          setIncludes(0,
              arrayOf("widget_fare_search_ic_text_small_layout", "widget_fare_search_ic_text_small_layout"),
              intArrayOf(6, 7),
              intArrayOf(com.sysazo.local.trafficmap.R.layout.widget_fare_search_ic_text_small_layout, com.sysazo.local.trafficmap.R.layout.widget_fare_search_ic_text_small_layout)) }

    }

    /**
     * Only id 142 is accepted. Any other id returns false and the value is ignored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 -> setViewModel(variable as FareSearchConditionViewModel?)
            else -> return false
        }
        return true
    }
}
// flag mapping
//      flag 0 (0x1L): viewModel.routeSearchTimeType
//      flag 1 (0x2L): inIcTextBinding
//      flag 2 (0x4L): viewModel.etcType
//      flag 3 (0x8L): outIcTextBinding
//      flag 4 (0x10L): viewModel.chargeDivision
//      flag 5 (0x20L): viewModel.routeSearchTimeDate
//      flag 6 (0x40L): viewModel
//      flag 7 (0x80L): null
// total flags: 8
