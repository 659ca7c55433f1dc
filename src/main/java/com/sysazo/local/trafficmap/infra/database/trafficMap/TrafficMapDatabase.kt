/*
 * Room database for the traffic map's seven tables: colors, polylines, lines, circles, area info,
 * version serial and highway gateways. Room generates each abstract accessor, and each one returns
 * the DAO for its table. Callers obtain the database through Room's builder and do all their reads
 * and writes through these DAOs. The DAOs share one SQLite file, so clearing and reloading tables
 * through them affects every reader of that file.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap

import androidx.room.Database
import androidx.room.RoomDatabase
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapHighwayGateway
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeCircle
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeColor
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeInfo
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeLine
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapePolyline
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapVersion

/**
 * The schema is version 1. If any listed entity's columns change, the version must change with a
 * migration, or Room rejects the existing file when it opens it.
 */
@Database(
        entities = [
            TrafficMapShapeColor::class,
            TrafficMapShapePolyline::class,
            TrafficMapShapeLine::class,
            TrafficMapShapeCircle::class,
            TrafficMapShapeInfo::class,
            TrafficMapVersion::class,
            TrafficMapHighwayGateway::class
        ],
        version = 1
)
abstract class TrafficMapDatabase : RoomDatabase() {
    abstract fun trafficMapColor(): TrafficMapColorDao
    abstract fun trafficMapPolyline(): TrafficMapPolylineDao
    abstract fun trafficMapLine(): TrafficMapLineDao
    abstract fun trafficMapCircle(): TrafficMapCircleDao
    abstract fun trafficMapInfo(): TrafficMapInfoDao
    abstract fun trafficMapVersion(): TrafficMapVersionDao
    abstract fun trafficMapHighwayGateway(): TrafficMapHighwayGatewayDao
}
