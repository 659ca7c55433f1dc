/*
 * Holds a Context and exposes the default ETC type key, taken from EtcType.ETC.
 */
package app.model

import android.content.Context
import com.sysazo.local.trafficmap.data.fare.EtcType

class EtcSettings(val context: Context) {

    companion object {
        val DEFAULT_ETC_TYPE_KEY = EtcType.ETC.key
    }


}
