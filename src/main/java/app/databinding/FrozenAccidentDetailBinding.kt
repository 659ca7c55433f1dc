/*
 * Fills a frozen-road accident dialog: six text views get format strings filled with the view
 * model's address LiveData and the fields of its frozenData LiveData. Setting the view model or a
 * LiveData change only ORs a bit into mDirtyFlags and requests a rebind. executeBindings copies
 * and clears the bits, re-registers and reads just the sources those bits cover, and writes only
 * the affected views. The information-source text is also scanned for URLs. Each match gets a
 * UrlClickableSpan built from the URL and a UrlClickLambda holding the view model.
 */
package app.databinding

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.ui.bindings.UrlClickLambda
import app.ui.bindings.UrlClickableSpan
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.frozen.FrozenAccidentPointDialogViewModel
import java.util.regex.Pattern
import androidx.databinding.library.R as DataBindingR

class FrozenAccidentDetailBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FrozenAccidentPointDialogBinding(root, 2, bindingComponent) {

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null))

    /**
     * Bits: 0x1 address value, 0x2 frozenData value, 0x4 view model, 0x8 full rebind. The field
     * starts at -1, and init replaces that with 0x8 through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    val addressText: TextView
    val occurrenceDateText: TextView
    val roadSurfaceText: TextView
    val timeOfDayText: TextView
    val weatherText: TextView
    val infoSourceText: TextView

    /**
     * bindings holds the root layout at index 0 and the six text views at indices 1 to 6, in the order
     * read below.
     */
    init {
        (bindings[0] as LinearLayout).tag = null
        this.addressText = bindings[1] as TextView
        this.addressText.tag = null
        occurrenceDateText = bindings[2] as TextView
        occurrenceDateText.tag = null
        roadSurfaceText = bindings[3] as TextView
        roadSurfaceText.tag = null
        timeOfDayText = bindings[4] as TextView
        timeOfDayText.tag = null
        weatherText = bindings[5] as TextView
        weatherText.tag = null
        infoSourceText = bindings[6] as TextView
        infoSourceText.tag = null
        root.setTag(DataBindingR.id.dataBinding, this)
        // Bit 0x8 lies inside both masks 0xd and 0xe, so the first pass fills all six views.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the address LiveData and slot 1 is frozenData, as registered in executeBindings.
     * Any other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelAddress(`object` as LiveData<*>, fieldId)
            }
            1 -> {
                return onChangeViewModelFrozenData(`object` as LiveData<*>, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelAddress(ViewModelAddress: LiveData<*>?, fieldId: Int): Boolean {
        // Only field id 0, the LiveData value itself, marks the address dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFrozenData(ViewModelFrozenData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 is in both masks, so a new view model re-registers both LiveData sources and
     * rewrites every view.
     */
    override fun setViewModel(viewModel: FrozenAccidentPointDialogViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(142)
        super.requestRebind()
    }

    override fun executeBindings() {
        var addressTextAndroidStringFrozenAccidentDetail_address: String? = null
        var occurrenceDateTextAndroidStringFrozenAccidentDetail_occurrence_date: String? = null
        var roadSurfaceTextAndroidStringFrozenAccidentDetail_road_surface: String? = null
        var timeOfDayTextAndroidStringFrozenAccidentDetail_time_of_day: String? = null
        var weatherTextAndroidStringFrozenAccidentDetail_weather: String? = null
        var infoSourceTextAndroidStringFrozenAccidentDetail_infomation_source: String? = null
        var accidentData: String? = null
        var accidentInfo: String? = null
        var road: String? = null
        var time: String? = null
        var weather: String? = null
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: FrozenAccidentPointDialogViewModel? = mViewModel
        if (dirtyFlags and 0xfL != 0L) {
            // Mask 0xd covers full rebind, view model and address changes. A frozenData change
            // alone skips this step.
            if (dirtyFlags and 0xdL != 0L) {
                val viewModelAddress = viewModel?.address
                updateLiveDataRegistration(0, viewModelAddress)
                val viewModelAddressGetValue = viewModelAddress?.value
                // A null address is still passed as the format argument, so the view is written
                // even when there is no data.
                addressTextAndroidStringFrozenAccidentDetail_address = addressText.resources.getString(R.string.frozen_accident_detail_address, *arrayOf<Any?>(viewModelAddressGetValue))
            }
            if (dirtyFlags and 0xeL != 0L) {
                val viewModelFrozenData = viewModel?.frozenData
                updateLiveDataRegistration(1, viewModelFrozenData)
                val viewModelFrozenDataGetValue = viewModelFrozenData?.value
                // With no frozenData, all five values stay null, yet the five strings are still
                // formatted and set.
                if (viewModelFrozenDataGetValue != null) {
                    weather = viewModelFrozenDataGetValue.WEATHER
                    road = viewModelFrozenDataGetValue.ROAD
                    time = viewModelFrozenDataGetValue.TIME
                    accidentInfo = viewModelFrozenDataGetValue.ACCIDENTINFO
                    accidentData = viewModelFrozenDataGetValue.ACCIDENTDATA
                }
                weatherTextAndroidStringFrozenAccidentDetail_weather = weatherText.resources.getString(R.string.frozen_accident_detail_weather, *arrayOf<Any?>(weather))
                roadSurfaceTextAndroidStringFrozenAccidentDetail_road_surface = roadSurfaceText.resources.getString(R.string.frozen_accident_detail_road_surface, *arrayOf<Any?>(road))
                timeOfDayTextAndroidStringFrozenAccidentDetail_time_of_day = timeOfDayText.resources.getString(R.string.frozen_accident_detail_time_of_day, *arrayOf<Any?>(time))
                infoSourceTextAndroidStringFrozenAccidentDetail_infomation_source = infoSourceText.resources.getString(R.string.frozen_accident_detail_infomation_source, *arrayOf<Any?>(accidentInfo))
                occurrenceDateTextAndroidStringFrozenAccidentDetail_occurrence_date = occurrenceDateText.resources.getString(R.string.frozen_accident_detail_occurrence_date, *arrayOf<Any?>(accidentData))
            }
        }
        if (dirtyFlags and 0xdL != 0L) {
            TextViewBindingAdapter.setText(addressText, addressTextAndroidStringFrozenAccidentDetail_address)
        }
        // This runs only together with the formatting block above, since 0xe lies inside 0xf. So
        // infoSource always holds a formatted string here, never null.
        if (dirtyFlags and 0xeL != 0L) {
            TextViewBindingAdapter.setText(occurrenceDateText, occurrenceDateTextAndroidStringFrozenAccidentDetail_occurrence_date)
            TextViewBindingAdapter.setText(roadSurfaceText, roadSurfaceTextAndroidStringFrozenAccidentDetail_road_surface)
            TextViewBindingAdapter.setText(timeOfDayText, timeOfDayTextAndroidStringFrozenAccidentDetail_time_of_day)
            TextViewBindingAdapter.setText(weatherText, weatherTextAndroidStringFrozenAccidentDetail_weather)
            val infoSource = infoSourceTextAndroidStringFrozenAccidentDetail_infomation_source
            // Spans go on this object, which becomes the view's text. The matcher scans
            // infoSource, which has the same characters, so the match offsets line up with the
            // spannable.
            val spannable: Spannable = SpannableString.valueOf(infoSource)
            // Every URL in the information source becomes a clickable link
            val matcher = Pattern.compile("(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")
                .matcher(infoSource)
            // The last URL character must come from the narrower class, so a trailing period,
            // comma, colon, semicolon, question mark or exclamation mark stays outside the link.
            // With no match, the text is shown without spans.
            while (matcher.find()) {
                val url = matcher.group()
                val start = matcher.start()
                val end = matcher.end()
                // The view model is captured as it was at bind time; links need one.
                val onClickUrl = UrlClickLambda(viewModel!!, url)
                spannable.setSpan(UrlClickableSpan(url, onClickUrl), start, end, 33)
            }
            infoSourceText.text = spannable
            // Without LinkMovementMethod the text view does not pass taps on to the clickable
            // spans.
            infoSourceText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Only id 142, the view model, is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 -> setViewModel(variable as FrozenAccidentPointDialogViewModel?)
            else -> return false
        }
        return true
    }
}
