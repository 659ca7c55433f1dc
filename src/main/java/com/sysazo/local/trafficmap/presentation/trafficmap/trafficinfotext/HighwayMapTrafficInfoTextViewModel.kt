/*
 * Turns a list of TrafficInfo into card models for a carousel. setList resets the start index,
 * clears the shared snapshot list and refills it with one jam card or one regulation card per
 * entry, in input order. Jam cards carry an average speed derived from distance and time.
 * Regulation cards carry an icon, title, cause and a period text built by createPeriodText. Page
 * changes coming from the UI go straight to the listener given at construction. Because
 * trafficInfoList and initialIndex are Compose state, any composition reading them redraws after
 * setList.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.traffic.TrafficInfo
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationType
import com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.model.HighwayMapTrafficInfoJamInfo
import com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.model.HighwayMapTrafficInfoRegulationInfo
import com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.model.HighwayMapTrafficInfoTextModel
import java.util.Date
import kotlin.math.roundToInt

/**
 * 高速道路道路情報カードViewModel
 */
class HighwayMapTrafficInfoTextViewModel(
    private val listener: HighwayMapTrafficInfoTextListener,
) : ViewModel() {

    /**
     * Compose observes this list, so setList clears and refills it in place rather than replacing
     * the reference.
     */
    val trafficInfoList = SnapshotStateList<HighwayMapTrafficInfoTextModel>()

    /**
     * Only setList writes this here, always back to 0.
     */
    var initialIndex by mutableStateOf(0)

    /**
     * 区間(から、まで)のテキストを生成する
     */
    private fun createFromToSectionText(info: TrafficInfo): String {
        // A point counts only when it has a name, suffix appended if present; a suffix without a
        // name gives null.
        val fromText = info.from?.let { from -> from.name?.let { it + (from.suffix ?: "") } }
        val toText = info.to?.let { to -> to.name?.let { it + (to.suffix ?: "") } }
        return when {
            // From "A" and to "B" give "A~B"; when either side is missing or empty, the other is
            // returned alone, and both missing give "".
            !fromText.isNullOrEmpty() && !toText.isNullOrEmpty() -> "$fromText~$toText"
            else -> (fromText ?: "") + (toText ?: "")
        }
    }

    /**
     * 渋滞情報を生成する
     */
    private fun createJamInfo(info: TrafficInfo): HighwayMapTrafficInfoJamInfo = with(info) {
        val infoType = info.type()
        val distanceMeter = distance ?: 0
        val timeMinute = time ?: 0
        // Meters and minutes give km/h, e.g. 1500 m over 3 min is 1.5 / 0.05 = 30.0.
        val speed = ((distanceMeter / 1000.0) / (timeMinute / 60.0)).let { speedLocal ->
            if (speedLocal.isNaN()) {
                // NaN comes from 0/0, when distance and time are both missing or zero.
                0.0
            } else if (speedLocal >= 1) {
                // Speeds of 1 or more round to a whole number (30.4 → 30.0); smaller ones keep one
                // decimal (0.46 → 0.5).
                speedLocal.roundToInt().toDouble()
            } else {
                (speedLocal * 10).roundToInt() / 10.0
            }
        }
        HighwayMapTrafficInfoJamInfo(
            iconColorRes = infoType.iconColorRes,
            congestionTextRes = infoType.textRes,
            time = timeMinute,
            distance = distanceMeter,
            speed = speed,
        )
    }

    /**
     * 規制情報を生成する
     */
    private fun createRegulationInfo(info: TrafficInfo): HighwayMapTrafficInfoRegulationInfo = with(info) {
        val infoType = info.type()
        val regulationCode = regulation
        val causeCode = cause

        // The regulation's own icon wins; the cause's icon is the fallback, and iconRes stays null
        // when neither matches.
        val regulationType = TrafficRegulationType.findRegulationByTrafficCode(regulationCode)
        val regulationIcon = regulationType?.defaultIconResId
            ?: TrafficRegulationType.findCauseByTrafficCode(causeCode)?.defaultIconResId

        // Missing regulation or cause codes fall back to the constants below.
        val regulationName = regulationCode?.name ?: DEFAULT_ONLY_CAUSE_REGULATION_TITLE
        val causeText = causeCode?.name ?: DEFAULT_REGULATION_DETAIL_INFO_TEXT

        // A null period (no periods at all) shows as the placeholder text.
        val regulationPeriodText = createPeriodText(info) ?: DEFAULT_REGULATION_DETAIL_INFO_TEXT

        HighwayMapTrafficInfoRegulationInfo(
            iconRes = regulationIcon,
            trafficColorRes = infoType.iconColorRes,
            title = regulationName,
            causeName = causeText,
            period = regulationPeriodText,
        )
    }

    /**
     * 規制時刻のテキストを取得する
     */
    private fun createPeriodText(info: TrafficInfo): String? {
        // Returns null when periods is null or empty.
        val periods = info.periods?.takeIf { it.isNotEmpty() } ?: return null
        val dateFormat = DateFormat.DATETIME_ISO8601
        // The span runs from the first period's start to the last period's end, so several periods
        // show as one range.
        val startDate = dateFormat.toDate(periods.first().startTime ?: "")
        val endDate = dateFormat.toDate(periods.last().endTime ?: "")

        val startText = startDate?.let { DateFormat.DATETIME_EXCLUDE_YEAR.toString(it) } ?: ""
        val endText = endDate?.let { DateFormat.DATETIME_EXCLUDE_YEAR.toString(it) } ?: ""

        val isSudden = TrafficRegulationType.isSuddenCause(info.cause)
        // The elapsed-time suffix is added only when there is no end text and the cause counts as
        // sudden.
        val dateText = if (endText.isNotEmpty() || !isSudden) {
            ""
        } else {
            val todayDate = Date()
            val diffMinutes = DateFormat.calcDiffMinute(todayDate, startDate).toInt()
            // Examples: 45 gives "(45分経過)"; 150 gives 150/60 = 2, so "(2時間以上経過)"; 3000 gives
            // 3000/60/24 = 2 days.
            when {
                // 1時間未満
                diffMinutes < 60 -> "(${diffMinutes}分経過)"
                // 1時間以上～1日未満
                diffMinutes in 60..<1440 -> {
                    val (hour, _) = if (diffMinutes < 60) {
                        0 to diffMinutes
                    } else {
                        (diffMinutes / 60) to (diffMinutes % 60)
                    }
                    "(${hour}時間以上経過)"
                }

                else -> {
                    // Integer division truncates, so partial hours and days are dropped; beyond 31
                    // days a fixed one-month text is used.
                    val diffDay = (diffMinutes / 60) / 24
                    if (diffDay <= 31) "(${diffDay}日以上経過)" else "(1ヶ月以上経過)"
                }
            }
        }
        // The result always holds "~" and a space, even when both dates and the suffix are empty.
        return "$startText~$endText $dateText"
    }

    /**
     * Only forwards the index; initialIndex is left unchanged.
     */
    fun onChangePage(selectedIndex: Int) {
        listener.onChangePage(selectedIndex)
    }

    /**
     * Each entry's position in the input becomes its card index.
     */
    fun setList(list: List<TrafficInfo>) {
        initialIndex = 0
        trafficInfoList.clear()
        trafficInfoList.addAll(list.mapIndexed { index, tInfo ->
            if (tInfo.isCongestionInfo) {
                HighwayMapTrafficInfoTextModel.JamCardModel(
                    index = index,
                    jamInfo = createJamInfo(tInfo),
                    roadName = tInfo.roadName ?: "",
                    direction = tInfo.direction ?: "",
                    fromToText = createFromToSectionText(tInfo),
                    pathCodes = tInfo.pathCodes,
                )
            } else {
                HighwayMapTrafficInfoTextModel.RegulationCardModel(
                    index = index,
                    regulationInfo = createRegulationInfo(tInfo),
                    roadName = tInfo.roadName ?: "",
                    direction = tInfo.direction ?: "",
                    fromToText = createFromToSectionText(tInfo),
                    pathCodes = tInfo.pathCodes,
                )
            }
        })
    }

    /**
     * Placeholder texts used when regulation data is missing.
     */
    companion object {
        /**
         * 規制内容未取得時のテキスト
         */
        private const val DEFAULT_ONLY_CAUSE_REGULATION_TITLE = "規制なし"

        /**
         * 規制理由未取得時のテキスト
         */
        private const val DEFAULT_REGULATION_DETAIL_INFO_TEXT = "-"
    }
}
