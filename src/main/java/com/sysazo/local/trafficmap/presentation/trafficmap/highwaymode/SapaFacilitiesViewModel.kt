/*
 * Turns SAPA guide info into a list of icon-and-label item view models plus a visibility flag.
 * updateGuide is the only entry point: null info hides the list, an unchanged sapaId reuses the
 * existing list, and a new id clears and rebuilds it. Items are built in a fixed order: parking
 * status, smart IC exit, gas station, convenience stores, then other facilities in facilityList
 * order. The private lookups map status codes, facility codes and brand names to resource pairs,
 * returning null or a generic icon when nothing matches.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import androidx.annotation.DrawableRes
import androidx.databinding.ObservableBoolean

import com.sysazo.components.routesearch.guidance.NTGpInfo
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.sapa.SapaFacilities

class SapaFacilitiesViewModel {
    val visible = ObservableBoolean(true)
    /**
     * Rebuilt only when the SAPA id changes. If a parking-status item exists, it comes first and
     * is the only item with the large margin.
     */
    val viewModels = mutableListOf<SapaFacilityItemViewModel>()

    /**
     * Starts at -1 and is not reset by null info, so when info with the same id arrives again the
     * kept list is reused instead of rebuilt.
     */
    private var currentSapaId = -1

    fun updateGuide(sapaInfo: NTGpInfo.NTSAPAInfo?) {
        if (sapaInfo == null) {
            visible.set(false)
            return
        }
        // Same id as the last rebuild: keep the list and only show it again, still hidden if that
        // rebuild produced no items.
        if (currentSapaId == sapaInfo.sapaId) {
            visible.set(viewModels.isNotEmpty())
            return
        }
        currentSapaId = sapaInfo.sapaId
        viewModels.clear()
        // Collected apart from the status item so that every later item gets the small margin and
        // follows it.
        val items = mutableListOf<Pair<Int, Int>>()
        // パーキングの可否
        getSapaStatusImageResource(sapaInfo.sapaStatus)?.let {
            viewModels.add(
                SapaFacilityItemViewModel().apply {
                    imageResourceId.set(it.first)
                    descriptionResourceId.set(it.second)
                    hasLargeMargin.set(true)
                }
            )
        }
        // スマートICアウト
        getSapaSmartIcImageResource(sapaInfo.hasSmartICTollgate())?.let {
            items.add(it)
        }
        // ガソリンスタンド
        sapaInfo.facilityList?.firstOrNull { it == 131072 }?.let {
            items.add(
                getGasStationImageResource(sapaInfo.gasolineStandInfo?.name ?: "") to R.string.sapa_facility_gasoline_stand
            )
        }
        // コンビニ
        sapaInfo.facilityList?.firstOrNull { it == 16384 }?.let {
            // Runs at most once, because firstOrNull stops at the first match for 16384. It adds
            // one item per store name, all sharing the convenience-store label. For example, two
            // names with one unlisted give a brand icon and the generic icon, and no names at all
            // still give one generic item.
            getConvenienceStoreImageResource(sapaInfo.convenienceStores.map { it.name }.toTypedArray()).forEach {
                items.add(it to R.string.sapa_facility_convenience_store)
            }
        }
        // その他施設
        sapaInfo.facilityList?.toList()?.mapNotNull { getFacilityImageResource(it) }?.forEach {
            items.add(it)
        }
        viewModels.addAll(items.map {
            SapaFacilityItemViewModel().apply {
                imageResourceId.set(it.first)
                descriptionResourceId.set(it.second)
                hasLargeMargin.set(false)
            }
        })
        visible.set(viewModels.isNotEmpty())
    }

    /**
     * Only statuses 1, 2, 3 and 15 give an icon and label. Any other value returns null, so no
     * status item is added and the list starts with the remaining items.
     */
    private fun getSapaStatusImageResource(sapaStatus: Int) = when (sapaStatus) {
        1 -> R.drawable.vector_guide_point_parking_status_empty to R.string.sapa_empty
        2 -> R.drawable.vector_guide_point_parking_status_crowded to R.string.sapa_crowded
        3 -> R.drawable.vector_guide_point_parking_status_full to R.string.sapa_full
        15 -> R.drawable.vector_guide_point_parking_status_closed to R.string.sapa_closed
        else -> null
    }

    private fun getSapaSmartIcImageResource(hasSmartICTollgate: Boolean) =
        if (hasSmartICTollgate.not()) null else R.drawable.guide_point_smart_ic_out to R.string.sapa_smart_ic_out

    private fun getFacilityImageResource(facility: Int) = when (facility) {
        2 -> SapaFacilities.TOILET_FOR_HANDICAP.iconRes to R.string.sapa_facility_toilet_for_handicap
        4 -> SapaFacilities.SNACK.iconRes to R.string.sapa_facility_snack
        8 -> SapaFacilities.SHOPPING.iconRes to R.string.sapa_facility_shopping
        16 -> SapaFacilities.RESTAURANT.iconRes to R.string.sapa_facility_restaurant
        32 -> SapaFacilities.INFORMATION.iconRes to R.string.sapa_facility_highway_info_terminal
        128 -> SapaFacilities.POST.iconRes to R.string.sapa_facility_post
        256 -> SapaFacilities.SHOWER.iconRes to R.string.sapa_facility_shower
        512 -> SapaFacilities.COIN_CAR_WASH.iconRes to R.string.sapa_facility_coin_car_wash
        1024 -> SapaFacilities.BATH.iconRes to R.string.sapa_facility_bath
        2048 -> SapaFacilities.COIN_LAUNDRY.iconRes to R.string.sapa_facility_coin_landry
        4096 -> SapaFacilities.CASH_DISPENSER.iconRes to R.string.sapa_facility_cash_dispenser
        8192 -> SapaFacilities.RESTIN.iconRes to R.string.sapa_facility_rest_in
        32768 -> SapaFacilities.DRAG_STORE.iconRes to R.string.sapa_facility_drag_store
        65536 -> SapaFacilities.HIGHWAY_OASYS.iconRes to R.string.sapa_facility_highway_oasis
        262144 -> SapaFacilities.EV_STAND.iconRes to R.string.sapa_facility_ev_charger
        else -> null
    }

    /**
     * Matches the brand name exactly; any other name falls back to the generic gas station icon.
     */
    @DrawableRes
    private fun getGasStationImageResource(gsBrand: String) = when (gsBrand) {
        "エネオス" -> R.drawable.sapa_facility_gas_eneos
        "昭和シェル石油" -> R.drawable.sapa_facility_gas_shell
        "ソラト" -> R.drawable.sapa_facility_gas_solato
        "出光" -> R.drawable.sapa_facility_gas_ide
        else -> SapaFacilities.GASOLINE_STAND.iconRes
    }

    @DrawableRes
    private fun getConvenienceStoreImageResource(convenienceNames: Array<String?>) =
        if (convenienceNames.isEmpty()) intArrayOf(SapaFacilities.CONVENIENCE_STORE.iconRes)
        else convenienceNames.map { name ->
            when (name) {
                "ローソン" -> R.drawable.sapa_facility_convenience_lawson
                "セイコーマート" -> R.drawable.sapa_facility_convenience_seicomart
                "ファミリーマート" -> R.drawable.sapa_facility_convenience_familymart
                "デイリーヤマザキ" -> R.drawable.sapa_facility_convenience_daily
                "ミニストップ" -> R.drawable.sapa_facility_convenience_ministop
                "セブンイレブン" -> R.drawable.sapa_facility_convenience_seven
                else -> SapaFacilities.CONVENIENCE_STORE.iconRes
            }
        }.toIntArray()
}
