package app.map.mesh

import app.color.DatumSettings
import app.color.MapTile
import app.map.GLCamera
import com.sysazo.components.map3.render.ndk.tile.NTNvTileScanner

/**
 * The tiles that the camera sees, scanned once a frame at the camera's tile zoom; tile layers
 * and managers read [tiles] instead of scanning again.
 */
class MeshViewUpdater {

    private val scanner = NTNvTileScanner()

    @JvmField var tiles: List<MapTile> = emptyList()

    fun update(camera: GLCamera, datumSettings: DatumSettings) {
        // The zoom is truncated, e.g. 14.7 scans the tiles of zoom 14.
        if (scanner.update(camera, camera.tileZoomLevel.toInt(), datumSettings)) {
            tiles = scanner.tileList
        }
    }
}
