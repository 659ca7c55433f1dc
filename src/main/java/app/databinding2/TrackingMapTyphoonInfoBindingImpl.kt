/*
 * Binds a TyphoonInfoViewModel to a typhoon info panel: icon, title, subtitle, time, distance and
 * price views, plus four included detail rows for max wind speed, peak wind speed, pressure and
 * speed. Setting the view model, calling invalidateAll, or a change in an observed LiveData sets a
 * bit in dirtyFlags and requests a rebind. executeBindings then snapshots and clears the flags,
 * rereads and re-registers only the LiveData whose masks match, and writes the matching views. The
 * four rows are child bindings: they share this binding's lifecycle owner and invalidations, their
 * pending work counts as this binding's, and they are executed at the end of each pass.
 */
package app.databinding2

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.sysazo.local.trafficmap.R
import app.map.res.ResourceIds
import app.map.res.StringResources
import app.ui.bindings.setVisibleIf
import binding.ContentsVerticalDividerBinding
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import weather3.TyphoonInfoViewModel

/**
  * @see [app.databinding2.RouteSummaryBinding]
  */
class TrackingMapTyphoonInfoBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : RouteSummaryBinding(
    bindingComponent,
    view,
    bindings[6] as ImageView?,
    bindings[7] as TextView?,
    bindings[11] as DetailInfoBinding?,
    bindings[12] as DetailInfoBinding?,
    bindings[9] as DetailInfoBinding?,
    bindings[4] as TextView?,
    bindings[10] as DetailInfoBinding?,
    bindings[3] as TextView?,
    bindings[5] as TextView?,
    bindings[2] as TextView?,
) {

    /**
     * mapBindings walks the inflated tree and fills a 14-slot array using INCLUDES and
     * VIEWS_WITH_IDS. The private constructor then casts slots 2 to 7 and 9 to 12 into the views
     * and rows that the base class takes.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 14, INCLUDES, VIEWS_WITH_IDS).also {
            it[13] as Space
            // the divider is a separately bound layout
            (it[8] as View?)?.let { divider -> ContentsVerticalDividerBinding(bindingComponent, divider) }
        }
    )

    companion object {
        // The view in slot 1 holds four includes of the same detail item layout, and mapBindings
        // binds them into slots 9, 10, 11 and 12 in that order.
        private val INCLUDES = ViewDataBinding.IncludedLayouts(14).apply {
            setIncludes(
                1,
                arrayOf(
                    "tracking_map_typhoon_info_detail_item",
                    "tracking_map_typhoon_info_detail_item",
                    "tracking_map_typhoon_info_detail_item",
                    "tracking_map_typhoon_info_detail_item"
                ),
                intArrayOf(9, 10, 11, 12),
                intArrayOf(
                    R.layout.tracking_map_typhoon_info_detail_item,
                    R.layout.tracking_map_typhoon_info_detail_item,
                    R.layout.tracking_map_typhoon_info_detail_item,
                    R.layout.tracking_map_typhoon_info_detail_item
                )
            )
        }

        @JvmField
        val VIEWS_WITH_IDS = SparseIntArray().apply {
            // These views have ids but no binding expressions: the divider goes to slot 8 and the
            // space to slot 13.
            put(ResourceIds.typhoon_info_divider, 8)
            put(ResourceIds.space, 13)
        }
    }

    /**
     * Bit n (n = 0 to 15) is set by localFieldId n in onFieldChange, 0x10000 by setViewModel and 0x20000 by invalidateAll.
     * The all-ones start is replaced with 0x20000 by the invalidateAll call at the end of init.
     */
    var dirtyFlags = -0x1L

    init {
        (bindings[0] as NestedScrollView).tag = null
        (bindings[1] as ConstraintLayout).tag = null
        // Each bound view's tag is reset to null once mapBindings has used the tags to locate the
        // views.
        iconView.tag = null
        titleView.tag = null
        // the included detail rows report their changes to this binding
        setContainedBinding(firstItem)
        setContainedBinding(secondItem)
        setContainedBinding(thirdItem)
        subtitleView.tag = null
        setContainedBinding(fourthItem)
        timeView.tag = null
        distanceView.tag = null
        priceView.tag = null
        // setRootTag attaches this binding to the root view, so the binding can later be looked up
        // from that view.
        setRootTag(view)
        // Construction ends with a full rebind request, so the first executeBindings sets the
        // fixed row titles and reads every LiveData.
        invalidateAll()
    }

    override fun invalidateAll() {
        // This assigns rather than ORs, so pending bits are dropped. Nothing is lost because every
        // update condition in executeBindings also tests 0x20000.
        synchronized(this) {
            // 0x20000 also rebinds the fixed titles and units of the detail rows
            dirtyFlags = 0x20000L
        }
        // Each row is invalidated as well, so its own bindings run again when executeBindingsOn
        // reaches it at the end of the next pass.
        thirdItem.invalidateAll()
        fourthItem.invalidateAll()
        firstItem.invalidateAll()
        secondItem.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // A row with pending work makes this binding report pending too, even when its own flags
        // are zero.
        if (thirdItem.hasPendingBindings()) {
            return true
        }
        if (fourthItem.hasPendingBindings()) {
            return true
        }
        if (firstItem.hasPendingBindings()) {
            return true
        }
        if (secondItem.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, scopedBindingVariableId: Int): Boolean {
        // Each id 0 to 15 is also the bit index it sets and the id that executeBindings passes to
        // updateLiveDataRegistration. Ids 1, 8, 11 and 13 arrive with a DetailInfoBinding; the
        // others arrive with a LiveData.
        return when (localFieldId) {
            0 -> onFieldChange0(observable as LiveData<*>?, scopedBindingVariableId)
            1 -> onFieldChange1(observable as DetailInfoBinding?, scopedBindingVariableId)
            2 -> onFieldChange2(observable as LiveData<*>?, scopedBindingVariableId)
            3 -> onFieldChange3(observable as LiveData<*>?, scopedBindingVariableId)
            4 -> onFieldChange4(observable as LiveData<*>?, scopedBindingVariableId)
            5 -> onFieldChange5(observable as LiveData<*>?, scopedBindingVariableId)
            6 -> onFieldChange6(observable as LiveData<*>?, scopedBindingVariableId)
            7 -> onFieldChange7(observable as LiveData<*>?, scopedBindingVariableId)
            8 -> onFieldChange8(observable as DetailInfoBinding?, scopedBindingVariableId)
            9 -> onFieldChange9(observable as LiveData<*>?, scopedBindingVariableId)
            10 -> onFieldChange10(observable as LiveData<*>?, scopedBindingVariableId)
            11 -> onFieldChange11(observable as DetailInfoBinding?, scopedBindingVariableId)
            12 -> onFieldChange12(observable as LiveData<*>?, scopedBindingVariableId)
            13 -> onFieldChange13(observable as DetailInfoBinding?, scopedBindingVariableId)
            14 -> onFieldChange14(observable as LiveData<*>?, scopedBindingVariableId)
            15 -> onFieldChange15(observable as LiveData<*>?, scopedBindingVariableId)
            else -> false
        }
    }

    private fun onFieldChange0(observable: LiveData<*>?, scopedBindingVariableId: Int): Boolean {
        // Only scoped id 0 sets the bit and returns true, which makes the library request a
        // rebind; any other id returns false and leaves the flags untouched.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onFieldChange1(observable: DetailInfoBinding?, scopedBindingVariableId: Int): Boolean {
        // No update block in executeBindings tests 0x2, so a rebind caused by this change writes
        // none of this binding's views and only runs the rows at the end.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onFieldChange2(observable: LiveData<*>?, scopedBindingVariableId: Int): Boolean {
        // Bit 0x4 tracks maxWindSpeed, which executeBindings registers under id 2.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onFieldChange3(observable: LiveData<*>?, scopedBindingVariableId: Int): Boolean {
        // Bit 0x8 tracks iconBitmap, registered under id 3.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onFieldChange4(observable: LiveData<*>?, scopedBindingVariableId: Int): Boolean {
        // Bit 0x10 tracks iconVisible, registered under id 4.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onFieldChange5(observable: LiveData<*>?, scopedBindingVariableId: Int): Boolean {
        // Bit 0x20 tracks peakWindSpeed, registered under id 5.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onFieldChange6(observable: LiveData<*>?, scopedBindingVariableId: Int): Boolean {
        // Bit 0x40 tracks subtitle, registered under id 6.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onFieldChange7(observable: LiveData<*>?, scopedBindingVariableId: Int): Boolean {
        // Bit 0x80 tracks time, registered under id 7.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onFieldChange8(observable: DetailInfoBinding?, scopedBindingVariableId: Int): Boolean {
        // Like 0x2, bit 0x100 is tested by no update block in executeBindings.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onFieldChange9(observable: LiveData<*>?, scopedBindingVariableId: Int): Boolean {
        // Bit 0x200 tracks title, registered under id 9.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onFieldChange10(observable: LiveData<*>?, scopedBindingVariableId: Int): Boolean {
        // Bit 0x400 tracks price, registered under id 10.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onFieldChange11(observable: DetailInfoBinding?, scopedBindingVariableId: Int): Boolean {
        // Bit 0x800 is also left out of every update mask.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onFieldChange12(observable: LiveData<*>?, scopedBindingVariableId: Int): Boolean {
        // Bit 0x1000 tracks speed, registered under id 12.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    private fun onFieldChange13(observable: DetailInfoBinding?, scopedBindingVariableId: Int): Boolean {
        // Bit 0x2000 is also left out of every update mask.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    private fun onFieldChange14(observable: LiveData<*>?, scopedBindingVariableId: Int): Boolean {
        // Bit 0x4000 tracks subtitleVisible, registered under id 14.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    private fun onFieldChange15(observable: LiveData<*>?, scopedBindingVariableId: Int): Boolean {
        // Bit 0x8000 tracks distance, registered under id 15.
        if (scopedBindingVariableId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The rows receive the same owner, so their LiveData observations follow the same
        // lifecycle as this binding's.
        thirdItem.setLifecycleOwner(lifecycleOwner)
        fourthItem.setLifecycleOwner(lifecycleOwner)
        firstItem.setLifecycleOwner(lifecycleOwner)
        secondItem.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * 0x10000 is part of every per-field mask in executeBindings, so a new view model rereads all twelve values.
     */
    override fun setViewModel(viewModel: TyphoonInfoViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10000L
        }
        // notify observers that the bound variable changed
        notifyPropertyChanged(142)
        // This schedules executeBindings rather than running it now, so several quick sets are
        // applied in one pass.
        super.requestRebind()
    }

    override fun executeBindings() {
        var _flags: Long
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change arriving while views are
            // written sets bits for the following pass.
            _flags = dirtyFlags
            dirtyFlags = 0
        }
        // With a null view model, every read below yields null and updateLiveDataRegistration
        // receives null, which drops the earlier observation. The matching views are then written
        // with null.
        val _viewModel = this.viewModel
        val _pressure: LiveData<*>?
        val _maxWindSpeed: LiveData<*>?
        val _iconBitmap: LiveData<*>?
        val _iconVisible: LiveData<*>?
        val _peakWindSpeed: LiveData<*>?
        val _subtitle: LiveData<*>?
        val _time: LiveData<*>?
        val _title: LiveData<*>?
        val _speed: LiveData<*>?
        val _subtitleVisible: LiveData<*>?
        val _price: LiveData<*>?
        val _distance: LiveData<*>?
        var _livedataSubtitleD: String? = null
        // Each value stays null when its block is skipped, and its view is then left alone because
        // the write uses the same mask as the read.
        var _liveTime: String? = null
        var _livedataDistanceD: String? = null
        var _livedataSpeedD: String? = null
        var _livedataTitleD: String? = null
        var _livedataMaxWindSpeedD: String? = null
        // _liveSubtitle receives iconVisible's value below and is applied to iconView.
        var _liveSubtitle: Boolean? = null
        var _livedataIconBitmapD: Bitmap? = null
        var _livedataPeakWindSpeedD: String? = null
        var _livedataSubtitleVisibleD: Boolean? = null
        var _livedataPriceD: String? = null
        var _livedataPressureD: String? = null

        // 0x3d6fd is 0x30000 plus the twelve LiveData bits 0, 2 to 7, 9, 10, 12, 14 and 15, so a
        // pass set off only by a row's bit skips every read. For example, when time changes, bit
        // 0x80 is set and passes this guard, and of the inner masks only 0x30080 matches, so only
        // time is reread.
        if (_flags and 0x3d6fdL != 0L) {

            // Each mask is the field's own bit plus 0x30000. For example, 0x30004 is 0x4 for
            // maxWindSpeed (id 2) plus 0x10000 and 0x20000. The id passed to updateLiveDataRegistration equals that bit
            // index, matching onFieldChange's handler for the same id.
            if (_flags and 0x30001L != 0L) {
                _pressure = _viewModel?.pressure
                // Registering under id 0 replaces any LiveData observed under that id, so a new
                // view model's pressure is watched and the old one is dropped. getValue then
                // returns the current value, which may be null.
                updateLiveDataRegistration(0, _pressure)
                if (_pressure != null) {
                    _livedataPressureD = _pressure.getValue() as String?
                }
            }
            if (_flags and 0x30004L != 0L) {
                _maxWindSpeed = _viewModel?.maxWindSpeed
                updateLiveDataRegistration(2, _maxWindSpeed)
                if (_maxWindSpeed != null) {
                    _livedataMaxWindSpeedD = _maxWindSpeed.getValue() as String?
                }
            }
            if (_flags and 0x30008L != 0L) {
                _iconBitmap = _viewModel?.iconBitmap
                updateLiveDataRegistration(3, _iconBitmap)
                if (_iconBitmap != null) {
                    // The cast throws if this LiveData holds something other than a Bitmap; the
                    // String and Boolean casts in the other blocks behave the same way.
                    _livedataIconBitmapD = _iconBitmap.getValue() as Bitmap?
                }
            }
            if (_flags and 0x30010L != 0L) {
                _iconVisible = _viewModel?.iconVisible
                updateLiveDataRegistration(4, _iconVisible)
                if (_iconVisible != null) {
                    _liveSubtitle = _iconVisible.getValue() as Boolean?
                }
            }
            if (_flags and 0x30020L != 0L) {
                _peakWindSpeed = _viewModel?.peakWindSpeed
                updateLiveDataRegistration(5, _peakWindSpeed)
                if (_peakWindSpeed != null) {
                    _livedataPeakWindSpeedD = _peakWindSpeed.getValue() as String?
                }
            }
            if (_flags and 0x30040L != 0L) {
                _subtitle = _viewModel?.subtitle
                updateLiveDataRegistration(6, _subtitle)
                if (_subtitle != null) {
                    _livedataSubtitleD = _subtitle.getValue() as String?
                }
            }
            if (_flags and 0x30080L != 0L) {
                _time = _viewModel?.time
                updateLiveDataRegistration(7, _time)
                if (_time != null) {
                    _liveTime = _time.getValue() as String?
                }
            }
            if (_flags and 0x30200L != 0L) {
                _title = _viewModel?.title
                updateLiveDataRegistration(9, _title)
                if (_title != null) {
                    _livedataTitleD = _title.getValue() as String?
                }
            }
            if (_flags and 0x30400L != 0L) {
                _price = _viewModel?.price
                updateLiveDataRegistration(10, _price)
                if (_price != null) {
                    _livedataPriceD = _price.getValue() as String?
                }
            }
            if (_flags and 0x31000L != 0L) {
                _speed = _viewModel?.speed
                updateLiveDataRegistration(12, _speed)
                if (_speed != null) {
                    _livedataSpeedD = _speed.getValue() as String?
                }
            }
            if (_flags and 0x34000L != 0L) {
                _subtitleVisible = _viewModel?.subtitleVisible
                updateLiveDataRegistration(14, _subtitleVisible)
                if (_subtitleVisible != null) {
                    _livedataSubtitleVisibleD = _subtitleVisible.getValue() as Boolean?
                }
            }
            if (_flags and 0x38000L != 0L) {
                _distance = _viewModel?.distance
                updateLiveDataRegistration(15, _distance)
                if (_distance != null) {
                    _livedataDistanceD = _distance.getValue() as String?
                }
            }
        }
        // Views are written only after all reads, each under the same mask that guarded its read.
        if (_flags and 0x30008L != 0L) {
            iconView.setImageBitmap(_livedataIconBitmapD)
        }
        if (_flags and 0x30010L != 0L) {
            setVisibleIf(iconView, _liveSubtitle)
        }
        if (_flags and 0x30200L != 0L) {
            TextViewBindingAdapter.setText(titleView, _livedataTitleD)
        }
        // Titles and units come from fixed resources, so only a full rebind from invalidateAll sets them; a
        // new view model leaves them as they are.
        if (_flags and 0x20000L != 0L) {
            // fixed titles and units of the four detail rows
            val first = firstItem
            val second = secondItem
            val third = thirdItem
            val forth = fourthItem

            // These strings come from resources, so they do not depend on the view model. The
            // first two rows share velocity_m_s_unit, and the fourth uses velocity_km_h_unit.
            val windSpeedTitle = root.resources.getString(StringResources.typhoon_info_max_wind_speed)
            val windSpeedUnit = root.resources.getString(StringResources.velocity_m_s_unit)
            first.setTitle(windSpeedTitle)
            first.setSubtitle(windSpeedUnit)

            val peakWindSpeedTitle = root.resources.getString(StringResources.typhoon_info_peak_wind_speed)
            val peakWindSpeedUnit = root.resources.getString(StringResources.velocity_m_s_unit)
            second.setTitle(peakWindSpeedTitle)
            second.setSubtitle(peakWindSpeedUnit)

            val pressureTitle = root.resources.getString(StringResources.typhoon_info_pressure)
            val pressureUnit = root.resources.getString(StringResources.unit_hpa)
            third.setTitle(pressureTitle)
            third.setSubtitle(pressureUnit)

            val speedTitle = root.resources.getString(StringResources.typhoon_info_speed)
            val speedUnit = root.resources.getString(StringResources.velocity_km_h_unit)
            forth.setTitle(speedTitle)
            forth.setSubtitle(speedUnit)
        }
        if (_flags and 0x30004L != 0L) {
            // Rows pair with values as their titles above: first is max wind speed, second is peak
            // wind speed, third is pressure, fourth is speed.
            firstItem.setDescription(_livedataMaxWindSpeedD)
        }
        if (_flags and 0x30020L != 0L) {
            secondItem.setDescription(_livedataPeakWindSpeedD)
        }
        if (_flags and 0x30001L != 0L) {
            thirdItem.setDescription(_livedataPressureD)
        }
        if (_flags and 0x30040L != 0L) {
            TextViewBindingAdapter.setText(subtitleView, _livedataSubtitleD)
        }
        // Subtitle visibility has its own bit apart from the subtitle text, so either one can
        // change without rewriting the other.
        if (_flags and 0x34000L != 0L) {
            setVisibleIf(subtitleView, _livedataSubtitleVisibleD)
        }
        if (_flags and 0x31000L != 0L) {
            fourthItem.setDescription(_livedataSpeedD)
        }
        if (_flags and 0x30080L != 0L) {
            TextViewBindingAdapter.setText(timeView, _liveTime)
        }
        if (_flags and 0x38000L != 0L) {
            TextViewBindingAdapter.setText(distanceView, _livedataDistanceD)
        }
        if (_flags and 0x30400L != 0L) {
            TextViewBindingAdapter.setText(priceView, _livedataPriceD)
        }
        // The rows are executed on every pass, after this binding has set their titles and
        // descriptions, so a row shows the values set in the same pass. executeBindingsOn skips a
        // row that has no pending bindings.
        executeBindingsOn(thirdItem)
        executeBindingsOn(fourthItem)
        executeBindingsOn(firstItem)
        executeBindingsOn(secondItem)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Id 142 matches the id that setViewModel notifies; any other id returns false and
            // changes nothing.
            142 -> setViewModel(variable as TyphoonInfoViewModel?)
            else -> return false
        }
        return true
    }
}
