/*
 * Fills a RecyclerView with SA/PA detail rows from a DisplaySapaInfo. The first call installs a
 * Groupie GroupAdapter and a divider decoration. Each call then rebuilds the whole row list and
 * passes it to the adapter. Rows come in a fixed order: a header with parking status and the smart
 * IC flag, then the facilities other than SMART_IC, then label/value rows from the first spot
 * detail. A null info gives an empty list, which clears the rows.
 */
package com.sysazo.local.trafficmap.presentation.sapadetail.page

import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapSapaFacility
import com.sysazo.local.trafficmap.presentation.sapadetail.model.DisplaySapaInfo
import com.sysazo.local.trafficmap.widget.DividerItemDecoration
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

fun RecyclerView.setDisplaySapaInfo(displaySapaInfo: DisplaySapaInfo?) {
    // Setup runs only while no adapter is set. Without this check, every call would add one more
    // divider decoration.
    if (adapter == null) {
        adapter = GroupAdapter<GroupieViewHolder>()
        addItemDecoration(DividerItemDecoration(context))
    }
    // This assumes any adapter already set is a GroupAdapter. Any other adapter type makes this
    // cast throw ClassCastException.
    val groupAdapter = adapter as GroupAdapter<*>
    val newValues = mutableListOf<Group>()

    displaySapaInfo?.let {
        // This is true only when the facilities contain SMART_IC. A null facilities list gives
        // false.
        val isSmartIc = it.facilities?.firstOrNull { facility ->
            facility == TrafficMapSapaFacility.SMART_IC
        } != null
        // The header appears if any one of the three values is present. For example, facilities of
        // [SMART_IC] with both statuses null still add a header with hasSmartIc true.
        if (it.parkingStatus != null || it.largeCarParkingStatus != null || isSmartIc) {
            newValues.add(
                SapaDetailInfoHeaderItem(
                    normalParkingStatus = it.parkingStatus,
                    largeParkingStatus = it.largeCarParkingStatus,
                    hasSmartIc = isSmartIc
                )
            )
        }
        // SMART_IC is removed here because the header already shows it. Facilities of [SMART_IC]
        // leave an empty list, so no facilities row is added.
        it.facilities?.filter { facility ->
            facility != TrafficMapSapaFacility.SMART_IC
        }?.takeIf { facilityList -> facilityList.isNotEmpty() }?.let { facilityList ->
            newValues.add(SapaDetailInfoFacilitiesItem(facilityList))
        }
        // Only the first detail entry is read. A null label or value becomes an empty string.
        it.spotData?.details?.firstOrNull()?.texts?.map { textItem ->
            textItem.label.orEmpty() to textItem.value.orEmpty()
        }?.forEach { (label, value) ->
            if (label != "名称") {
                // Each remaining pair becomes one row, in source order. Duplicate labels are kept.
                newValues.add(SapaDetailInfoSpotItem(label, value))
            }
        }
    }

    // This replaces all of the adapter's groups with the newly built list.
    groupAdapter.update(newValues)
}
