/*
 * Holds one shared string tag constant, SPOT_REPORT, whose value equals its name.
 */
package com.sysazo.local.trafficmap.infra.net.url

class AppConstUrlTags {
    companion object {
        const val SPOT_REPORT = "SPOT_REPORT"
    }
}
