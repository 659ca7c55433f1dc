/*
 * Maps each Orbis ID string to a display name and a drawable icon. find searches the constants in
 * declaration order for an exact, case-sensitive ID match and falls back to L when nothing
 * matches.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.orbis

import androidx.annotation.DrawableRes

/**
 * Orbis種別enum
 * @param orbisId OrbisID
 * @param orbisName Orbis種別
 * @param iconId アイコンID
 */
enum class OrbisType(val orbisId: String, val orbisName: String, @DrawableRes val iconId: Int) {
    L("L", "ループコイル式", com.sysazo.local.trafficmap.R.drawable.ic_orbis_target_blue_l),
    R("R", "レーダー式", com.sysazo.local.trafficmap.R.drawable.ic_orbis_target_blue_r),
    H("H", "Hシステム", com.sysazo.local.trafficmap.R.drawable.ic_orbis_target_blue_h),
    LS("LS", "LSシステム", com.sysazo.local.trafficmap.R.drawable.ic_orbis_target_blue_ls),
    LH("LH", "LHシステム", com.sysazo.local.trafficmap.R.drawable.ic_orbis_target_blue_lh),
    SS("SS", "センシスSSS", com.sysazo.local.trafficmap.R.drawable.ic_orbis_target_blue_ss),
    Li("Li", "レーザー式", com.sysazo.local.trafficmap.R.drawable.ic_orbis_target_blue_li),
    LiH("LiH", "LiHシステム", com.sysazo.local.trafficmap.R.drawable.ic_orbis_target_blue_lih),
    /**
     * This ID is "Li移" rather than the constant's name, so callers must pass that exact string to
     * find.
     */
    LiM("Li移", "Li移システム", com.sysazo.local.trafficmap.R.drawable.ic_orbis_target_blue_move);

    companion object {
        fun find(orbisId: String): OrbisType {
            // For example, find("LiH") returns LiH, while find("li") and find("") both return L.
            return values().firstOrNull { it.orbisId == orbisId } ?: L
        }
    }
}
