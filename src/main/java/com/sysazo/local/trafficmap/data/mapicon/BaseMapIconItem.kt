/*
 * Defines the common parcelable shape of a map icon: a required coordinate, plus an optional icon
 * resource, names, IDs, detail pairs and tags.
 */
package com.sysazo.local.trafficmap.data.mapicon

import android.os.Parcelable

import com.sysazo.local.trafficmap.data.Coord

abstract class BaseMapIconItem(
    open val coord: Coord,
    open val iconResId: Int?,
    open var spotName: String?,
    open val provId: String?,
    open val spotId: String?,
    open val address: String?,
    open val detailKeys: Map<String, String>?,
    open val tags: List<String>?
) : Parcelable
