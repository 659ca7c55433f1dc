/*
 * Maps each regulation type id string to an icon, a display-name string resource and a
 * text-to-speech string resource. OTHER is the fallback. Ids run from 1 to 21 without gaps, then
 * jump to 98 and 99. fromById checks the entries in declaration order and returns the first whose
 * id matches. Ids must therefore stay unique for every entry to be reachable by lookup.
 */
package com.sysazo.local.trafficmap.data.regulation

import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources.DrawableResources
import app.resources.StringIds

/**
 * @param id regulation type id
 * @param iconRes the icon drawable resource
 * @param displayNameRes display name for text UI
 * @param ttsRes display name for TTS (text to speech)
 */
enum class RegulationInfoType(
    val id: String,
    @DrawableRes val iconRes: Int,
    @StringRes val displayNameRes: Int,
    @StringRes val ttsRes: Int
) {
    /**
     * The id is compared as text, not as a number, so "01" does not resolve to this entry.
     */
    SPEED_OVER(
        id = "1",
        iconRes = DrawableResources.regulation_icon_speedover,
        displayNameRes = StringIds.regulation_offense_display_speed,
        ttsRes = StringIds.regulation_offense_tts_speed
    ),
    NO_SEATBELT(
        id = "2",
        iconRes = DrawableResources.regulation_icon_no_seatbelt,
        displayNameRes = StringIds.regulation_offense_display_no_seatbelt,
        ttsRes = StringIds.regulation_offense_tts_no_seatbelt
    ),
    USE_PHONE(
        id = "3",
        iconRes = DrawableResources.regulation_icon_use_phone,
        displayNameRes = StringIds.regulation_offense_display_phone,
        ttsRes = StringIds.regulation_offense_tts_phone
    ),
    /**
     * This entry's string resources are named for intersection rather than crossing, so searching
     * by the constant's name will not find them.
     */
    CROSSING(
        id = "4",
        iconRes = DrawableResources.regulation_icon_crossing,
        displayNameRes = StringIds.regulation_offense_display_intersection,
        ttsRes = StringIds.regulation_offense_tts_intersection
    ),
    THROUGH_RED_LIGHT(
        id = "5",
        iconRes = DrawableResources.regulation_icon_through_red_light,
        displayNameRes = StringIds.regulation_offense_display_traffic_signal,
        ttsRes = StringIds.regulation_offense_tts_traffic_signal
    ),
    /**
     * The string resources here are named thoroughfare, not after the constant.
     */
    TRAFIC_BAN(
        id = "6",
        iconRes = DrawableResources.regulation_icon_trafic_ban,
        displayNameRes = StringIds.regulation_offense_display_thoroughfare,
        ttsRes = StringIds.regulation_offense_tts_thoroughfare
    ),
    DRINKING(
        id = "7",
        iconRes = DrawableResources.regulation_icon_drinking,
        displayNameRes = StringIds.regulation_offense_display_drinking,
        ttsRes = StringIds.regulation_offense_tts_drinking
    ),
    RAILROAD_CROSS(
        id = "8",
        iconRes = DrawableResources.regulation_icon_railroad_cross,
        displayNameRes = StringIds.regulation_offense_display_railroad_cross,
        ttsRes = StringIds.regulation_offense_tts_railroad_cross
    ),
    PARKING(
        id = "9",
        iconRes = DrawableResources.regulation_icon_parking,
        displayNameRes = StringIds.regulation_offense_display_parking,
        ttsRes = StringIds.regulation_offense_tts_parking
    ),
    RECKLESS(
        id = "10",
        iconRes = DrawableResources.regulation_icon_reckless,
        displayNameRes = StringIds.regulation_offense_display_reckless,
        ttsRes = StringIds.regulation_offense_tts_reckless
    ),
    NONLICENSED(
        id = "11",
        iconRes = DrawableResources.regulation_icon_nonlcensed,
        displayNameRes = StringIds.regulation_offense_display_nonlicensed,
        ttsRes = StringIds.regulation_offense_tts_nonlicensed
    ),
    /**
     * The string resources for this entry use the word bike rather than two_wheel.
     */
    TWO_WHEEL(
        id = "12",
        iconRes = DrawableResources.regulation_icon_two_wheel,
        displayNameRes = StringIds.regulation_offense_display_bike,
        ttsRes = StringIds.regulation_offense_tts_bike
    ),
    WALKER_INTERFERENCE(
        id = "13",
        iconRes = DrawableResources.regulation_icon_walker_interference,
        displayNameRes = StringIds.regulation_offense_display_disturb_walker,
        ttsRes = StringIds.regulation_offense_tts_disturb_walker
    ),
    STOP_VIOLATION(
        id = "14",
        iconRes = DrawableResources.regulation_icon_stop_violation,
        displayNameRes = StringIds.regulation_offense_display_stop,
        ttsRes = StringIds.regulation_offense_tts_stop
    ),
    DISTINCTION_PASSAGE(
        id = "15",
        iconRes = DrawableResources.regulation_icon_distinction_passage,
        displayNameRes = StringIds.regulation_offense_display_distinction_passage,
        ttsRes = StringIds.regulation_offense_tts_distinction_passage
    ),
    /**
     * The string resources here are named protrusion, which differs from the constant's name.
     */
    RUNOVER_BAN(
        id = "16",
        iconRes = DrawableResources.regulation_icon_runover_ban,
        displayNameRes = StringIds.regulation_offense_display_protrusion,
        ttsRes = StringIds.regulation_offense_tts_protrusion
    ),
    INSPECTION(
        id = "17",
        iconRes = DrawableResources.regulation_icon_inspection,
        displayNameRes = StringIds.regulation_offense_display_inspection,
        ttsRes = StringIds.regulation_offense_tts_inspection
    ),
    CHILD_SEAT(
        id = "18",
        iconRes = DrawableResources.regulation_icon_child_seat,
        displayNameRes = StringIds.regulation_offense_display_child_seat,
        ttsRes = StringIds.regulation_offense_tts_child_seat
    ),
    OVER_LOADING(
        id = "19",
        iconRes = DrawableResources.regulation_icon_over_loading,
        displayNameRes = StringIds.regulation_offense_display_over_loading,
        ttsRes = StringIds.regulation_offense_tts_over_loading
    ),
    POOR_MAINTENACE(
        id = "20",
        iconRes = DrawableResources.regulation_icon_poor_maintenance,
        displayNameRes = StringIds.regulation_offense_display_poor_maintenance,
        ttsRes = StringIds.regulation_offense_tts_poor_maintenance
    ),
    /**
     * This is the last id in the unbroken 1 to 21 run. Ids 22 through 97 match nothing and resolve
     * to OTHER.
     */
    PATROL(
        id = "21",
        iconRes = DrawableResources.regulation_icon_patrol,
        displayNameRes = StringIds.regulation_offense_display_patrol,
        ttsRes = StringIds.regulation_offense_tts_patrol
    ),
    REGULATORING(
        id = "98",
        iconRes = DrawableResources.regulation_icon_regulatoring,
        displayNameRes = StringIds.regulation_offense_display_whole,
        ttsRes = StringIds.regulation_offense_tts_whole
    ),
    /**
     * OTHER is both the entry for id "99" and the result for any id that is not listed.
     * fromById("99") and fromById("22") therefore return the same value.
     */
    OTHER(
        id = "99",
        iconRes = DrawableResources.regulation_icon_other,
        displayNameRes = StringIds.regulation_offense_display_other,
        ttsRes = StringIds.regulation_offense_tts_other
    );

    /**
     * Holds the lookup so callers can turn a stored or received id into an entry without having an
     * instance first.
     */
    companion object {
        /**
         * return RegulationInfoType for specified Id
         * @param id regulation id which need to get RegulationInfoType
         * @return the defined RegulationInfoType matching the id,
         *          or OTHER type if id don't match any pre-defined types
         */
        fun fromById(id: String) : RegulationInfoType {
            // values() builds a fresh array on each call, and the scan is linear, so one lookup
            // makes at most 23 comparisons.
            for (item in values()) {
                // TextUtils.equals needs an exact, case-sensitive match. "5" finds
                // THROUGH_RED_LIGHT, while "05" or " 5" fall through to OTHER.
                if (TextUtils.equals(item.id, id)) {
                    return item
                }
            }

            // Reached for every id not listed, e.g. "100". Callers cannot tell an unknown id from
            // a genuine "99".
            return OTHER
        }
    }
}
