/*
 * Lists facilities, each with an optional numeric id, an icon and a display-name string resource.
 * There are two lookups: one by id, and one by the name a Context resolves. The assigned ids are
 * distinct powers of two. Three entries, TERMINAL, NURSING_ROOM and BABY_BED, have no id at all.
 */
package com.sysazo.local.trafficmap.data.sapa

import android.content.Context
import app.resources.DrawableResources
import app.resources.StringIds

/**
 * An entry whose id is null is never returned by findById. It can still be found through
 * findByString.
 */
enum class SapaFacilities(val id: Int?, val iconRes: Int, val nameRes: Int) {
    TOILET(1, DrawableResources.vector_sapa_facility_toilet, StringIds.sapa_facility_item_toilet),
    TOILET_FOR_HANDICAP(
        2,
        DrawableResources.vector_sapa_facility_toilet_for_handicap,
        StringIds.sapa_facility_item_toilet_for_handicap_display
    ),
    SNACK(4, DrawableResources.vector_sapa_facility_snack, StringIds.sapa_facility_item_snack),
    SHOPPING(8, DrawableResources.vector_sapa_facility_shopping, StringIds.sapa_facility_item_shopping),
    RESTAURANT(16, DrawableResources.vector_sapa_facility_restaurant, StringIds.sapa_facility_item_restaurant),
    INFORMATION(
        32,
        DrawableResources.vector_sapa_facility_highway_information,
        StringIds.sapa_facility_item_information
    ),
    TERMINAL(null, DrawableResources.vector_sapa_facility_highway_info_terminal, StringIds.sapa_facility_item_terminal),
    POST(128, DrawableResources.vector_sapa_facility_post, StringIds.sapa_facility_item_post),
    SHOWER(256, DrawableResources.vector_sapa_facility_shower, StringIds.sapa_facility_item_shower),
    COIN_CAR_WASH(
        512,
        DrawableResources.vector_sapa_facility_coin_car_wash,
        StringIds.sapa_facility_item_coin_car_wash
    ),
    BATH(1024, DrawableResources.vector_sapa_facility_bath, StringIds.sapa_facility_item_bath),
    COIN_LAUNDRY(
        2048,
        DrawableResources.vector_sapa_facility_coin_landry,
        StringIds.sapa_facility_item_coin_landry
    ),
    CASH_DISPENSER(
        4096,
        DrawableResources.vector_sapa_facility_cash_dispenser,
        StringIds.sapa_facility_item_cash_dispenser
    ),
    RESTIN(8192, DrawableResources.vector_sapa_facility_restin, StringIds.sapa_facility_item_rest_in),
    CONVENIENCE_STORE(
        16384,
        DrawableResources.vector_sapa_facility_convenience_store,
        StringIds.sapa_facility_item_convenience_store
    ),
    DRAG_STORE(
        32768,
        DrawableResources.vector_sapa_facility_drag_store,
        StringIds.sapa_facility_item_drag_store
    ),
    HIGHWAY_OASYS(
        65536,
        DrawableResources.vector_sapa_facility_highway_oasys,
        StringIds.sapa_facility_item_highway_oasis
    ),
    GASOLINE_STAND(
        131072,
        DrawableResources.vector_sapa_facility_gasoline_stand,
        StringIds.sapa_facility_item_gs
    ),
    EV_STAND(262144, DrawableResources.vector_sapa_facility_ev, StringIds.sapa_facility_item_ev),
    NURSING_ROOM(null, DrawableResources.vector_sapa_facility_milk, StringIds.sapa_facility_item_nursing_room),
    BABY_BED(null, DrawableResources.vector_sapa_facility_babybed, StringIds.sapa_facility_item_baby_bed);

    companion object {
        /**
         * Matches a single id exactly, and the null check keeps id-less entries out. A sum of two
         * ids, such as 3 (1 + 2), matches no entry and gives null, as does any value that is not
         * listed.
         */
        fun findById(targetId: Int): SapaFacilities? = values().find { it.id != null && it.id == targetId }
        /**
         * Resolves each entry's name resource through the given Context and compares it with
         * targetString. The result therefore depends on that Context's locale, and only an exact
         * whole-string match counts. The first match in declaration order wins, and no match gives
         * null.
         */
        fun findByString(targetString: String, context: Context): SapaFacilities? =
            values().find { context.getString(it.nameRes) == targetString }
    }
}
