/*
 * Binds the traffic map parts layout to thirteen bindable variables and to observable fields of
 * several view models, on top of the sidebar binding whose view properties it fills from a slot
 * array. Construction maps the inflated tree into 36 slots, checks the scale view, passes the
 * slots to the superclass, tags the root and marks everything dirty. Setters and observable
 * callbacks OR change bits into one shared Long under a lock and request a rebind. executeBindings
 * takes and clears that Long, recomputes only the values whose bits are set, writes them to views
 * and then flushes the five included bindings. Taps arrive through numbered listeners at
 * _internalCallbackOnClick, which forwards them to the parts view model.
 */
package app.databinding

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.ui.bindings.ConsumeTouchListener
import app.ui.bindings.addChangeListener
import app.ui.bindings.loadImageUrl
import app.ui.bindings.setDateTimeText
import app.ui.bindings.setImageResourceIfPresent
import app.ui.bindings.setImageTint
import app.ui.bindings.setTextRes
import app.ui.bindings.setVisibleAnimated
import app.ui.bindings.setVisibleIf
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.OrbisInfoCardView
import com.sysazo.local.trafficmap.presentation.trafficmap.setViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayModeMotionLayout
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.TrafficMapHighwayModeViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.setHighwayModeSpaceHeight
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.setHighwayModeViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.legend.TrafficMapLegendView
import com.sysazo.local.trafficmap.presentation.trafficmap.legend.TrafficMaplegendViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.RoadInformationBoardView
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.RoadInformationBoardViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.setViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapPartsView
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapPartsViewModel
import java.util.Date

/**
 * Each superclass argument is one slot of the mapped array, and the trailing number is the
 * parameter's position, so slot order and parameter order differ. For example, slot 21 fills
 * position 0, and slot 0, the root TrafficMapPartsView, fills position 13. The casts are nullable,
 * so an empty slot passes null. A view of another type throws ClassCastException before the object
 * exists. Slots 29 to 32 hold included bindings rather than views.
 */
