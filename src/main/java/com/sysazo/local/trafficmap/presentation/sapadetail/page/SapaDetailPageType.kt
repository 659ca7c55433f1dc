/*
 * Maps a direction page id string to INBOUND or OUTBOUND, each carrying its title string resource.
 */
package com.sysazo.local.trafficmap.presentation.sapadetail.page

import androidx.annotation.StringRes
import com.sysazo.local.trafficmap.R

enum class SapaDetailPageType(val id: String, @StringRes val titleResId: Int) {
    INBOUND("1", R.string.sapa_info_spot_direction_inbound),
    OUTBOUND("2", R.string.sapa_info_spot_direction_outbound);

    companion object {
        fun get(id: String): SapaDetailPageType {
            values().forEach {
                if (it.id == id) return it
            }
            // Unknown ids, such as "3", fall back to INBOUND instead of failing.
            return INBOUND
        }
    }
}
