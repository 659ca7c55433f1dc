/*
 * Binds the parking header with the normal and large-vehicle parking status and the smart IC flag.
 * A null status leaves its binding value unset, while the flag is always applied.
 */
package com.sysazo.local.trafficmap.presentation.sapadetail.page

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.sapa.ParkingStatus
import com.sysazo.local.trafficmap.widget.BindingItem
import app.databinding.AbstractParkingStatusBinding

class SapaDetailInfoHeaderItem(
        normalParkingStatus: ParkingStatus?,
        largeParkingStatus: ParkingStatus?,
        hasSmartIc: Boolean
) : BindingItem<AbstractParkingStatusBinding>(
        R.layout.traffic_sapa_detail_parking_info_item,
        { binding, _ ->
            normalParkingStatus?.let { binding.setPreviousStatus(it) }
            largeParkingStatus?.let { binding.setParkingStatus(it) }
            binding.setIsOpen(hasSmartIc)
        }
)