class TrafficMapPartsBinding private constructor(
    bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>
) : TrafficMapSidebarBinding(bindingComponent, view
        , bindings[21] as FrameLayout? //0
        , bindings[23] as Space? //1
        , bindings[1] as ImageView? //2
        , bindings[19] as ImageView? //3
        , bindings[8] as ImageView? //4
        , bindings[7] as View? //5
        , bindings[3] as ImageView? //6
        , bindings[4] as ImageView? //7
        , bindings[32] as IcDetailBaseBinding? //8
        , bindings[6] as ImageView? //9
        , bindings[5] as ImageView? //10
        , bindings[15] as ConstraintLayout? //11
        , bindings[9] as ConstraintLayout? //12
        , bindings[0] as TrafficMapPartsView? //13
        , bindings[18] as TextView? //14
        , bindings[31] as SapaInfoBinding? //15
        , bindings[20] as Slider? //16
        , bindings[30] as TrafficMapTextInfoViewBinding? //17
        , bindings[16] as TextView? //18
        , bindings[14] as TextView? //19
        , bindings[13] as TextView? //20
        , bindings[10] as ImageView? //21
        , bindings[12] as ImageView? //22
        , bindings[11] as TextView? //23
        , bindings[35] as FrameLayout? //24
        , bindings[17] as ImageView? //25
        , bindings[29] as ImageTextBaseBinding? //26
        , bindings[2] as RoadInformationBoardView? //27
), OnClickListener.Listener {

    /**
     * mapBindings walks the view tree once and fills a 36-slot array using the include table and
     * the id table. checkScaleView validates that array before the primary constructor casts slots
     * and runs init, so a missing tick label row fails before any field is assigned.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view,
        checkScaleView(mapBindings(bindingComponent, view, 36, INCLUDES, VIEWS_BY_ID))
    )

    companion object {
        // Declares the five layouts included directly under slot 0, the root. Each included
        // layout's binding lands in slots 29 to 33, in the same order as the layout names and
        // resource ids, so the three arrays must stay aligned index by index. Slots 29 to 32 go to
        // the superclass, and slot 33 becomes loadingView.
        private val INCLUDES = ViewDataBinding.IncludedLayouts(36).apply {
            setIncludes(
                0,
                arrayOf(
                    "widget_tile_map_area_button",
                    "traffic_map_text_info_view",
                    "traffic_sapa_info",
                    "traffic_ic_info",
                    "layout_tile_map_loading_view"
                ),
                intArrayOf(
                    29, 30, 31, 32, 33
                ),
                intArrayOf(
                    R.layout.widget_tile_map_area_button,
                    R.layout.traffic_map_text_info_view,
                    R.layout.traffic_sapa_info,
                    R.layout.traffic_ic_info,
                    R.layout.layout_tile_map_loading_view
                )
            )
        }
        // Views found by resource id rather than by binding tag get fixed slots: the scale view at
        // 28, the top barrier at 34 and the time state container at 35. The primary constructor
        // passes slot 35 to the superclass as position 24.
        private val VIEWS_BY_ID = SparseIntArray().apply {
            put(R.id.traffic_map_scale, 28)
            put(R.id.top_parts_barrier, 34)
            put(R.id.traffic_map_time_state, 35)
        }

        // The scale view must contain its tick label row; fails like a view binding would otherwise.
        private fun checkScaleView(bindings: Array<Any?>): Array<Any?> {
            // The result is discarded. The cast only checks that slot 34 holds a Barrier or is
            // null, and throws ClassCastException otherwise.
            bindings[34] as Barrier?
            val scaleView = bindings[28] as View?
            if (scaleView != null) {
                // findChildViewById searches the scale view's descendants. A null scale view skips
                // the whole check.
                if (ViewBindings.findChildViewById<LinearLayout>(scaleView, R.id.time_slider_tick_labels) == null) {
                    val resourceName =
                        scaleView.getResources().getResourceName(R.id.time_slider_tick_labels)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // Another type-only cast: a scale view that is not a ConstraintLayout throws here,
                // after its tick labels were found.
                scaleView as ConstraintLayout
            }
            return bindings
        }
    }

    /**
     * Pending change bits, read and written only inside synchronized(this). Bits 0 to 19 come from
     * observed fields, bits 20 to 32 from the setters and bit 33 from invalidateAll. The initial
     * -1 is replaced when invalidateAll runs at the end of init.
     */
    var mDirtyFlags: Long = -1

    /**
     * Included binding taken from slot 33. As a child binding it takes part in every pending
     * check, invalidation, lifecycle owner update and rebind pass, alongside the four superclass
     * includes.
     */
    val loadingView: ProgressButtonBinding
    val scaleImage: ImageView

    val highwayModeLayout: HighwayModeMotionLayout
    val orbisInfoCard: OrbisInfoCardView
    val legendView: TrafficMapLegendView
    val progressBar: ProgressBar

    /**
     * Each OnClickListener carries a source id from 1 to 13 that comes back as onClick's sourceId.
     * Ids must stay unique and match the branches there.
     */
    val syncClickListener: OnClickListener = OnClickListener(this, 10)
    /**
     * executeBindings hands this to loadingView.setClickHandler, so a retry tap inside the
     * included loading layout arrives with id 13 and calls onClickInitializeRetryButton.
     */
    val loadingRetryListener: OnClickListener = OnClickListener(this, 13)
    val areaClickListener: OnClickListener = OnClickListener(this, 11)
    val currentClickListener: OnClickListener = OnClickListener(this, 8)
    val constructionClickListener: OnClickListener = OnClickListener(this, 7)
    val dateSwitchClickListener: OnClickListener = OnClickListener(this, 9)
    val memberInductionClickListener: OnClickListener = OnClickListener(this, 2)
    val icTransitClickListener: OnClickListener = OnClickListener(this, 5)
    val orbisSwitchClickListener: OnClickListener = OnClickListener(this, 6)
    val scaleSwitchClickListener: OnClickListener = OnClickListener(this, 12)
    val liveCameraClickListener: OnClickListener = OnClickListener(this, 3)
    val selectAreaClickListener: OnClickListener = OnClickListener(this, 1)
    val icArrowClickListener: OnClickListener = OnClickListener(this, 4)

    /**
     * Runs after the superclass has received its views. Clearing each view's tag removes the
     * binding marker that mapBindings used to locate it.
     */
    init {
        timeSliderSwitchButton.setTag(null)
        spacer.setTag(null)
        // Unlike the nullable superclass arguments, these non-null casts throw if the slot is
        // empty. setContainedBinding registers each include as a child of this binding.
        loadingView = bindings[33] as ProgressButtonBinding
        setContainedBinding(loadingView)
        scaleImage = bindings[22] as ImageView
        scaleImage.setTag(null)
        highwayModeLayout = bindings[24] as HighwayModeMotionLayout
        highwayModeLayout.setTag(null)
        orbisInfoCard = bindings[25] as OrbisInfoCardView
        orbisInfoCard.setTag(null)
        legendView = bindings[26] as TrafficMapLegendView
        legendView.setTag(null)
        progressBar = bindings[27] as ProgressBar
        progressBar.setTag(null)
        iconHighway.setTag(null)
        iconSapa.setTag(null)
        currentPositionButton.setTag(null)
        divider.setTag(null)
        iconOrbis.setTag(null)
        iconLegend.setTag(null)
        setContainedBinding(mapControls)
        iconZoomIn.setTag(null)
        iconZoomOut.setTag(null)
        timeSliderLayout.setTag(null)
        currentButton.setTag(null)
        partsView.setTag(null)
        titleView.setTag(null)
        setContainedBinding(bottomBar)
        slider.setTag(null)
        setContainedBinding(sliderControls)
        dateText.setTag(null)
        timeChangeButton.setTag(null)
        dateStateLabel.setTag(null)
        timeStateIcon.setTag(null)
        dateTypeIcon.setTag(null)
        subDateText.setTag(null)
        subDateTypeIcon.setTag(null)
        setContainedBinding(footer)
        roadBoardView.setTag(null)
        // Lets DataBindingUtil.getBinding on the root view return this object.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Placed after every field is assigned, because invalidateAll touches loadingView and the
        // other included bindings. It also schedules the first executeBindings pass.
        invalidateAll()
    }

    /**
     * Reports true while this binding has unapplied bits or any of the five included bindings
     * does. Only the local flag read holds the lock; the child checks run after it is released.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }

        if (footer.hasPendingBindings()) return true
        if (sliderControls.hasPendingBindings()) return true
        if (bottomBar.hasPendingBindings()) return true
        if (mapControls.hasPendingBindings()) return true
        if (loadingView.hasPendingBindings()) return true

        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 33 alone instead of ORing. Every view-update block in
            // executeBindings is gated by a mask containing bit 33, so this single bit recomputes
            // and reapplies everything, and any earlier bits become redundant.
            mDirtyFlags = 8589934592L
        }
        footer.invalidateAll()
        sliderControls.invalidateAll()
        bottomBar.invalidateAll()
        mapControls.invalidateAll()
        loadingView.invalidateAll()
        // Schedules a later executeBindings pass rather than running it now.
        requestRebind()
    }

    /**
     * Called when an observed value changes. localFieldId N (0–19) is the index given as updateRegistration's
     * first argument in executeBindings and maps to bit 1 shl N. For example, 4 marks 16L, the
     * highlight flag. Only fieldId 0, a whole-object change, marks anything. Returning true asks
     * for a rebind; false ignores the change.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = when (localFieldId) {
        // Index 0 is the highway view model's isEnableHighwayModeSetting. Its bit, 1L, lies in the
        // highway mask 0x201010021, so a change reruns the guide point and on-highway steps and
        // the spacer visibility.
        0 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                true
            } else false
        }
        1 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                true
            } else false
        }
        2 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                true
            } else false
        }
        3 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8L
                }
                true
            } else false
        }
        4 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16L
                }
                true
            } else false
        }
        // Index 5 is isOnHighway. Its bit, 32L, also lies in the highway mask, so an on-highway
        // change rereads guide points as well.
        5 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32L
                }
                true
            } else false
        }
        // Index 6 is a second registration on isMember. It drives iconHighway's visibility, while
        // index 2 on the same field drives the divider.
        6 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 64L
                }
                true
            } else false
        }
        7 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 128L
                }
                true
            } else false
        }
        8 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 256L
                }
                true
            } else false
        }
        9 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 512L
                }
                true
            } else false
        }
        10 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1024L
                }
                true
            } else false
        }
        11 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2048L
                }
                true
            } else false
        }
        12 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4096L
                }
                true
            } else false
        }
        // Index 13 is the highway motion state. Its bit, 8192L, triggers only the spacer height
        // update.
        13 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8192L
                }
                true
            } else false
        }
        14 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16384L
                }
                true
            } else false
        }
        15 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32768L
                }
                true
            } else false
        }
        // Index 16 is the guide point list. Its bit, 65536L, reruns the on-highway and setting
        // flag chain.
        16 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 65536L
                }
                true
            } else false
        }
        17 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 131072L
                }
                true
            } else false
        }
        18 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 262144L
                }
                true
            } else false
        }
        // Index 19 is the legend view model's isLegendVisible. Its bit, 524288L, is part of mask
        // 0x200880000, which sets legendView's visibility.
        19 -> {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 524288L
                }
                true
            } else false
        }
        else -> false
    }

    /**
     * Passes the owner to all five included bindings after the superclass, so their observed
     * fields follow the same lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        footer.setLifecycleOwner(lifecycleOwner)
        sliderControls.setLifecycleOwner(lifecycleOwner)
        bottomBar.setLifecycleOwner(lifecycleOwner)
        mapControls.setLifecycleOwner(lifecycleOwner)
        loadingView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Every setter below follows the same steps: store the value, OR one bit (here bit 27), notify
     * observers with the variable's id, and schedule a rebind. Bit 27 drives the whole date
     * styling group guarded by 0x208000000.
     */
    override fun setDateState(dateState: TrafficMapDateState?) {
        this.dateState = dateState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 134217728L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * sourceId is the id given to the OnClickListener that fired. Every branch reads the current
     * partsViewModel at click time and does nothing if it is null. Ids outside 1 to 13 are
     * ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // Id 1 is selectAreaClickListener, which executeBindings sets on the footer include as
            // its click handler.
            1 -> {
                val vm = partsViewModel ?: return
                vm.onClickSelectArea()
            }
            2 -> {
                val vm = partsViewModel ?: return
                vm.onClickConstructionInfo()
            }
            3 -> {
                val vm = partsViewModel ?: return
                vm.onClickIcArrowSwitch()
            }
            4 -> {
                val vm = partsViewModel ?: return
                vm.onClickIcTransitTimeSwitch()
            }
            5 -> {
                val vm = partsViewModel ?: return
                vm.onClickOrbisSwitch()
            }
            6 -> {
                val vm = partsViewModel ?: return
                vm.onClickLiveCameraSwitch()
            }
            7 -> {
                val vm = partsViewModel ?: return
                vm.onClickCurrentButton()
            }
            8 -> {
                val vm = partsViewModel ?: return
                vm.onClickSyncButton()
            }
            // Ids 9, 11 and 12 share this action. timeChangeButton, timeSliderSwitchButton and
            // scaleImage all switch the time slider view type.
            9 -> {
                val vm = partsViewModel ?: return
                vm.switchTimeSliderViewType()
            }
            10 -> {
                val vm = partsViewModel ?: return
                vm.onClickChangeBaseDate()
            }
            11 -> {
                val vm = partsViewModel ?: return
                vm.switchTimeSliderViewType()
            }
            12 -> {
                val vm = partsViewModel ?: return
                vm.switchTimeSliderViewType()
            }
            13 -> {
                val vm = partsViewModel ?: return
                vm.onClickInitializeRetryButton()
            }
            else -> return
        }
    }

    /**
     * Bit 24 reaches the motion layout directly and is also in the highway mask. A new view model
     * therefore rereads motion state, guide points, on-highway state and the setting flag from it.
     */
    override fun setHighwayModeViewModel(highwayModeViewModel: TrafficMapHighwayModeViewModel?) {
        this.highwayModeViewModel = highwayModeViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16777216L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * Bit 26 only forwards the view model to the mapControls include, under mask 0x204000000.
     */
    override fun setIcInfoViewModel(icInfoViewModel: TrafficMapIcInfoViewModel?) {
        this.icInfoViewModel = icInfoViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 67108864L
        }
        notifyPropertyChanged(36)
        requestRebind()
    }

    /**
     * Bit 21 drives progressBar visibility. The Boolean goes to setVisibleIf without unboxing.
     */
    override fun setHighwayVisible(highwayVisible: Boolean?) {
        this.highwayVisible = highwayVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2097152L
        }
        notifyPropertyChanged(47)
        requestRebind()
    }

    /**
     * Bit 29 goes through safeUnbox, so null becomes false before reaching loadingView.setLoading.
     */
    override fun setSapaVisible(sapaVisible: Boolean?) {
        this.sapaVisible = sapaVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 536870912L
        }
        notifyPropertyChanged(49)
        requestRebind()
    }

    /**
     * Bit 22 feeds loadingView.setEnabled, with null unboxed to false.
     */
    override fun setIcVisible(icVisible: Boolean?) {
        this.icVisible = icVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4194304L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    /**
     * Bit 20 feeds loadingView.setVisible, with null unboxed to false.
     */
    override fun setLegendVisible(legendVisible: Boolean?) {
        this.legendVisible = legendVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1048576L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    /**
     * Bit 28 forwards the view model to orbisInfoCard through the setViewModel extension.
     */
    override fun setOrbisInfoViewModel(orbisInfoViewModel: OrbisInfoViewModel?) {
        this.orbisInfoViewModel = orbisInfoViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 268435456L
        }
        notifyPropertyChanged(90)
        requestRebind()
    }

    /**
     * Works in two halves: first it computes values for each dirty group, then it writes only
     * those groups to views. Bits above 33 are ORed into the local copy only, to remember which
     * branch a value took so later steps read dependent fields only when needed. They are never
     * stored back into mDirtyFlags.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and zeroing the flags in one locked step means a change during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Fields are copied to locals once, so the whole pass works from one set of values even if
        // a setter runs meanwhile.
        val legendVisible = this.legendVisible
        val highwayVisible = this.highwayVisible
        val icVisible = this.icVisible
        val legendViewModel = this.legendViewModel
        val highwayModeViewModel = this.highwayModeViewModel
        val sapaInfoViewModel = this.sapaInfoViewModel
        val icInfoViewModel = this.icInfoViewModel
        val dateState = this.dateState
        val orbisInfoViewModel = this.orbisInfoViewModel
        val sapaVisible = this.sapaVisible
        val roadInfoBoardViewModel = this.roadInfoBoardViewModel
        val date = this.date
        val partsViewModel = this.partsViewModel

        // safeUnbox turns a null Boolean into false. Outside the group the value stays false but
        // is never applied, since the same mask guards the view write.
        val legendVisibleValue = if ((dirtyFlags and 0x200100000L) != 0L) safeUnbox(legendVisible) else false
        val icVisibleValue = if ((dirtyFlags and 0x200400000L) != 0L) safeUnbox(icVisible) else false
        // Registering index 19 makes later changes to isLegendVisible call onFieldChange(19). With
        // no legend view model, the registration is cleared and the legend view is hidden.
        val legendViewVisible =
            if ((dirtyFlags and 0x200880000L) != 0L) {
                val isLegendVisible = legendViewModel?.isLegendVisible
                updateRegistration(19, isLegendVisible)
                isLegendVisible?.get() ?: false
            } else false

        val current: TrafficMapHighwayModeViewModel.HighwayModeMotionState?
        val hasGuidePoints: Boolean
        // The highway group covers bits 0, 5, 13, 16, 24 and 33. Motion state is read only when
        // bit 13, 24 or 33 is set, and guide points only when bit 0, 5, 16, 24 or 33 is set.
        if ((dirtyFlags and 0x201012021L) != 0L) {
            if ((dirtyFlags and 0x201002000L) != 0L) {
                val motionState = highwayModeViewModel?.motionState
                updateRegistration(13, motionState)
                current = motionState?.get() as TrafficMapHighwayModeViewModel.HighwayModeMotionState?
            } else {
                current = null
            }
            if ((dirtyFlags and 0x201010021L) != 0L) {
                val guidePointList = highwayModeViewModel?.guidePointList
                updateRegistration(16, guidePointList)
                val guidePoints = guidePointList?.get() as List<*>?
                hasGuidePoints = !(guidePoints?.isEmpty() ?: false)
                if ((dirtyFlags and 0x201010021L) != 0L) {
                    // Bit 49 records that guide points exist and gates the isOnHighway read below.
                    dirtyFlags = if (hasGuidePoints) {
                        dirtyFlags or 0x2000000000000L
                    } else {
                        dirtyFlags or 0x1000000000000L
                    }
                }
            } else {
                hasGuidePoints = false
            }
        } else {
            current = null
            hasGuidePoints = false
        }

        val isReal: Boolean
        val isNotReal: Boolean
        val textResId: Int?
        val dateTypeDrawable: Int
        // The date group covers bits 27 and 33. Bit 45 marks a REAL state and bit 44 any other
        // state, null included. Bit 44 later enables the FREE_MEMBER check.
        if ((dirtyFlags and 0x208000000L) != 0L) {
            isReal = dateState == TrafficMapDateState.REAL
            isNotReal = dateState != TrafficMapDateState.REAL
            if ((dirtyFlags and 0x208000000L) != 0L) {
                dirtyFlags = if (isReal) {
                    dirtyFlags or 0x200000000000L
                } else {
                    dirtyFlags or 0x100000000000L
                }
            }
            val trafficMapDateType: TrafficMapDateType?
            if (dateState != null) {
                textResId = dateState.textResId
                trafficMapDateType = dateState.trafficMapDateType
            } else {
                textResId = null
                trafficMapDateType = null
            }
            // A null state or date type gives 0, which setImageResourceIfPresent then receives for
            // both date type icons.
            dateTypeDrawable = trafficMapDateType?.drawable ?: 0
        } else {
            textResId = null
            isNotReal = false
            isReal = false
            dateTypeDrawable = 0
        }

        val sapaVisibleValue = if ((dirtyFlags and 0x220000000L) != 0L) safeUnbox(sapaVisible) else false
        // Each default here applies only when its group is clean, and the view writes for that
        // group are skipped under the same mask.
        var progressValue = 0.0f
        var hideBottomAnim = 0
        var hideScaleAnim = 0
        var showScaleAnim = 0
        var showBottomAnim = 0
        var timeSliderHidden = false
        var timeSliderVisible = false
        var isMemberValue = false
        var orbisSwitchImageRes = 0
        var highLightTrafficInfoVisible: ObservableBoolean? = null
        var highLightVisibleValue = false
        var notMember = false
        var icArrowSwitchImageRes = 0
        var changeListener: Slider.OnChangeListener? = null
        var areaText: String? = null
        var liveCameraSwitchImageRes = 0
        var icTransitTimeSwitchImageRes = 0
        var memberInductionImageUrlValue: String? = null
        var highLightHidden = false
        var labelFormatter: LabelFormatter? = null
        var touchListener: Slider.OnSliderTouchListener? = null

        // The parts view model group covers bits 2 to 4, 6 to 10, 12, 17, 18, 32 and 33. Each
        // field is read only when its own bit, bit 32 (a new view model) or bit 33 is set.
        if ((dirtyFlags and 0x3000617dcL) != 0L) {
            if ((dirtyFlags and 0x300000210L) != 0L) {
                // Slider visibility and the four animation ids are read together when bit 4, 9, 32
                // or 33 is set. The layout and current button visibility below combine the slider
                // flag with the highlight flag.
                val visibleTimeSlider: ObservableBoolean?
                if (partsViewModel != null) {
                    hideBottomAnim = partsViewModel.hideBottomAnim
                    hideScaleAnim = partsViewModel.hideScaleAnim
                    showScaleAnim = partsViewModel.showScaleAnim
                    showBottomAnim = partsViewModel.showBottomAnim
                    visibleTimeSlider = partsViewModel.isVisibleTimeSlider
                } else {
                    visibleTimeSlider = null
                }
                updateRegistration(9, visibleTimeSlider)
                timeSliderVisible = visibleTimeSlider?.get() ?: false
                if ((dirtyFlags and 0x300000210L) != 0L) {
                    // Bit 55 marks a visible slider and bit 54 a hidden one. Bit 57 then marks
                    // hidden and bit 56 not hidden. Exactly one of bits 55 and 57 is therefore set
                    // whenever this block runs, which makes the highlight reread below run as
                    // well.
                    dirtyFlags = if (timeSliderVisible) {
                        dirtyFlags or 36028797018963968L
                    } else {
                        dirtyFlags or 18014398509481984L
                    }
                }
                timeSliderHidden = !timeSliderVisible
                if ((dirtyFlags and 0x300000210L) != 0L) {
                    dirtyFlags = if (timeSliderHidden) {
                        dirtyFlags or 144115188075855872L
                    } else {
                        dirtyFlags or 72057594037927936L
                    }
                }
            }
            if ((dirtyFlags and 0x300000004L) != 0L) {
                val isMember = partsViewModel?.isMember
                updateRegistration(2, isMember)
                isMemberValue = isMember?.get() ?: false
            }
            if ((dirtyFlags and 0x300000008L) != 0L) {
                val orbisSwitchImage = partsViewModel?.orbisSwitchImage
                updateRegistration(3, orbisSwitchImage)
                orbisSwitchImageRes = orbisSwitchImage?.get() ?: 0
            }
            if ((dirtyFlags and 0x300000010L) != 0L) {
                highLightTrafficInfoVisible = partsViewModel?.isHighLightTrafficInfoVisible
                updateRegistration(4, highLightTrafficInfoVisible)
                highLightVisibleValue = highLightTrafficInfoVisible?.get() ?: false
                highLightHidden = !highLightVisibleValue
            }
            // notMember is the inverse of isMember. With no view model or field, the elvis gives
            // false, so notMember is true.
            if ((dirtyFlags and 0x300000040L) != 0L) {
                val isMember2 = partsViewModel?.isMember
                updateRegistration(6, isMember2)
                notMember = !(isMember2?.get() ?: false)
            }
            if ((dirtyFlags and 0x300000080L) != 0L) {
                val isWholeArea = partsViewModel?.isWholeArea
                updateRegistration(7, isWholeArea)
                val wholeArea = isWholeArea?.get() ?: false
                if ((dirtyFlags and 0x300000080L) != 0L) {
                    dirtyFlags = if (wholeArea) {
                        dirtyFlags or 140737488355328L
                    } else {
                        dirtyFlags or 70368744177664L
                    }
                }
                val resources: Resources
                val areaTextRes: Int
                // When isWholeArea is true the footer text is R.string.traffic_map_area, otherwise
                // R.string.traffic_map_whole_area. A missing field counts as false.
                if (wholeArea) {
                    resources = root.getResources()
                    areaTextRes = R.string.traffic_map_area
                } else {
                    resources = root.getResources()
                    areaTextRes = R.string.traffic_map_whole_area
                }
                areaText = resources.getString(areaTextRes)
            }
            // The slider listeners and formatter are plain properties, not observables. They
            // refresh only on a new parts view model or a full invalidation, and stay null when
            // the view model is null.
            if ((dirtyFlags and 0x300000000L) != 0L && partsViewModel != null) {
                touchListener = partsViewModel.touchListener
                changeListener = partsViewModel.changeListener
                labelFormatter = partsViewModel.labelFormatter
            }
            if ((dirtyFlags and 0x300000100L) != 0L) {
                val icArrowSwitchImage = partsViewModel?.icArrowSwitchImage
                updateRegistration(8, icArrowSwitchImage)
                icArrowSwitchImageRes = icArrowSwitchImage?.get() ?: 0
            }
            // A missing progress field leaves the slider value at 0.0f.
            if ((dirtyFlags and 0x300000400L) != 0L) {
                val progress = partsViewModel?.progress
                updateRegistration(10, progress)
                if (progress != null) {
                    progressValue = progress.get()
                }
            }
            if ((dirtyFlags and 0x300001000L) != 0L) {
                val memberInductionImageUrl = partsViewModel?.memberInductionImageUrl
                updateRegistration(12, memberInductionImageUrl)
                memberInductionImageUrlValue = memberInductionImageUrl?.get() as String?
            }
            if ((dirtyFlags and 0x300020000L) != 0L) {
                val icTransitTimeSwitchImage = partsViewModel?.icTransitTimeSwitchImage
                updateRegistration(17, icTransitTimeSwitchImage)
                icTransitTimeSwitchImageRes = icTransitTimeSwitchImage?.get() ?: 0
            }
            if ((dirtyFlags and 0x300040000L) != 0L) {
                val liveCameraSwitchImage = partsViewModel?.liveCameraSwitchImage
                updateRegistration(18, liveCameraSwitchImage)
                liveCameraSwitchImageRes = liveCameraSwitchImage?.get() ?: 0
            }
        }

        // Rereads the highlight flag, again at index 4, so highLightHidden is current for the
        // slider layout and current button. This matters even when bit 4 itself did not change,
        // for example when only bit 9 fired.
        if ((dirtyFlags and 0x280000000000000L) != 0L) {
            val highLightVisible =
                if (partsViewModel != null) partsViewModel.isHighLightTrafficInfoVisible else highLightTrafficInfoVisible
            updateRegistration(4, highLightVisible)
            highLightHidden = !(highLightVisible?.get() ?: highLightVisibleValue)
        }

        // isOnHighway is read only when guide points exist (bit 49). Otherwise onHighwayValue
        // stays false.
        var onHighwayValue =
            if ((dirtyFlags and 0x2000000000000L) != 0L) {
                val isOnHighway = highwayModeViewModel?.isOnHighway
                updateRegistration(5, isOnHighway)
                isOnHighway?.get() ?: false
            } else false

        // Example: FREE_MEMBER is not REAL, so bit 44 was set and this is true. REAL sets it to
        // true in the block below. Every other state, null included, leaves it false.
        var realOrFreeMember =
            (dirtyFlags and 0x100000000000L) != 0L && dateState == TrafficMapDateState.FREE_MEMBER

        val timeChangeButtonBackground: Drawable?
        val currentButtonBackground: Drawable?
        val dateTextColor: Int
        val timeStateIconTint: Int
        val subDateTextColor: Int
        val timeChangeButtonTextColor: Int
        val titleTextColor: Int
        val dateStateLabelColor: Int
        // True gives white title, date and label text with the plain time button frame and the
        // round black frame. False gives main color title and date text, black label, icon tint
        // and button text, and the main color frames. The bits written here only record the
        // branch.
        if ((dirtyFlags and 0x208000000L) != 0L) {
            if (isReal) {
                realOrFreeMember = true
            }
            if ((dirtyFlags and 0x208000000L) != 0L) {
                dirtyFlags = if (realOrFreeMember) {
                    dirtyFlags or 2891322677442641920L
                } else {
                    dirtyFlags or 1445661338721320960L
                }
            }
            // getColorFromResource resolves each color through the context of the view passed to
            // it.
            dateTextColor = getColorFromResource(
                dateText,
                if (!realOrFreeMember) R.color.app_main_color else R.color.text_white
            )
            timeStateIconTint = if (realOrFreeMember) {
                getColorFromResource(timeStateIcon, R.color.app_main_color)
            } else {
                getColorFromResource(timeStateIcon, R.color.text_black)
            }
            subDateTextColor = if (realOrFreeMember) {
                getColorFromResource(subDateText, R.color.text_default)
            } else {
                getColorFromResource(subDateText, R.color.text_black)
            }
            timeChangeButtonTextColor = if (realOrFreeMember) {
                getColorFromResource(timeChangeButton, R.color.text_main_color)
            } else {
                getColorFromResource(timeChangeButton, R.color.text_black)
            }
            titleTextColor = if (realOrFreeMember) {
                getColorFromResource(titleView, R.color.text_white)
            } else {
                getColorFromResource(titleView, R.color.app_main_color)
            }
            val context: Context
            val backgroundRes: Int
            if (realOrFreeMember) {
                context = timeChangeButton.getContext()
                backgroundRes = R.drawable.traffic_map_time_change_button_frame
            } else {
                context = timeChangeButton.getContext()
                backgroundRes = R.drawable.traffic_map_time_change_button_main_color_frame
            }
            timeChangeButtonBackground = AppCompatResources.getDrawable(context, backgroundRes)
            currentButtonBackground = if (realOrFreeMember) {
                AppCompatResources.getDrawable(currentButton.getContext(), R.drawable.traffic_map_round_black_frame)
            } else {
                AppCompatResources.getDrawable(
                    currentButton.getContext(),
                    R.drawable.traffic_map_round_main_color_frame
                )
            }
            dateStateLabelColor = if (realOrFreeMember) {
                getColorFromResource(dateStateLabel, R.color.text_white)
            } else {
                getColorFromResource(dateStateLabel, R.color.text_black)
            }
        } else {
            // With the date group clean, none of these values is written, because every use sits
            // under the same mask.
            timeChangeButtonBackground = null
            dateTextColor = 0
            titleTextColor = 0
            currentButtonBackground = null
            timeChangeButtonTextColor = 0
            realOrFreeMember = false
            dateStateLabelColor = 0
            timeStateIconTint = 0
            subDateTextColor = 0
        }

        // onHighway requires guide points, so an empty guide list forces it false. Bit 51 (on
        // highway) or bit 50 records the outcome, and bit 51 gates the setting flag read below.
        if ((dirtyFlags and 0x201010021L) != 0L) {
            if (!hasGuidePoints) {
                onHighwayValue = false
            }
            if ((dirtyFlags and 0x201010021L) != 0L) {
                dirtyFlags = if (onHighwayValue) {
                    dirtyFlags or 0x8000000000000L
                } else {
                    dirtyFlags or 0x4000000000000L
                }
            }
        } else {
            onHighwayValue = false
        }

        // The same mask gates the time slider computation and both animated visibility writes.
        val timeSliderFlags = dirtyFlags and 0x300000210L
        val showTimeSliderLayout: Boolean
        val showCurrentButton: Boolean
        if (timeSliderFlags != 0L) {
            // Example: a visible slider with the highlight hidden shows the time slider layout. A
            // hidden slider with the highlight hidden shows the current button. While the
            // highlight is visible, both are passed false.
            showTimeSliderLayout = timeSliderVisible && highLightHidden
            showCurrentButton = timeSliderHidden && highLightHidden
        } else {
            showTimeSliderLayout = false
            showCurrentButton = false
        }

        // The setting flag is registered at index 0 only while on highway. If the highway group is
        // clean or onHighway is false, the flag is forced off, and a dirty group then hides the
        // spacer.
        var highwayModeSettingEnabled = false
        if ((dirtyFlags and 0x8000000000000L) != 0L) {
            val isEnableHighwayModeSetting = highwayModeViewModel?.isEnableHighwayModeSetting
            updateRegistration(0, isEnableHighwayModeSetting)
            highwayModeSettingEnabled = isEnableHighwayModeSetting?.get() ?: false
        }
        val highwayFlags = dirtyFlags and 0x201010021L
        if (highwayFlags == 0L || !onHighwayValue) {
            highwayModeSettingEnabled = false
        }

        // Listeners are attached only on a full invalidation (bit 33). Each carries a fixed id,
        // and the id branch in _internalCallbackOnClick decides which view model method a view
        // triggers.
        if ((dirtyFlags and 0x200000000L) != 0L) {
            timeSliderSwitchButton.setOnClickListener(areaClickListener)
            loadingView.setClickHandler(loadingRetryListener)
            scaleImage.setOnClickListener(scaleSwitchClickListener)
            iconHighway.setOnClickListener(memberInductionClickListener)
            iconSapa.setOnClickListener(syncClickListener)
            currentPositionButton.setOnClickListener(constructionClickListener)
            iconOrbis.setOnClickListener(liveCameraClickListener)
            iconLegend.setOnClickListener(icArrowClickListener)
            iconZoomIn.setOnClickListener(orbisSwitchClickListener)
            iconZoomOut.setOnClickListener(icTransitClickListener)
            timeSliderLayout.setOnTouchListener(ConsumeTouchListener())
            currentButton.setOnClickListener(currentClickListener)
            timeChangeButton.setOnClickListener(dateSwitchClickListener)
            // The footer include gets its icon from the root's context and the select area handler
            // (id 1).
            footer.setIcon(AppCompatResources.getDrawable(root.getContext(), R.drawable.vector_map_area))
            footer.setClickHandler(selectAreaClickListener)
        }

        // Spacer height follows the motion state whenever bit 13, 24 or 33 is set. A null state is
        // passed through.
        if ((dirtyFlags and 0x201002000L) != 0L) {
            spacer.setHighwayModeSpaceHeight(current)
        }
        if (highwayFlags != 0L) {
            setVisibleIf(spacer, highwayModeSettingEnabled)
        }
        // Three loading include properties each follow one Boolean setter: bit 29, bit 22 and bit
        // 20, each unboxed to false when null.
        if ((dirtyFlags and 0x220000000L) != 0L) {
            loadingView.setLoading(sapaVisibleValue)
        }
        if ((dirtyFlags and 0x200400000L) != 0L) {
            loadingView.setEnabled(icVisibleValue)
        }
        if ((dirtyFlags and 0x200100000L) != 0L) {
            loadingView.setVisible(legendVisibleValue)
        }
        if ((dirtyFlags and 0x201000000L) != 0L) {
            highwayModeLayout.setHighwayModeViewModel(highwayModeViewModel)
        }
        if ((dirtyFlags and 0x210000000L) != 0L) {
            orbisInfoCard.setViewModel(orbisInfoViewModel)
        }
        if ((dirtyFlags and 0x200880000L) != 0L) {
            setVisibleIf(legendView, legendViewVisible)
        }
        // One date state update restyles both the main and sub date rows. The title and state
        // label hide when the state is REAL. Both date type icons show only for REAL or
        // FREE_MEMBER.
        if ((dirtyFlags and 0x208000000L) != 0L) {
            legendView.trafficMapDateState = dateState
            currentButton.setBackground(currentButtonBackground)
            setTextRes(titleView, textResId)
            titleView.setTextColor(titleTextColor)
            setVisibleIf(titleView, isNotReal)
            dateText.setTextColor(dateTextColor)
            timeChangeButton.setBackground(timeChangeButtonBackground)
            timeChangeButton.setTextColor(timeChangeButtonTextColor)
            setTextRes(dateStateLabel, textResId)
            dateStateLabel.setTextColor(dateStateLabelColor)
            setVisibleIf(dateStateLabel, isNotReal)
            timeStateIcon.setImageTint(timeStateIconTint)
            setImageResourceIfPresent(dateTypeIcon, dateTypeDrawable)
            setVisibleIf(dateTypeIcon, realOrFreeMember)
            subDateText.setTextColor(subDateTextColor)
            setImageResourceIfPresent(subDateTypeIcon, dateTypeDrawable)
            setVisibleIf(subDateTypeIcon, realOrFreeMember)
        }
        if ((dirtyFlags and 0x200800000L) != 0L) {
            legendView.trafficMaplegendViewModel = legendViewModel
        }
        if ((dirtyFlags and 0x200200000L) != 0L) {
            setVisibleIf(progressBar, highwayVisible)
        }
        // iconHighway's visibility follows notMember (index 6), and its image loads from the
        // member induction URL (index 12), with null passed for the other two loadImageUrl
        // arguments.
        if ((dirtyFlags and 0x300000040L) != 0L) {
            setVisibleIf(iconHighway, notMember)
        }
        if ((dirtyFlags and 0x300001000L) != 0L) {
            iconHighway.loadImageUrl(memberInductionImageUrlValue, null, null)
        }
        // The five map control icons share the scale animations, with highLightHidden as the
        // visibility value.
        if ((dirtyFlags and 0x300000010L) != 0L) {
            setVisibleAnimated(currentPositionButton, showScaleAnim, hideScaleAnim, highLightHidden)
            setVisibleAnimated(iconOrbis, showScaleAnim, hideScaleAnim, highLightHidden)
            setVisibleAnimated(iconLegend, showScaleAnim, hideScaleAnim, highLightHidden)
            setVisibleAnimated(iconZoomIn, showScaleAnim, hideScaleAnim, highLightHidden)
            setVisibleAnimated(iconZoomOut, showScaleAnim, hideScaleAnim, highLightHidden)
        }
        if ((dirtyFlags and 0x300000004L) != 0L) {
            setVisibleIf(divider, isMemberValue)
        }
        // Each icon image follows its own observable resource id: iconOrbis index 8, iconLegend
        // 17, iconZoomIn 18, iconZoomOut 3. A missing field yields 0.
        if ((dirtyFlags and 0x300000100L) != 0L) {
            setImageResourceIfPresent(iconOrbis, icArrowSwitchImageRes)
        }
        if ((dirtyFlags and 0x300020000L) != 0L) {
            setImageResourceIfPresent(iconLegend, icTransitTimeSwitchImageRes)
        }
        if ((dirtyFlags and 0x204000000L) != 0L) {
            mapControls.setViewModel(icInfoViewModel)
        }
        if ((dirtyFlags and 0x300040000L) != 0L) {
            setImageResourceIfPresent(iconZoomIn, liveCameraSwitchImageRes)
        }
        if ((dirtyFlags and 0x300000008L) != 0L) {
            setImageResourceIfPresent(iconZoomOut, orbisSwitchImageRes)
        }
        // These writes use the computation's mask, so they always see freshly computed values. The
        // layout call passes an extra true that the current button call omits.
        if (timeSliderFlags != 0L) {
            setVisibleAnimated(timeSliderLayout, showBottomAnim, hideBottomAnim, showTimeSliderLayout, true)
            setVisibleAnimated(currentButton, showScaleAnim, hideScaleAnim, showCurrentButton)
        }
        if ((dirtyFlags and 0x202000000L) != 0L) {
            bottomBar.setViewModel(sapaInfoViewModel)
        }
        // Runs on a new parts view model or a full invalidation. It attaches the slider listeners
        // and formatter read in the parts group, and hands the view model to the sliderControls
        // include.
        if ((dirtyFlags and 0x300000000L) != 0L) {
            slider.addChangeListener(changeListener!!)
            slider.setLabelFormatter(labelFormatter)
            slider.addOnSliderTouchListener(touchListener!!)
            sliderControls.setViewModel(partsViewModel)
        }
        if ((dirtyFlags and 0x300000400L) != 0L) {
            slider.setValue(progressValue)
        }
        // Both date texts show the same Date, refreshed by bit 31 or 33.
        if ((dirtyFlags and 0x280000000L) != 0L) {
            setDateTimeText(dateText, date)
            setDateTimeText(subDateText, date)
        }
        if ((dirtyFlags and 0x300000080L) != 0L) {
            footer.setText(areaText)
        }
        if ((dirtyFlags and 0x240000000L) != 0L) {
            roadBoardView.setViewModel(roadInfoBoardViewModel)
        }
        // Included bindings run their own pending work right after this pass, so values set on
        // them above reach their views in this same pass.
        executeBindingsOn(footer)
        executeBindingsOn(sliderControls)
        executeBindingsOn(bottomBar)
        executeBindingsOn(mapControls)
        executeBindingsOn(loadingView)
    }

    /**
     * Bit 30 forwards the view model to roadBoardView.
     */
    override fun setRoadInfoBoardViewModel(roadInfoBoardViewModel: RoadInformationBoardViewModel?) {
        this.roadInfoBoardViewModel = roadInfoBoardViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1073741824L
        }
        notifyPropertyChanged(99)
        requestRebind()
    }

    /**
     * Bit 25 forwards the view model to the bottomBar include.
     */
    override fun setSapaInfoViewModel(sapaInfoViewModel: SapaInfoViewModel?) {
        this.sapaInfoViewModel = sapaInfoViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 33554432L
        }
        notifyPropertyChanged(110)
        requestRebind()
    }

    /**
     * Bit 31 refreshes both date texts.
     */
    override fun setDate(date: Date?) {
        this.date = date
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2147483648L
        }
        notifyPropertyChanged(119)
        requestRebind()
    }

    /**
     * Bit 23 sets legendView's view model and, through the 0x200880000 group, re-registers index
     * 19 on its isLegendVisible.
     */
    override fun setLegendViewModel(legendViewModel: TrafficMaplegendViewModel?) {
        this.legendViewModel = legendViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8388608L
        }
        notifyPropertyChanged(134)
        requestRebind()
    }

    /**
     * Bit 32 sits in every parts group mask, so a new view model rereads and re-registers all of
     * its observable fields and reattaches the slider listeners. Clicks read this field at tap
     * time, so they use the newest view model without a rebind.
     */
    override fun setPartsViewModel(partsViewModel: TrafficMapPartsViewModel?) {
        this.partsViewModel = partsViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4294967296L
        }
        notifyPropertyChanged(142)
        requestRebind()
    }

    /**
     * Dispatches a generic variable id to its typed setter; each id matches that setter's
     * notifyPropertyChanged argument. A value of the wrong type throws ClassCastException at the
     * cast. An unknown id returns false without touching state.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            16 -> setDateState(variable as TrafficMapDateState?)
            34 -> setHighwayModeViewModel(variable as TrafficMapHighwayModeViewModel?)
            36 -> setIcInfoViewModel(variable as TrafficMapIcInfoViewModel?)
            47 -> setHighwayVisible(variable as Boolean?)
            49 -> setSapaVisible(variable as Boolean?)
            50 -> setIcVisible(variable as Boolean?)
            61 -> setLegendVisible(variable as Boolean?)
            90 -> setOrbisInfoViewModel(variable as OrbisInfoViewModel?)
            99 -> setRoadInfoBoardViewModel(variable as RoadInformationBoardViewModel?)
            110 -> setSapaInfoViewModel(variable as SapaInfoViewModel?)
            119 -> setDate(variable as Date?)
            134 -> setLegendViewModel(variable as TrafficMaplegendViewModel?)
            142 -> setPartsViewModel(variable as TrafficMapPartsViewModel?)
            else -> return false
        }
        return true
    }
}
