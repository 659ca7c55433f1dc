/*
 * Fills four text views of a time-range row from five plain setter values: two dates, startHour,
 * startMinute and endMinute. Each setter stores its value, ORs its own bit into mDirtyFlags,
 * reports the change under its property id and requests a rebind. executeBindings then takes and
 * clears the bits and rewrites only the views whose input bit, or the full-refresh bit 0x20, is
 * set.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysazo.local.trafficmap.presentation.faresearch.result.setFareSearchResultDepartureAndArrivalTime
import com.sysazo.local.trafficmap.presentation.faresearch.result.setFareSearchResultRouteSummaryDistance
import com.sysazo.local.trafficmap.presentation.faresearch.result.setFareSearchResultTotalTime
import app.resource.StringResources
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import java.util.Date

/**
 * Driven only by setters. onFieldChange always returns false, so no observable field is watched. In fields,
 * slot 0 is the root and slots 1 to 4 are the four text views.
 */
class TimeRangeBindingImpl private constructor(lc: DataBindingComponent?, root: View, fields: Array<Any?>) : TimeRangeBinding(lc, root, fields[3] as TextView, fields[4] as TextView, fields[2] as TextView, fields[1] as TextView) {

    /**
     * All bits are set at first, and init replaces this with 0x20.
     */
    var mDirtyFlags: Long = -1L

    constructor(root: View, lc: DataBindingComponent?) : this(lc, root, mapBindings(lc, root, 5, null, null))

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // All five values are read on each pass, but each is used only when its bit is set.
        val startHour = mStartHour
        val endMinute = mEndMinute
        val startDate = mStartDate
        val endDate = mEndDate
        val startMinute = mStartMinute
        // Both date bits share one mask, 0x2c, so a change to either date redraws the label with
        // both. If either date is null, the label keeps its earlier text.
        if ((dirtyFlags and 0x2cL) != 0L) {
                if (startDate != null && endDate != null) this.startLabel.setFareSearchResultDepartureAndArrivalTime(startDate, endDate)
        }
        // Each of the next blocks depends on one value bit plus 0x20: endMinute 0x2, startHour
        // 0x1, startMinute 0x10.
        if ((dirtyFlags and 0x22L) != 0L) {
                this.startTimeView.setFareSearchResultTotalTime(endMinute)
        }
        if ((dirtyFlags and 0x21L) != 0L) {
                this.endLabel.setFareSearchResultRouteSummaryDistance(startHour)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
                val view = this.endTimeView
                // a negative fare is shown as unknown
                if (startMinute >= 0) {
                    TextViewBindingAdapter.setText(view, view.context.getString(StringResources.yen, startMinute))
                } else {
                    TextViewBindingAdapter.setText(view, view.context.getString(StringResources.unknown_yen))
                }
        }
    }

    /**
     * The setters differ only in value, bit and property id. Each id must match its case in
     * setVariable, as 105 does for startDate with bit 0x4.
     */
    override fun setStartDate(Date: Date?) {
        this.mStartDate = Date
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(105)
        super.requestRebind()
    }
    override fun setEndDate(Date: Date?) {
        this.mEndDate = Date
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(104)
        super.requestRebind()
    }
    override fun setStartHour(Int: Int) {
        this.mStartHour = Int
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(106)
        super.requestRebind()
    }
    override fun setStartMinute(Int: Int) {
        this.mStartMinute = Int
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(107)
        super.requestRebind()
    }
    override fun setEndMinute(Int: Int) {
        this.mEndMinute = Int
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(108)
        super.requestRebind()
    }
    /**
     * True until executeBindings has taken every bit set by the setters.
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
     * 0x20 alone refreshes all four views, since every mask in executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    init {
        (fields[0] as ConstraintLayout).setTag(null)
        this.startLabel.setTag(null)
        this.startTimeView.setTag(null)
        this.endLabel.setTag(null)
        this.endTimeView.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Runs after the tags are cleared and the binding tag is set, and marks the first pass as
        // a full refresh.
        invalidateAll()
    }
    /* flag mapping
        flag 0 (0x1L): startHour
        flag 1 (0x2L): endMinute
        flag 2 (0x4L): startDate
        flag 3 (0x8L): endDate
        flag 4 (0x10L): startMinute
        flag 5 (0x20L): null
    flag mapping end*/

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Ids 104 to 108 each route to one setter and return true. Any other id returns false.
        when (variableId) {
            105 -> setStartDate(variable as Date?)
            104 -> setEndDate(variable as Date?)
            106 -> setStartHour(variable as Int)
            107 -> setStartMinute(variable as Int)
            108 -> setEndMinute(variable as Int)
            else -> return false
        }
        return true
    }
}
