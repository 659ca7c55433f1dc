/*
 * Keeps a CommonTileMapView in step with a TrafficMapViewModel and a TileViewListener through
 * Android data binding, applying only the properties that changed since the last pass. Each of the
 * view model's 24 observable fields owns one registration slot and one bit in mDirtyFlags.
 * onFieldChange turns a change notification for a slot into that slot's bit, while the two setters
 * and invalidateAll set higher bits meaning "re-read everything" or "re-set the listener".
 * executeBindings takes and clears the bits under the object lock, re-reads and re-registers each
 * flagged field, and pushes the values to the tile map view, so slot numbers, bit values and masks
 * across these methods must stay consistent with each other and with the mapping comment at the
 * end.
 */
package app.databinding

import android.graphics.Point
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import trafficmap.background.TileViewListener
import com.sysazo.customwidget.tilemap.CommonTileMapView
import com.sysazo.local.trafficmap.data.trafficmap.current.TrafficMapCurrent
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState

/**
 * The tile map view is handed to TrafficMapTileViewBinding, where tileMapView, mMapLayer and
 * mViewModel used below are declared, since this class only reads and assigns them.
 */
class TrafficMapViewBindingImpl(
    bindingComponent: Any?,
    root: View,
    tileMapView: CommonTileMapView
) : TrafficMapTileViewBinding(bindingComponent, root, tileMapView) {
    /**
     * Pending-change bitmask: bits 0x1 to 0x800000 are the view model fields in slot order,
     * 0x1000000 is mapLayer, 0x4000000 is the viewModel object and 0x8000000 comes from
     * invalidateAll. Every access goes through synchronized(this), so a bit set by a setter or
     * callback cannot be lost between executeBindings reading and clearing the mask.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    /**
     * True from the first setter call or field change until executeBindings clears the mask; for
     * example, right after setMapLayer the mask is 0x1000000 and this returns true.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Marks every binding stale with the single bit 0x8000000, which is part of every mask tested
     * in executeBindings, so the next pass re-reads all 24 fields and also re-sets the listener.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than or drops any bits pending before, which loses nothing
            // because 0x8000000 on its own already selects every branch of the next pass.
            mDirtyFlags = 0x8000000L
        }
        requestRebind()
    }

    /**
     * Stores the listener and marks only bit 0x1000000; that bit lies outside the 0xcffffff test
     * in executeBindings, so a listener change skips all view model reads and only reaches
     * setListener.
     */
    public override fun setMapLayer(mapLayer: TileViewListener?) {
        this.mMapLayer = mapLayer
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000000L
        }
        // BR id of mapLayer
        notifyPropertyChanged(73)
        // The field assignment and the dirty bit are both done before the rebind request, so the
        // pass that request leads to sees the new listener and its bit together.
        super.requestRebind()
    }
    /**
     * Marks 0x4000000, which is part of every per-field mask (0xc000000 plus the field bit), so
     * the next pass re-reads and re-registers all 24 fields of the new object. It does not set
     * 0x1000000, so replacing the view model never calls setListener.
     */
    public override fun setViewModel(viewModel: TrafficMapViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000000L
        }
        // BR id of viewModel
        notifyPropertyChanged(142)
        super.requestRebind()
    }
    override fun refreshMap() {
    }
    /**
     * Routes a change notification to a handler by the slot number that updateRegistration
     * assigned in executeBindings; slot n always maps to bit 1 shl n, e.g. slot 10 (dateIndex) to
     * 0x400 and slot 23 to 0x800000. The casts rely on each slot only ever holding the observable
     * type registered for it there.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsShowOrbisIcon(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewModelIsManualScroll(`object` as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeViewModelHighLightPathCodeSetList(`object` as ObservableField<List<List<String>>>?, fieldId)
            }
            3 -> {
                return onChangeViewModelIcInOutPointList(`object` as ObservableField<*>?, fieldId)
            }
            4 -> {
                return onChangeViewModelIsShowIcArrow(`object` as ObservableBoolean?, fieldId)
            }
            5 -> {
                return onChangeViewModelSelectedTrafficMapSapa(`object` as ObservableField<TrafficMapIcSapa?>?, fieldId)
            }
            6 -> {
                return onChangeViewModelNearIc(`object` as ObservableField<TrafficMapIcSapa?>?, fieldId)
            }
            7 -> {
                return onChangeViewModelIsShowLiveCameraIcon(`object` as ObservableBoolean?, fieldId)
            }
            8 -> {
                return onChangeViewModelLiveCameraIcons(`object` as ObservableField<*>?, fieldId)
            }
            9 -> {
                return onChangeViewModelTrafficMapCenterMargin(`object` as ObservableField<Point?>?, fieldId)
            }
            10 -> {
                return onChangeViewModelDateIndex(`object` as ObservableInt?, fieldId)
            }
            11 -> {
                return onChangeViewModelAccidentIcons(`object` as ObservableField<*>?, fieldId)
            }
            12 -> {
                return onChangeViewModelMapIcSapaList(`object` as ObservableField<List<TrafficMapIcSapa>?>?, fieldId)
            }
            13 -> {
                return onChangeViewModelTrafficDrawShape(`object` as ObservableField<*>?, fieldId)
            }
            14 -> {
                return onChangeViewModelTrafficIcTransitTimesMap(`object` as ObservableField<*>?, fieldId)
            }
            15 -> {
                return onChangeViewModelSelectedTrafficMapIc(`object` as ObservableField<TrafficMapIcSapa?>?, fieldId)
            }
            16 -> {
                return onChangeViewModelOrbisIcons(`object` as ObservableField<*>?, fieldId)
            }
            17 -> {
                return onChangeViewModelDateState(`object` as ObservableField<TrafficMapDateState>?, fieldId)
            }
            18 -> {
                return onChangeViewModelTrafficMapCurrent(`object` as ObservableField<TrafficMapCurrent?>?, fieldId)
            }
            19 -> {
                return onChangeViewModelTrafficMapParameter(`object` as ObservableField<TrafficMapParameter?>?, fieldId)
            }
            20 -> {
                return onChangeViewModelIsShowAccidentIcon(`object` as ObservableBoolean?, fieldId)
            }
            21 -> {
                return onChangeViewModelHighLightIndex(`object` as ObservableInt?, fieldId)
            }
            22 -> {
                return onChangeViewModelIsShowIcTransitTime(`object` as ObservableBoolean?, fieldId)
            }
            23 -> {
                return onChangeViewModelSelectedIcInOutPointList(`object` as ObservableField<*>?, fieldId)
            }
        }
        // Slot numbers outside 0 to 23 are not registered by this binding, so they record nothing
        // and report no change.
        return false
    }
    /**
     * Records a change only for fieldId 0; returning true tells the base binding that a rebind is
     * needed, while any other fieldId leaves the mask untouched and returns false. Every handler
     * below follows this pattern and differs only in its bit.
     */
    private fun onChangeViewModelIsShowOrbisIcon(ViewModelIsShowOrbisIcon: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            // 0 is BR._all
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 1 sets 0x2. Because bits are combined with or, several changes before one pass add up:
     * isManualScroll then highLightIndex leaves 0x200002, and the next pass applies exactly those
     * two properties.
     */
    private fun onChangeViewModelIsManualScroll(ViewModelIsManualScroll: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelHighLightPathCodeSetList(ViewModelHighLightPathCodeSetList: ObservableField<List<List<String>>>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 3 sets 0x8, the bit that later guards both the icInOutPointList read and
     * setMapIcInOutData.
     */
    private fun onChangeViewModelIcInOutPointList(ViewModelIcInOutPointList: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelIsShowIcArrow(ViewModelIsShowIcArrow: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelSelectedTrafficMapSapa(ViewModelSelectedTrafficMapSapa: ObservableField<TrafficMapIcSapa?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 6 sets 0x40; executeBindings does not forward a null nearIc, so this bit can end in no
     * view call at all.
     */
    private fun onChangeViewModelNearIc(ViewModelNearIc: ObservableField<TrafficMapIcSapa?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelIsShowLiveCameraIcon(ViewModelIsShowLiveCameraIcon: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelLiveCameraIcons(ViewModelLiveCameraIcons: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelTrafficMapCenterMargin(ViewModelTrafficMapCenterMargin: ObservableField<Point?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 10 sets 0x400, and apart from the two whole-object bits this is the only bit that leads
     * to setDateIndex.
     */
    private fun onChangeViewModelDateIndex(ViewModelDateIndex: ObservableInt?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelAccidentIcons(ViewModelAccidentIcons: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelMapIcSapaList(ViewModelMapIcSapaList: ObservableField<List<TrafficMapIcSapa>?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelTrafficDrawShape(ViewModelTrafficDrawShape: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelTrafficIcTransitTimesMap(ViewModelTrafficIcTransitTimesMap: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelSelectedTrafficMapIc(ViewModelSelectedTrafficMapIc: ObservableField<TrafficMapIcSapa?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8000L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelOrbisIcons(ViewModelOrbisIcons: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10000L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 17 sets 0x20000; one dateState change drives two view setters, setProbe and
     * setIsRealTime.
     */
    private fun onChangeViewModelDateState(ViewModelDateState: ObservableField<TrafficMapDateState>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20000L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelTrafficMapCurrent(ViewModelTrafficMapCurrent: ObservableField<TrafficMapCurrent?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40000L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelTrafficMapParameter(ViewModelTrafficMapParameter: ObservableField<TrafficMapParameter?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80000L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelIsShowAccidentIcon(ViewModelIsShowAccidentIcon: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100000L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelHighLightIndex(ViewModelHighLightIndex: ObservableInt?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200000L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelIsShowIcTransitTime(ViewModelIsShowIcTransitTime: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400000L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 23 sets 0x800000, the highest field bit, which stays below 0x1000000 so field bits
     * never overlap the variable and invalidate bits.
     */
    private fun onChangeViewModelSelectedIcInOutPointList(ViewModelSelectedIcInOutPointList: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800000L
                }
                return true
            }
        }
        return false
    }

    /**
     * Runs one binding pass: it snapshots and clears the mask, then for each flagged field
     * re-reads the observable, re-registers it in its slot and passes its value to the tile map
     * view. With mask 0x400, only the dateIndex branch reads and applies, and every other local
     * keeps a default that no later branch uses.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Reading and clearing together under the lock means a change arriving while the view is
        // being updated sets a fresh bit for the next pass instead of being wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Both variables are copied into locals once, so the whole pass works on one view model
        // and one listener even if a setter replaces them meanwhile.
        val mapLayer = this.mMapLayer
        val viewModel = this.mViewModel

        // 0xcffffff is the 24 field bits plus 0x4000000 and 0x8000000 but not 0x1000000, so a pass
        // whose mask is only 0x1000000 skips this whole block.
        if ((dirtyFlags and 0xcffffffL) != 0L) {
            // Each field is tested against 0xc000000 plus its own bit, here 0x1, so it is
            // refreshed when it changed, when the view model was replaced or after invalidateAll;
            // without a view model the boolean falls back to false.
            val viewModelIsShowOrbisIconGet = if ((dirtyFlags and 0xc000001L) != 0L) {
                // read viewModel.isShowOrbisIcon
                val viewModelIsShowOrbisIcon = viewModel?.isShowOrbisIcon
                // Re-registering on every read points slot 0 at the current object's observable,
                // so its later changes come back through onFieldChange as localFieldId 0; the slot
                // number here must match that case.
                updateRegistration(0, viewModelIsShowOrbisIcon)
                viewModelIsShowOrbisIcon?.get() ?: false
            } else {
                false
            }
            val viewModelIsManualScrollGet = if ((dirtyFlags and 0xc000002L) != 0L) {
                // read viewModel.isManualScroll
                val viewModelIsManualScroll = viewModel?.isManualScroll
                updateRegistration(1, viewModelIsManualScroll)
                viewModelIsManualScroll?.get() ?: false
            } else {
                false
            }
            // Object-typed fields fall back to null both when the branch is skipped and when the
            // view model or the field value is null; the apply steps below decide case by case
            // what a null does.
            val viewModelHighLightPathCodeSetListGet = if ((dirtyFlags and 0xc000004L) != 0L) {
                // read viewModel.highLightPathCodeSetList
                val viewModelHighLightPathCodeSetList = viewModel?.highLightPathCodeSetList
                updateRegistration(2, viewModelHighLightPathCodeSetList)
                viewModelHighLightPathCodeSetList?.get()
            } else {
                null
            }
            val viewModelIcInOutPointListGet = if ((dirtyFlags and 0xc000008L) != 0L) {
                // read viewModel.icInOutPointList
                val viewModelIcInOutPointList = viewModel?.icInOutPointList
                updateRegistration(3, viewModelIcInOutPointList)
                viewModelIcInOutPointList?.get()
            } else {
                null
            }
            val viewModelIsShowIcArrowGet = if ((dirtyFlags and 0xc000010L) != 0L) {
                // read viewModel.isShowIcArrow
                val viewModelIsShowIcArrow = viewModel?.isShowIcArrow
                updateRegistration(4, viewModelIsShowIcArrow)
                viewModelIsShowIcArrow?.get() ?: false
            } else {
                false
            }
            val viewModelSelectedTrafficMapSapaGet = if ((dirtyFlags and 0xc000020L) != 0L) {
                // read viewModel.selectedTrafficMapSapa
                val viewModelSelectedTrafficMapSapa = viewModel?.selectedTrafficMapSapa
                updateRegistration(5, viewModelSelectedTrafficMapSapa)
                viewModelSelectedTrafficMapSapa?.get()
            } else {
                null
            }
            val viewModelNearIcGet = if ((dirtyFlags and 0xc000040L) != 0L) {
                // read viewModel.nearIc
                val viewModelNearIc = viewModel?.nearIc
                updateRegistration(6, viewModelNearIc)
                viewModelNearIc?.get()
            } else {
                null
            }
            val viewModelIsShowLiveCameraIconGet = if ((dirtyFlags and 0xc000080L) != 0L) {
                // read viewModel.isShowLiveCameraIcon
                val viewModelIsShowLiveCameraIcon = viewModel?.isShowLiveCameraIcon
                updateRegistration(7, viewModelIsShowLiveCameraIcon)
                viewModelIsShowLiveCameraIcon?.get() ?: false
            } else {
                false
            }
            val viewModelLiveCameraIconsGet = if ((dirtyFlags and 0xc000100L) != 0L) {
                // read viewModel.liveCameraIcons
                val viewModelLiveCameraIcons = viewModel?.liveCameraIcons
                updateRegistration(8, viewModelLiveCameraIcons)
                viewModelLiveCameraIcons?.get()
            } else {
                null
            }
            val viewModelTrafficMapCenterMarginGet = if ((dirtyFlags and 0xc000200L) != 0L) {
                // read viewModel.trafficMapCenterMargin
                val viewModelTrafficMapCenterMargin = viewModel?.trafficMapCenterMargin
                updateRegistration(9, viewModelTrafficMapCenterMargin)
                viewModelTrafficMapCenterMargin?.get()
            } else {
                null
            }
            // Int fields fall back to 0, so after setViewModel(null) the mask 0x4000000 leads to
            // setDateIndex(0) rather than skipping the call.
            val viewModelDateIndexGet = if ((dirtyFlags and 0xc000400L) != 0L) {
                // read viewModel.dateIndex
                val viewModelDateIndex = viewModel?.dateIndex
                updateRegistration(10, viewModelDateIndex)
                viewModelDateIndex?.get() ?: 0
            } else {
                0
            }
            val viewModelAccidentIconsGet = if ((dirtyFlags and 0xc000800L) != 0L) {
                // read viewModel.accidentIcons
                val viewModelAccidentIcons = viewModel?.accidentIcons
                updateRegistration(11, viewModelAccidentIcons)
                viewModelAccidentIcons?.get()
            } else {
                null
            }
            val viewModelMapIcSapaListGet = if ((dirtyFlags and 0xc001000L) != 0L) {
                // read viewModel.mapIcSapaList
                val viewModelMapIcSapaList = viewModel?.mapIcSapaList
                updateRegistration(12, viewModelMapIcSapaList)
                viewModelMapIcSapaList?.get()
            } else {
                null
            }
            val viewModelTrafficDrawShapeGet = if ((dirtyFlags and 0xc002000L) != 0L) {
                // read viewModel.trafficDrawShape
                val viewModelTrafficDrawShape = viewModel?.trafficDrawShape
                updateRegistration(13, viewModelTrafficDrawShape)
                viewModelTrafficDrawShape?.get()
            } else {
                null
            }
            val viewModelTrafficIcTransitTimesMapGet = if ((dirtyFlags and 0xc004000L) != 0L) {
                // read viewModel.trafficIcTransitTimesMap
                val viewModelTrafficIcTransitTimesMap = viewModel?.trafficIcTransitTimesMap
                updateRegistration(14, viewModelTrafficIcTransitTimesMap)
                viewModelTrafficIcTransitTimesMap?.get()
            } else {
                null
            }
            val viewModelSelectedTrafficMapIcGet = if ((dirtyFlags and 0xc008000L) != 0L) {
                // read viewModel.selectedTrafficMapIc
                val viewModelSelectedTrafficMapIc = viewModel?.selectedTrafficMapIc
                updateRegistration(15, viewModelSelectedTrafficMapIc)
                viewModelSelectedTrafficMapIc?.get()
            } else {
                null
            }
            val viewModelOrbisIconsGet = if ((dirtyFlags and 0xc010000L) != 0L) {
                // read viewModel.orbisIcons
                val viewModelOrbisIcons = viewModel?.orbisIcons
                updateRegistration(16, viewModelOrbisIcons)
                viewModelOrbisIcons?.get()
            } else {
                null
            }
            val viewModelDateStateGet = if ((dirtyFlags and 0xc020000L) != 0L) {
                // read viewModel.dateState
                val viewModelDateState = viewModel?.dateState
                updateRegistration(17, viewModelDateState)
                viewModelDateState?.get()
            } else {
                null
            }
            // read (viewModel.dateState.get()) == (TrafficMapDateState.FREE_MEMBER)
            val viewModelIsDateStateProbeBoolean = (viewModelDateStateGet) == (TrafficMapDateState.FREE_MEMBER)
            // read (viewModel.dateState.get()) == (TrafficMapDateState.REAL)
            val viewModelDateStateIsRealBoolean = (viewModelDateStateGet) == (TrafficMapDateState.REAL)
            val viewModelTrafficMapCurrentGet = if ((dirtyFlags and 0xc040000L) != 0L) {
                // read viewModel.trafficMapCurrent
                val viewModelTrafficMapCurrent = viewModel?.trafficMapCurrent
                updateRegistration(18, viewModelTrafficMapCurrent)
                viewModelTrafficMapCurrent?.get()
            } else {
                null
            }
            val viewModelTrafficMapParameterGet = if ((dirtyFlags and 0xc080000L) != 0L) {
                // read viewModel.trafficMapParameter
                val viewModelTrafficMapParameter = viewModel?.trafficMapParameter
                updateRegistration(19, viewModelTrafficMapParameter)
                viewModelTrafficMapParameter?.get()
            } else {
                null
            }
            val viewModelIsShowAccidentIconGet = if ((dirtyFlags and 0xc100000L) != 0L) {
                // read viewModel.isShowAccidentIcon
                val viewModelIsShowAccidentIcon = viewModel?.isShowAccidentIcon
                updateRegistration(20, viewModelIsShowAccidentIcon)
                viewModelIsShowAccidentIcon?.get() ?: false
            } else {
                false
            }
            val viewModelHighLightIndexGet = if ((dirtyFlags and 0xc200000L) != 0L) {
                // read viewModel.highLightIndex
                val viewModelHighLightIndex = viewModel?.highLightIndex
                updateRegistration(21, viewModelHighLightIndex)
                viewModelHighLightIndex?.get() ?: 0
            } else {
                0
            }
            val viewModelIsShowIcTransitTimeGet = if ((dirtyFlags and 0xc400000L) != 0L) {
                // read viewModel.isShowIcTransitTime
                val viewModelIsShowIcTransitTime = viewModel?.isShowIcTransitTime
                updateRegistration(22, viewModelIsShowIcTransitTime)
                viewModelIsShowIcTransitTime?.get() ?: false
            } else {
                false
            }
            // Slot 23 is the last field read; after this point every local holds either a fresh
            // value or its default.
            val viewModelSelectedIcInOutPointListGet = if ((dirtyFlags and 0xc800000L) != 0L) {
                // read viewModel.selectedIcInOutPointList
                val viewModelSelectedIcInOutPointList = viewModel?.selectedIcInOutPointList
                updateRegistration(23, viewModelSelectedIcInOutPointList)
                viewModelSelectedIcInOutPointList?.get()
            } else {
                null
            }

            // Each view setter is guarded by the same mask as the read of its value, so a property
            // is sent exactly on the passes where it was re-read, never with a skipped-branch
            // default.
            if ((dirtyFlags and 0xc000400L) != 0L) {
                this.tileMapView.setDateIndex(viewModelDateIndexGet)
            }
            // Both flags come from one dateState value: FREE_MEMBER turns probe on, REAL turns
            // real time on, and any other value or null turns both off. The comparisons are
            // computed on every pass but used only here.
            if ((dirtyFlags and 0xc020000L) != 0L) {
                this.tileMapView.setProbe(viewModelIsDateStateProbeBoolean)
                this.tileMapView.setIsRealTime(viewModelDateStateIsRealBoolean)
            }
            // A null parameter is not sent, so the view keeps the last parameter it was given;
            // nearIc, drawShape, highLightPathCodeSetList and centerMargin below are handled the
            // same way.
            if ((dirtyFlags and 0xc080000L) != 0L) {
                if (viewModelTrafficMapParameterGet != null) {
                    this.tileMapView.setParameter(viewModelTrafficMapParameterGet)
                }
            }
            // By contrast, current is passed through even when null, as are the selection, list
            // and icon values further down.
            if ((dirtyFlags and 0xc040000L) != 0L) {
                this.tileMapView.setCurrent(viewModelTrafficMapCurrentGet)
            }
            if ((dirtyFlags and 0xc000002L) != 0L) {
                this.tileMapView.setIsManualScroll(viewModelIsManualScrollGet)
            }
            if ((dirtyFlags and 0xc001000L) != 0L) {
                this.tileMapView.setMapIcSapaList(viewModelMapIcSapaListGet)
            }
            if ((dirtyFlags and 0xc000008L) != 0L) {
                this.tileMapView.setMapIcInOutData(viewModelIcInOutPointListGet)
            }
            if ((dirtyFlags and 0xc800000L) != 0L) {
                this.tileMapView.setSelectedMapIcInOutData(viewModelSelectedIcInOutPointListGet)
            }
            if ((dirtyFlags and 0xc000040L) != 0L) {
                if (viewModelNearIcGet != null) {
                    this.tileMapView.setMapNearIc(viewModelNearIcGet)
                }
            }
            if ((dirtyFlags and 0xc000020L) != 0L) {
                this.tileMapView.setSelectedSapa(viewModelSelectedTrafficMapSapaGet)
            }
            if ((dirtyFlags and 0xc008000L) != 0L) {
                this.tileMapView.setSelectedIc(viewModelSelectedTrafficMapIcGet)
            }
            if ((dirtyFlags and 0xc002000L) != 0L) {
                if (viewModelTrafficDrawShapeGet != null) {
                    this.tileMapView.setDrawShape(viewModelTrafficDrawShapeGet)
                }
            }
            if ((dirtyFlags and 0xc400000L) != 0L) {
                this.tileMapView.setIsShowIcTransitTime(viewModelIsShowIcTransitTimeGet)
            }
            // A null transit-times map is replaced with an empty map rather than skipped, so the
            // view is handed an empty map instead of keeping the previous one.
            if ((dirtyFlags and 0xc004000L) != 0L) {
                if (viewModelTrafficIcTransitTimesMapGet != null) {
                    this.tileMapView.setTrafficTransitTimesMap(viewModelTrafficIcTransitTimesMapGet)
                } else {
                    this.tileMapView.setTrafficTransitTimesMap(emptyMap())
                }
            }
            if ((dirtyFlags and 0xc010000L) != 0L) {
                this.tileMapView.setOrbisIcons(viewModelOrbisIconsGet)
            }
            if ((dirtyFlags and 0xc000001L) != 0L) {
                this.tileMapView.setIsShowOrbisIcon(viewModelIsShowOrbisIconGet)
            }
            if ((dirtyFlags and 0xc000100L) != 0L) {
                this.tileMapView.setLiveCameraIcons(viewModelLiveCameraIconsGet)
            }
            if ((dirtyFlags and 0xc000080L) != 0L) {
                this.tileMapView.setIsShowLiveCameraIcon(viewModelIsShowLiveCameraIconGet)
            }
            if ((dirtyFlags and 0xc000800L) != 0L) {
                this.tileMapView.setAccidentIcons(viewModelAccidentIconsGet)
            }
            if ((dirtyFlags and 0xc100000L) != 0L) {
                this.tileMapView.setIsShowAccidentIcon(viewModelIsShowAccidentIconGet)
            }
            if ((dirtyFlags and 0xc000010L) != 0L) {
                this.tileMapView.setIsShowIcArrow(viewModelIsShowIcArrowGet)
            }
            if ((dirtyFlags and 0xc000004L) != 0L) {
                if (viewModelHighLightPathCodeSetListGet != null) {
                    this.tileMapView.setHighLightPathCodeSetList(viewModelHighLightPathCodeSetListGet)
                }
            }
            if ((dirtyFlags and 0xc200000L) != 0L) {
                this.tileMapView.setHighLightIndex(viewModelHighLightIndexGet)
            }
            if ((dirtyFlags and 0xc000200L) != 0L) {
                if (viewModelTrafficMapCenterMarginGet != null) {
                    this.tileMapView.setCenterMargin(viewModelTrafficMapCenterMarginGet)
                }
            }
        }
        // mapLayer changed or everything invalidated
        if ((dirtyFlags and 0x9000000L) != 0L) {
            // Only 0x8000000 and 0x1000000 reach this call; a view model change alone gives
            // 0x4000000 and 0x9000000 = 0 and leaves the listener as it was.
            this.tileMapView.setListener(mapLayer)
        }
    }

    /**
     * Sets a layout variable by id: 73 and 142 are the same ids the two setters pass to
     * notifyPropertyChanged, and returning false for any other id tells the caller this binding
     * has no such variable. The as-casts throw if a value of the wrong type arrives for a known
     * id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            73 -> setMapLayer(variable as TileViewListener?)
            142 -> setViewModel(variable as TrafficMapViewModel?)
            else -> return false
        }
        return true
    }
}
/* flag mapping
    flag 0 (0x1L): viewModel.isShowOrbisIcon
    flag 1 (0x2L): viewModel.isManualScroll
    flag 2 (0x4L): viewModel.highLightPathCodeSetList
    flag 3 (0x8L): viewModel.icInOutPointList
    flag 4 (0x10L): viewModel.isShowIcArrow
    flag 5 (0x20L): viewModel.selectedTrafficMapSapa
    flag 6 (0x40L): viewModel.nearIc
    flag 7 (0x80L): viewModel.isShowLiveCameraIcon
    flag 8 (0x100L): viewModel.liveCameraIcons
    flag 9 (0x200L): viewModel.trafficMapCenterMargin
    flag 10 (0x400L): viewModel.dateIndex
    flag 11 (0x800L): viewModel.accidentIcons
    flag 12 (0x1000L): viewModel.mapIcSapaList
    flag 13 (0x2000L): viewModel.trafficDrawShape
    flag 14 (0x4000L): viewModel.trafficIcTransitTimesMap
    flag 15 (0x8000L): viewModel.selectedTrafficMapIc
    flag 16 (0x10000L): viewModel.orbisIcons
    flag 17 (0x20000L): viewModel.dateState
    flag 18 (0x40000L): viewModel.trafficMapCurrent
    flag 19 (0x80000L): viewModel.trafficMapParameter
    flag 20 (0x100000L): viewModel.isShowAccidentIcon
    flag 21 (0x200000L): viewModel.highLightIndex
    flag 22 (0x400000L): viewModel.isShowIcTransitTime
    flag 23 (0x800000L): viewModel.selectedIcInOutPointList
    flag 24 (0x1000000L): mapLayer
    flag 26 (0x4000000L): viewModel
flag mapping end*/
