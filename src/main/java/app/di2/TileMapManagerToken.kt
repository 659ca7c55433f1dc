package app.di2

import com.sysazo.local.trafficmap.presentation.tilemap.TileMapManager
import org.kodein.di.TypeReference

/**
 * Captures TileMapManager, the same type argument as TileMapManagerToken2.
 */
internal class TileMapManagerToken : TypeReference<TileMapManager>() {
}
