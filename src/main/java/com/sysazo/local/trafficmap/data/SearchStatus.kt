/*
 * Lists the four states a search can be in.
 */
package com.sysazo.local.trafficmap.data

enum class SearchStatus {
    NoData, Loading, Success, Failed
}
