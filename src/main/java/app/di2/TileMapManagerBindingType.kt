/*
 * Kodein type token capturing TileMapManager through its TypeReference superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.presentation.tilemap.TileMapManager
import org.kodein.di.TypeReference

internal class TileMapManagerBindingType : TypeReference<TileMapManager>() {
}
