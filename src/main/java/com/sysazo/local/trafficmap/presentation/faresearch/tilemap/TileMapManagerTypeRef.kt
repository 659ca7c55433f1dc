/*
 * Subclassing TypeReference keeps TileMapManager's type after erasure so Kodein can look it up.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.presentation.tilemap.TileMapManager
import org.kodein.di.TypeReference

internal class TileMapManagerTypeRef : TypeReference<TileMapManager>()
