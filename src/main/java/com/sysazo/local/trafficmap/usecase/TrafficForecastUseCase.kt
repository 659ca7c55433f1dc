/*
 * Turns the forecast repository's prediction, comparison and major-jam-section data into view
 * items for traffic jam cards, map markers and section details. Records in the three lists are
 * joined by matching their id. getTrafficCardViewItems is the only method that calls
 * repository.loadData(); the other readers use whatever the repository holds at the time. Section
 * geometry comes as several point lists, which getSortedSectionGeoms chains end to start before
 * any marker location or section coordinates are taken from it. Ranking within an area groups
 * sections by TrafficJamForecastDisplayArea.getAreaFromAreaKey and compares each section's largest
 * aiJamLength.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.components.common.location.NTGeoCalculate
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.trafficforecast.area.TrafficForecastArea
import com.sysazo.local.trafficmap.data.trafficforecast.area.TrafficJamForecastDisplayArea
import com.sysazo.local.trafficmap.data.trafficforecast.majorjamsection.SectionGeom
import com.sysazo.local.trafficmap.data.trafficforecast.prediction.JamLevel
import com.sysazo.local.trafficmap.infra.TrafficForecastRepository
import com.sysazo.local.trafficmap.infra.net.response.trafficforecast.compare.ResponseCompare
import com.sysazo.local.trafficmap.infra.net.response.trafficforecast.majorjamsection.ResponseMajorJamSection
import com.sysazo.local.trafficmap.infra.net.response.trafficforecast.prediction.ResponsePrediction
import com.sysazo.local.trafficmap.infra.net.response.trafficforecast.status.ResponseStatus
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.adapter.TrafficJamForecastCardViewItem
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget.makeBarChartData
import com.sysazo.local.trafficmap.data.trafficforecast.marker.ForecastRoadType
import com.sysazo.local.trafficmap.data.trafficforecast.marker.SectionInfo
import com.sysazo.local.trafficmap.data.trafficforecast.marker.TrafficMarkerInfo
import app.ui2.toCoord
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class TrafficForecastUseCase internal constructor(
    private val repository: TrafficForecastRepository
) {

    /**
     * Each of these four getters asks the repository again on every access and caches nothing, so
     * two reads in one method may see different data if the repository changes in between.
     */
    val predictions: List<ResponsePrediction>?
        get() = repository.getPredictionsData()

    val comparisons: List<ResponseCompare>?
        get() = repository.getComparisonsData()

    val majorJamSections: List<ResponseMajorJamSection>?
        get() = repository.getMajorJamSectionsData()

    val status: ResponseStatus?
        get() = repository.getStatus()

    /**
     * The value is parsed with the hyphen-split minute format; if parsing gives null, the current
     * time is used, so the result is the current hour rather than an error. The hour comes from a
     * Calendar in the default time zone, in the range 0 to 23.
     */
    fun getHourOfMaxJamLength(value: String): Int {
        return Calendar.getInstance()
            .apply { time = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toDate(value) ?: Date() }
            .get(Calendar.HOUR_OF_DAY)
    }

    /**
     * Only levels 1 to 3 have an icon; any other level gives Int.MAX_VALUE, which callers receive
     * as the drawable id.
     */
    fun getForecastJamLevelIcon(value: Int): Int {
        return when (value) {
            1 -> R.drawable.ic_quiet_blue
            2 -> R.drawable.ic_busy_yellow
            3 -> R.drawable.ic_busy_pink
            else -> Int.MAX_VALUE
        }
    }

    /**
     * Returns null both when comparisons are not available and when no comparison has this id.
     */
    fun getArea(id: String): String? {
        return comparisons?.find { it.id == id }?.area
    }

    /**
     * Areas are compared through getAreaFromAreaKey, so different area keys that map to the same
     * display area are ranked together. maxOf throws if any prediction has an empty predictionData
     * list. On a tie, maxByOrNull keeps the first entry, so with A and B both at 3000 in the same
     * area only A is reported as most congested.
     */
    fun isMaxCongestedOfArea(id: String): Boolean {
        val predictionsData = predictions ?: return false
        val areaJamLengthList = predictionsData
            .map { Triple(it.id, it.area, it.predictionData.maxOf { data -> data.aiJamLength }) }

        val area = predictionsData
            .find { it.id == id }
            ?.area
            ?: return false

        val maxCongestedSectionOfArea = areaJamLengthList
            .filter { TrafficJamForecastDisplayArea.getAreaFromAreaKey(it.second) == TrafficJamForecastDisplayArea.getAreaFromAreaKey(area) }
            .maxByOrNull { it.third }

        return maxCongestedSectionOfArea?.first == id
    }

    /**
     * Direction codes other than 1 and 2 give an empty string, not null.
     */
    fun getUpDownDisplayText(value: Int): String {
        return when (value) {
            1 -> "上り"
            2 -> "下り"
            else -> ""
        }
    }

    /**
     * A section is HIGHER_LANK when its largest aiJamLength is among the top three of its display
     * area. For example, with lengths 5000, 4000, 3000 and 2000 in one area, the first three are
     * higher and 2000 is lower. An area with three or fewer sections marks them all higher.
     * Missing predictions or an unknown id give LOWER_LANK.
     */
    private fun getMarkerType(targetId: String): ForecastRoadType {
        val predictionsData = predictions ?: return ForecastRoadType.LOWER_LANK
        val areaJamLengthList = predictionsData
            .map { Triple(it.id, it.area, it.predictionData.maxOf { data -> data.aiJamLength }) }
        val targetArea = predictionsData.find { it.id == targetId }?.area
            ?: return ForecastRoadType.LOWER_LANK

        val forecastJamLevelOfArea = areaJamLengthList
            .filter { TrafficJamForecastDisplayArea.getAreaFromAreaKey(it.second) == TrafficJamForecastDisplayArea.getAreaFromAreaKey(targetArea) }
            .sortedBy { it.third }
            .reversed()
            .take(3)

        return if (forecastJamLevelOfArea.any { it.first == targetId }) {
            ForecastRoadType.HIGHER_LANK
        } else {
            ForecastRoadType.LOWER_LANK
        }
    }

    /**
     * True only when the current level is SMOOTH and either the usual (VICS) length is no longer
     * than the forecast length or the two differ by at most 100. For example, usual 250 and
     * forecast 180 differ by 70, which gives true, while usual 500 and forecast 100 give false. A
     * missing currentTimePrediction leaves the level null, which gives false.
     */
    private fun isGoneUsualLabel(targetPredictions: ResponsePrediction?): Boolean {
        if (targetPredictions == null) return false

        val usualCongestionLength = targetPredictions.currentTimePrediction?.vicsJamLength ?: 0
        val forecastCongestionLength = targetPredictions.currentTimePrediction?.aiJamLength ?: 0

        val forecastJamLevel = targetPredictions.currentTimePrediction?.displayJamLevel

        return forecastJamLevel == JamLevel.SMOOTH && (usualCongestionLength <= forecastCongestionLength || abs(usualCongestionLength - forecastCongestionLength) <= 100)
    }

    /**
     * Returns null when areas is null, when loading fails, or when any of the three datasets is
     * missing after loading. Only comparisons whose area is in areas become cards, and the cards
     * are sorted by ascending distance from currentLocation.
     */
    fun getTrafficCardViewItems(
        areas: List<String>?,
        currentLocation: NTGeoLocation?
    ): List<TrafficJamForecastCardViewItem>? {
        if (areas == null) return null
        val isLoaded = repository.loadData()
        if (!isLoaded) return null

        val majorJamSectionsData = majorJamSections ?: return null
        val predictionsData = predictions ?: return null
        val comparisonsData = comparisons ?: return null

        return mutableListOf<TrafficJamForecastCardViewItem>().apply {
            val sectionInfoList = comparisonsData.filter { compare -> areas.contains(compare.area) }
            sectionInfoList.forEach { info ->
                val majorJamSection = majorJamSectionsData.find { it.id == info.id }
                val predictData = predictionsData.find { it.id == info.id }
                // Only the first point list of the section is searched, and the point nearest to
                // currentLocation is picked; the card's distance is then measured to that point.
                val currentLocationSectionMostNearCoord = majorJamSection?.sectionGeom?.firstOrNull()?.minByOrNull { geom ->
                    NTGeoCalculate.calculateBetweenTwoLocations(currentLocation, NTGeoLocation(geom.lat, geom.lon)).distance
                }
                val cardViewItem = TrafficJamForecastCardViewItem(
                    id = info.id,
                    roadNameText = majorJamSection?.roadName,
                    upDownText = majorJamSection?.upDown?.let { getUpDownDisplayText(it) },
                    prevPoiNameText = majorJamSection?.prevPoi,
                    nextPoiNameText = majorJamSection?.nextPoi,
                    maxJamLength = predictData?.predictionData?.maxOf { it.aiJamLength }?.let { it / 1000 } ?: 0,
                    jamLevelText = predictData?.currentTimePrediction?.displayJamLevel?.message,
                    jamLevelTextColor = predictData?.currentTimePrediction?.displayJamLevel?.color ?: JamLevel.SMOOTH.color,
                    jamLevelIconSrc = predictData?.currentTimePrediction?.displayJamLevel?.level?.let { getForecastJamLevelIcon(it) } ?: getForecastJamLevelIcon(JamLevel.SMOOTH.level),
                    barData = makeBarChartData(predictData?.predictionData ?: emptyList()),
                    distanceFromCurrentLocation = NTGeoCalculate.calculateBetweenTwoLocations(currentLocation, currentLocationSectionMostNearCoord?.let { NTGeoLocation(it.lat, it.lon) }).distance,
                    isGoneUsualLabel = isGoneUsualLabel(predictData)
                ).also { add(it) }
            }
        }.sortedBy { it.distanceFromCurrentLocation }
    }

    /**
     * Unlike the card list, this builds a marker for every comparison with no area filter, and it
     * does not load data first. Each marker runs getMarkerType and isMaxCongestedOfArea, which
     * both scan all predictions again.
     */
    fun getTrafficMarkerInfo(): List<TrafficMarkerInfo>? {
        val majorJamSectionsData = majorJamSections ?: return null
        val predictionsData = predictions ?: return null
        val comparisonsData = comparisons ?: return null

        return mutableListOf<TrafficMarkerInfo>().apply {
            comparisonsData.forEach { info ->
                val majorJamSection = majorJamSectionsData.find { it.id == info.id }
                val sectionGeom = getSortedSectionGeoms(sectionGeoms = majorJamSection?.sectionGeom)
                val predictionData = predictionsData.find { it.id == info.id }?.predictionData
                // aiTrafficCongestionCount keeps the raw largest aiJamLength without conversion.
                // forecastTime is the datetime of the entry with that length, or now if parsing
                // fails. allDayForecastJamLevel uses the natural order of JamLevel, while
                // maxForecastJamLevel compares its level number. The location is the first point
                // of the sorted geometry, or 0.0, 0.0 when there is none.
                TrafficMarkerInfo(
                    id = info.id,
                    type = getMarkerType(targetId = info.id),
                    sectionName = "${majorJamSection?.roadName ?: ""} ${majorJamSection?.getRoadUpDownTypeText() ?: ""}",
                    aiTrafficCongestionCount = predictionData?.maxOf { it.aiJamLength } ?: 0,
                    forecastTime = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toDate(predictionData?.maxByOrNull { it.aiJamLength }?.datetime) ?: Date(),
                    allDayForecastJamLevel = predictionData?.maxOf { it.displayJamLevel } ?: JamLevel.SMOOTH,
                    maxForecastJamLevel = predictionData?.maxByOrNull { it.displayJamLevel.level }?.displayJamLevel ?: JamLevel.SMOOTH,
                    forecastJamLevelList = predictionData?.map { it.displayJamLevel } ?: emptyList(),
                    isMaxCongestedSectionOfArea = isMaxCongestedOfArea(info.id),
                    location = NTGeoLocation(
                        sectionGeom.firstOrNull()?.firstOrNull()?.lat ?: 0.0,
                        sectionGeom.firstOrNull()?.firstOrNull()?.lon ?: 0.0
                    ).toCoord(),
                ).also { add(it) }
            }
        }
    }

    // Orders the section parts so that each part starts where the previous one ends.
    private fun getSortedSectionGeoms(sectionGeoms: List<List<SectionGeom>>?): List<List<SectionGeom>> {
        // Coordinates are matched by exact Double equality throughout, so points that differ
        // slightly do not link.
        if (sectionGeoms.isNullOrEmpty()) return emptyList()
        // The head is the part whose start point is not the end point of any other part.
        val firstGeom: List<SectionGeom> = sectionGeoms
            .map { sectionGeom -> sectionGeom.firstOrNull() }
            .run {
                // The loop does not stop at a match, so if several parts qualify as head the last
                // one wins; if none qualify, as in a closed loop, first stays empty.
                var first: List<SectionGeom> = emptyList()
                forEach { geom ->
                    val isNotFirstGeom = sectionGeoms.find {
                        it.lastOrNull()?.lat == geom?.lat && it.lastOrNull()?.lon == geom?.lon
                    } != null
                    if (!isNotFirstGeom) {
                        first = requireNotNull(sectionGeoms.find {
                            it.firstOrNull()?.lat == geom?.lat && it.firstOrNull()?.lon == geom?.lon
                        })
                    }
                }
                first
            }
        // When no head was found, the first part in input order becomes the start.
        var currentGeom = firstGeom.ifEmpty { requireNotNull(sectionGeoms.first()) }
        return mutableListOf<List<SectionGeom>>().apply {
            add(currentGeom)
            // The loop runs once for each part other than the head; each pass appends the first
            // part that starts where the current part ends. If none does, currentGeom stays the
            // same and nothing is added, so a broken chain gives a shorter result. Example: input
            // [C, A, B] with A p1→p2, B p2→p3 and C p3→p4 gives head A, then B, then C.
            for (i in sectionGeoms.filter { it != currentGeom }.indices) {
                currentGeom = sectionGeoms.find { geom ->
                    geom.firstOrNull()?.lat == currentGeom.lastOrNull()?.lat &&
                        geom.firstOrNull()?.lon == currentGeom.lastOrNull()?.lon
                }?.apply { add(this) } ?: currentGeom
            }
        }
    }

    /**
     * Returns null for an unknown id; sectionName is set to the id itself. The requireNotNull
     * calls throw IllegalArgumentException when the section has no points. coordList is the
     * flattened chain, so a point shared by the end of one part and the start of the next appears
     * twice.
     */
    fun getSectionInfoFromId(id: String): SectionInfo? {
        val sectionInfo = majorJamSections?.find { it.id == id } ?: return null
        val sortedSectionGeoms = getSortedSectionGeoms(sectionGeoms = majorJamSections?.find { it.id == id }?.sectionGeom)
        val coordList = sortedSectionGeoms.flatten().map { geom -> NTGeoLocation(geom.lat, geom.lon) }.map { it.toCoord() }
        return SectionInfo(
            sectionName = id,
            startPointName = sectionInfo.prevPoi,
            startCoord = NTGeoLocation(
                requireNotNull(sortedSectionGeoms.firstOrNull()?.firstOrNull()?.lat),
                requireNotNull(sortedSectionGeoms.firstOrNull()?.firstOrNull()?.lon)
            ).toCoord(),
            endPointName = sectionInfo.nextPoi,
            endCoord = NTGeoLocation(
                requireNotNull(sortedSectionGeoms.lastOrNull()?.lastOrNull()?.lat),
                requireNotNull(sortedSectionGeoms.lastOrNull()?.lastOrNull()?.lon)
            ).toCoord(),
            coordList = coordList,
            isMaxCongestedSectionOfArea = isMaxCongestedOfArea(id = id)
        )
    }

    /**
     * The nearest section is chosen by the first point of its first part only, and first() throws
     * if a section has no geometry or an empty first part. The first section that contains that
     * point in any part is then used, which can be another section sharing the point. Any missing
     * data or match falls back to the SHUTOKOSOKU area key.
     */
    fun getCurrentArea(currentLocation: NTGeoLocation?): String {
        val majorJamSectionsData = majorJamSections
            ?: return TrafficForecastArea.SHUTOKOSOKU.areaKey
        val comparisonsData = comparisons
            ?: return TrafficForecastArea.SHUTOKOSOKU.areaKey
        val currentLocationNearCoord = majorJamSectionsData.map { it.sectionGeom.first() }.minByOrNull { sectionGeom ->
            NTGeoCalculate.calculateBetweenTwoLocations(currentLocation, NTGeoLocation(sectionGeom.first().lat, sectionGeom.first().lon)).distance
        }?.firstOrNull()

        val majorJamSection = majorJamSectionsData.find { section ->
            section.sectionGeom.any { geom -> geom.any {
                    it.lat == currentLocationNearCoord?.lat && it.lon == currentLocationNearCoord?.lon
                } }
        }

        return comparisonsData.find { comparison ->
            comparison.id == majorJamSection?.id
        }?.area
            ?: TrafficForecastArea.SHUTOKOSOKU.areaKey
    }

    fun clearLocalData() {
        repository.clearLocalData()
    }

    /**
     * The download is subscribed on the computation scheduler and its completion or error is
     * delivered on the Android main thread, so subscribers can update views directly.
     */
    fun downloadForecastFile(): Completable {
        return repository.downloadForecastFile().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
    }
}
