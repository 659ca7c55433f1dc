package app.di2

import com.sysazo.local.trafficmap.presentation.tilemap.TileMapManager
import gs.i0_2

/**
 * Captures TileMapManager, the same type argument as TileMapManagerToken.
 */
internal class TileMapManagerToken2 : i0_2<TileMapManager>() {
}
