/*
 * Binds a FrozenRoadViewModel to a slider and its label. Setters and observable callbacks only OR
 * bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock, reads the model, re-registers its progress and label observables, and updates
 * only the views whose bits are set. The slider's change and touch listeners are swapped whenever
 * the model itself is set or everything is invalidated.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R
import app.map.res.ResourceIds
import app.map2.FrozenRoadViewModel
import app.map2.SliderListener
import app.ui.bindings.addChangeListener
import com.google.android.material.slider.Slider

/**
 * bindings holds views at the indices set by mapBindings: 0 root ConstraintLayout, 1 label, 2 slider, 3
 * to 13 the scale views.
 */
class FrozenRoadTimeSliderBinding private constructor(view: View?, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) :
FrozenRoadSliderBinding(bindingComponent, view, bindings[2] as Slider, bindings[1] as TextView) {

    /**
     * Bit 1 marks the progress observable, 2 the label observable, 4 the model and 8 a full
     * invalidation. The starting value of -1 sets every bit until invalidateAll in init replaces
     * it with 8.
     */
    private var mDirtyFlags: Long = -1

    init {
        val frozenRoadTimeSliderScales =
            bindings[3] as LinearLayout
        val scaleCurrent = bindings[4] as TextView
        val scaleThreeHoursLater = bindings[5] as TextView
        val scaleSixHoursLater = bindings[6] as TextView
        val scaleNineHoursLater = bindings[7] as TextView
        val scaleTwelveHoursLater = bindings[8] as TextView
        val scaleFifteenHoursLater = bindings[9] as TextView
        val scaleEighteenHoursLater = bindings[10] as TextView
        val scaleTwentyOneHoursLater = bindings[11] as TextView
        val scaleTwentyFourHoursLater = bindings[12] as TextView
        val scaleLabel = bindings[13] as TextView
        this.slider.tag = null
        this.sliderLabel.tag = null

        (bindings[0] as ConstraintLayout).tag = null
        // Storing the binding under R.id.dataBinding on the root view lets code look it up from
        // that view.
        view!!.setTag(R.id.dataBinding, this)
        // The first pass sees bit 8, which every mask in executeBindings contains, so every bound
        // view is set once.
        invalidateAll()
    }

    /**
     * mapBindings fills a 14-slot array from the layout, using VIEW_ID_TO_INDEX for the scale
     * views. The primary constructor reads slots 0 to 13 from that array.
     */
    constructor(view: View?, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, VIEW_ID_TO_INDEX))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so pending bits are replaced by 8, which already
            // covers every branch.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * localFieldId matches the slot given to updateRegistration in executeBindings, 0 for progress
     * and 1 for label. Unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeFrozenRoadInfoProgress(
                observable as ObservableInt,
                fieldId
            )
            1 -> return onChangeFrozenRoadInfoLabel(
                observable as ObservableField<String>,
                fieldId
            )
        }
        return false
    }

    private fun onChangeFrozenRoadInfoProgress(
        frozenRoadInfoProgress: ObservableInt,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, a change of the whole observable value, marks progress dirty. Other ids
        // are reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    private fun onChangeFrozenRoadInfoLabel(
        frozenRoadInfoLabel: ObservableField<String>,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Bit 4 reruns every branch that reads the model. The value 142 is the same id setVariable
     * routes to this setter.
     */
    override fun setFrozenRoadInfo(frozenRoadInfo: FrozenRoadViewModel?) {
        this.frozenRoadInfo = frozenRoadInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(142)
        requestRebind()
    }

    override fun executeBindings() {
        var frozenRoadInfoProgressGet = 0
        var frozenRoadInfoLabelGet: String? = null
        var touchListener: Slider.OnSliderTouchListener? = null
        var sliderListener: SliderListener? = null
        var dirtyFlags = 0L
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a change that arrives while
            // views are being updated sets new bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val frozenRoadInfo =
            frozenRoadInfo
        // The masks combine bits: 13 is progress, model or invalidation; 12 is model or
        // invalidation; 14 is label, model or invalidation. A label change alone sets only bit 2,
        // so only the label branches run and the slider is left alone.
        if (dirtyFlags and 15L != 0L) {
            if (dirtyFlags and 13L != 0L) {
                val frozenRoadInfoProgress = frozenRoadInfo?.progress
                // Slot 0 is moved to the current model's progress observable, or cleared when the
                // model is null. With a null model the slider gets 0.
                updateRegistration(
                    0,
                    frozenRoadInfoProgress
                )
                if (frozenRoadInfoProgress != null) {
                    frozenRoadInfoProgressGet = frozenRoadInfoProgress.get()
                }
            }
            if (dirtyFlags and 12L != 0L) {
                if (frozenRoadInfo != null) {
                    touchListener = frozenRoadInfo.touchListener
                    sliderListener = frozenRoadInfo.sliderListener
                }
            }
            if (dirtyFlags and 14L != 0L) {
                val frozenRoadInfoLabel = frozenRoadInfo?.label
                updateRegistration(
                    1,
                    frozenRoadInfoLabel
                )
                if (frozenRoadInfoLabel != null) {
                    frozenRoadInfoLabelGet = frozenRoadInfoLabel.get()
                }
            }
        }
        if (dirtyFlags and 12L != 0L) {
            // The listeners of the model bound before are taken off, so the slider tells the
            // current model alone, once.
            this.slider.clearOnChangeListeners()
            this.slider.clearOnSliderTouchListeners()
            // Because of the !! calls, the model's sliderListener and touchListener must both be
            // non-null whenever bit 4 or 8 is set. A null model leaves both null, and the cast
            // throws here.
            this.slider.addChangeListener(sliderListener!!)
            this.slider.addOnSliderTouchListener(touchListener!!)
        }
        if (dirtyFlags and 13L != 0L) {
            // The Int progress becomes the slider value unchanged, so a progress of 9 sets 9.0f.
            this.slider.value = frozenRoadInfoProgressGet.toFloat()
        }
        if (dirtyFlags and 14L != 0L) {
            // A null label, whether from a null model or an empty observable, is passed on to
            // setText as null.
            TextViewBindingAdapter.setText(this.sliderLabel, frozenRoadInfoLabelGet)
        }
    }

    companion object {
        /**
         * Maps layout ids to bindings indices 3 to 13. Indices 0 to 2 are not keyed here.
         */
        private val VIEW_ID_TO_INDEX = SparseIntArray()

        init {
            VIEW_ID_TO_INDEX.put(
                ResourceIds.frozen_road_time_slider_scales,
                3
            )
            VIEW_ID_TO_INDEX.put(
                ResourceIds.scale_current,
                4
            )
            VIEW_ID_TO_INDEX.put(
                ResourceIds.scale_three_hours_later,
                5
            )
            VIEW_ID_TO_INDEX.put(
                ResourceIds.scale_six_hours_later,
                6
            )
            VIEW_ID_TO_INDEX.put(
                ResourceIds.scale_nine_hours_later,
                7
            )
            VIEW_ID_TO_INDEX.put(
                ResourceIds.scale_twelve_hours_later,
                8
            )
            VIEW_ID_TO_INDEX.put(
                ResourceIds.scale_fifteen_hours_later,
                9
            )
            VIEW_ID_TO_INDEX.put(
                ResourceIds.scale_eighteen_hours_later,
                10
            )
            VIEW_ID_TO_INDEX.put(
                ResourceIds.scale_twenty_one_hours_later,
                11
            )
            VIEW_ID_TO_INDEX.put(
                ResourceIds.scale_twenty_four_hours_later,
                12
            )
            VIEW_ID_TO_INDEX.put(
                ResourceIds.scale_label,
                13
            )
        }
    }

    /**
     * Only variable id 142 is accepted. Any other id returns false, which tells the caller that
     * this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 -> setFrozenRoadInfo(variable as FrozenRoadViewModel?)
            else -> return false
        }
        return true
    }
}
