/*
 * Caches string arrays per datum and mesh scale. On a miss, getMeshArray picks the WGS84 or Tokyo
 * map and calls computeMeshArray. That method copies cameraTemplate into workingCamera, converts
 * the location from the base datum to the requested one, applies the requested scale and stores
 * the provider's result under that scale.
 */
package map.mesh

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import app.color.DatumSettings

import java.util.LinkedHashMap

class MeshArrayCache(
    val datumSettings: DatumSettings,
) {
    val cameraTemplate = NTNvProjectionCamera()
    val workingCamera = NTNvProjectionCamera()

    val wgsMeshCache = LinkedHashMap<Int, Array<String>>()
    val tokyoMeshCache = LinkedHashMap<Int, Array<String>>()

    val wgsRectCache = LinkedHashMap<Int, Array<String>>()
    val tokyoRectCache = LinkedHashMap<Int, Array<String>>()

    fun computeMeshArray(
        datum: NTDatum,
        parameter: Int,
        cache: LinkedHashMap<Int, Array<String>>,
        arrayProvider: (NTNvProjectionCamera) -> Array<String>,
    ): Array<String> {
        // workingCamera is shared and reset from cameraTemplate on each call, so no earlier
        // conversion carries over, but calls must not run at the same time.
        val cameraCopy = workingCamera
        cameraCopy.set(cameraTemplate)
        cameraCopy.location = NTNvDatumUtil.convert(cameraCopy.location, datumSettings.baseDatum, datum, false)
        // The tile zoom level is kept. getBaseMeshArray passes the template's own scale, so it
        // never enters this branch.
        if (cameraCopy.meshScale != parameter) {
            cameraCopy.setScaleInfoByTileZoomLevel(cameraCopy.tileZoomLevel, parameter)
        }
        val meshArray = arrayProvider(cameraCopy)
        cache[parameter] = meshArray
        return meshArray
    }

    fun getBaseMeshArray(): Array<String> {
        val datum = datumSettings.baseDatum
        val parameter = cameraTemplate.meshScale
        return getMeshArray(datum, parameter)
    }

    fun getMeshArray(datum: NTDatum, parameter: Int): Array<String> {
        val cache = when (datum) {
            NTDatum.WGS84 -> wgsMeshCache
            NTDatum.TOKYO -> tokyoMeshCache
        }
        // Within the chosen datum's map, results are keyed by scale only, and a miss always goes
        // through calcMeshArray.
        return cache[parameter] ?: computeMeshArray(
            datum = datum,
            parameter = parameter,
            cache = cache,
            arrayProvider = MeshArrayProvider.instance,
        )
    }

    class MeshArrayProvider : (NTNvProjectionCamera) -> Array<String> {
        override fun invoke(camera: NTNvProjectionCamera): Array<String> {
            return camera.calcMeshArray()
        }

        companion object {
            val instance = MeshArrayProvider()
        }
    }
}
