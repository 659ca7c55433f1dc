/*
 * Wraps a native line geometry and builds one through the native builder from point lists, with
 * one inner list per line. destroy releases the native object.
 */
package render.gl

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.mapengine.NativeILineGeometry
import com.sysazo.components.map3.render.ndk.mapengine.NativeLineGeometry
import com.sysazo.components.map3.render.ndk.mapengine.NativeLineGeometryBuilder

class GlLineGeometry(private val nativeGeometry: NativeLineGeometry) : LineGeometryHolder {
    @Deprecated(
        message = "nativeオブジェクトがnullptrになる可能性があるため非推奨",
        replaceWith = ReplaceWith("createLineGeometry")
    )
    /**
     * Unlike create, this path never returns null, because a failed native build becomes a
     * geometry around handle 0L.
     */
    constructor(points: List<List<Double>>) : this(LineGeometryFactory.createNative(points))


    override fun getNative(): NativeILineGeometry = nativeGeometry
    override fun destroy() {
        nativeGeometry.destroy()
    }

    companion object LineGeometryFactory {
        fun create(points: List<List<NTGeoLocation>>): GlLineGeometry? {
            // NativeLineGeometryBuilderを作成
            val builder = NativeLineGeometryBuilder.builder()
            for (pointsPerLine in points) {
                val geoPoints = mutableListOf<Double>()
                for (geoPoint in pointsPerLine) {
                    // Each point adds its longitude and then its latitude, so points (lon1, lat1)
                    // and (lon2, lat2) give [lon1, lat1, lon2, lat2] for that line.
                    geoPoints.addAll(listOf(geoPoint.longitude, geoPoint.latitude))
                }
                // 線を登録
                builder.addLocations(geoPoints, false)
            }

            // If the native build yields null, the caller gets null rather than a wrapper.
            return builder.build()?.let { GlLineGeometry(it) }
        }

        private fun createNative(points: List<List<Double>>): NativeLineGeometry {
            val builder = NativeLineGeometryBuilder.builder()
            for (pointsPerLine in points) {
                // 線を登録
                builder.addLocations(pointsPerLine)
            }
            return builder.build() ?: NativeLineGeometry(0L)
        }
    }

}
