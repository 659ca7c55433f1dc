package com.sysazo.local.trafficmap.presentation.faresearch.detail

import androidx.annotation.VisibleForTesting

import app.guide.GuidePoint

import guidepoint.displayRoadName
import guidepoint.stripStationSuffix

import formatter.IcNameFormatter

/**
 * Compared with the first guidePointTypes entry. Values match DESTINATION, IC, IC_IN, IC_OUT,
 * SA/PA and TOLLGATE; junctions are caught by name instead.
 */
private val TARGET_GUIDE_POINT = listOf(
    1,
    65537,
    3,
    4,
    65538,
    65539
)

/**
案内の最小単位を生成する
案内点情報一覧を元に、最小単位として利用する案内点情報のリストに変換する
 **/
internal fun List<GuidePoint>.getGuidePointListGroupByRoad(
    arrivalSpotName: String,
): List<List<GuidePoint>> {
    // Order matters: filter by type, drop unwanted names, merge repeats, then split into road
    // groups.
    val filteredGuidePoints = this.filter { it.isTargetGuidePoint() }
    val uniqueFilteredGuidePoints = filteredGuidePoints
        .filterNot { it.isUnnecessaryGuidePoint(arrivalSpotName) }
        .distinctByHighPriorityGuidePoint(this)
    val groupsByHighwayRoadName = uniqueFilteredGuidePoints
        .groupByHighwayRoadName()
    return groupsByHighwayRoadName
}

private fun List<GuidePoint>.groupByHighwayRoadName(): List<List<GuidePoint>> {
    val uniqueGroups = mutableListOf<MutableList<GuidePoint>>()
    for (guidePoint in this) {
        // The first point always opens a group, so no group is ever empty.
        if (uniqueGroups.isEmpty()) {
            uniqueGroups.add(mutableListOf(guidePoint))
            continue
        }

        val lastGuidePoint = uniqueGroups.lastOrNull()
        when {
            // IC entry/exit points, branch junctions and road-changing tollgates start a new
            // group; anything else joins the current one.
            guidePoint.isHighwayInOutPoint() -> uniqueGroups.add(mutableListOf(guidePoint))
            guidePoint.isBranchPoint(lastGuidePoint) -> uniqueGroups.add(mutableListOf(guidePoint))
            else -> lastGuidePoint?.add(guidePoint)
        }
    }
    return uniqueGroups
}

private fun GuidePoint.isHighwayInOutPoint(): Boolean {
    val guidePointType = guidePointTypes.first()
    val inPoint = FareSearchGuidePointType.IC_IN
    val outPoint = FareSearchGuidePointType.IC_OUT
    return guidePointType == inPoint.guidePointType || guidePointType == outPoint.guidePointType
}

private fun GuidePoint.isBranchPoint(selectedGroup: List<GuidePoint>?): Boolean {
    return isBranchPointJunction() || when (guidePointTypes.firstOrNull()) {
        // A tollgate on the same road as the previous point stays in its group.
        FareSearchGuidePointType.TOLLGATE.guidePointType -> selectedGroup?.last()?.getUniqueRoadName() != getUniqueRoadName()
        else -> false
    }
}

private fun GuidePoint.isBranchPointJunction(): Boolean {
    // All three are needed: a ＪＣＴ name, a guide image and a district name.
    return isJctFromIntersectionName() && guideImageInfo != null && districtName.name.isNotEmpty()
}

/**
 * Drops blank or generic names, the arrival spot itself, and points with no road name.
 */
private fun GuidePoint.isUnnecessaryGuidePoint(arrivalSpotName: String): Boolean {
    // 交差点種別 が不要なもの以外 の案内点情報を抽出する
    if (intersectionName.name.isEmpty() || intersectionName.name == "交差点" || intersectionName.name == "案内地点") return true

    val stopOverGuideNam = intersectionName.stripStationSuffix()
    if (stopOverGuideNam == arrivalSpotName || displayRoadName().isEmpty()) return true

    return false
}

private fun GuidePoint.isTargetGuidePoint(): Boolean {
    return guidePointTypes.firstOrNull() in TARGET_GUIDE_POINT || isJctFromIntersectionName()
}

/**
 * 交差点名の末尾がJCTか
 *
 * @return true:交差点名の末尾が"ＪＣＴ" -> Jct(分岐点)
 *         false:それ以外 -> Jct以外
 */
@VisibleForTesting
internal fun GuidePoint.isJctFromIntersectionName() = intersectionName.name.takeLast(3) == "ＪＣＴ"

/**
 * 同一交差点名の案内点が複数ある場合、優先度の高い案内点（分岐JCT、SA/PA）を1つ取得する
 **/
private fun List<GuidePoint>.distinctByHighPriorityGuidePoint(allGuidePointList: List<GuidePoint>) =
    groupBy { it.intersectionName.name }
        .mapNotNull { (_, guidePoints) ->
            if (guidePoints.size <= 1) {
                return@mapNotNull guidePoints.firstOrNull()
            }
            // Points here share one name, so the ＪＣＴ test holds for all or none. Prefer a branch
            // junction, then an SA/PA, then the first.
            guidePoints.firstOrNull { guidePoint -> guidePoint.isJctFromIntersectionName() }
                ?.let { return@mapNotNull guidePoints.firstOrNull(GuidePoint::isBranchPointJunction) ?: guidePoints.firstOrNull() }

            guidePoints.firstOrNull { it.sapaInfo != null }
                ?.let { return@mapNotNull guidePoints.firstOrNull { guidePoint -> guidePoint.sapaInfo != null } }

            guidePoints.firstOrNull()
        }

/**
 * 次の道路グループの先頭の案内点を取得する
 **/
internal fun List<List<GuidePoint>>.getNextBranchGpFromCurrent(indexOfRoad: Int) =
    getOrNull(indexOfRoad + 1)?.firstOrNull()

/**
 * 2番目の道路グループの先頭の案内点を取得する。なければ最初の道路グループの末尾の案内点を取得する
 **/
internal fun List<List<GuidePoint>>.getNextBranchGpFromStart() =
    getOrNull(1)?.firstOrNull() ?: this.firstOrNull()?.last()

/**
 * 案内スポットとして扱う案内点のSA/PAの情報を取得する。
 *
 * @return SAPA情報の件数
 */
internal fun List<GuidePoint>.getSapaCount() =
    count { it.sapaInfo?.sapaType != null }

/**
 * 案内スポットとして扱う案内点のうち、目的地以外の件数を取得する。
 *
 * @return 目的地を除いたスポットの件数
 */
internal fun List<GuidePoint>.getSpotCountWithoutDestination() =
    count {
        // Points with no type are counted as spots.
        it.guidePointTypes.firstOrNull() != FareSearchGuidePointType.DESTINATION.guidePointType
    }

private fun GuidePoint.getUniqueRoadName() =
    IcNameFormatter.format(displayRoadName(), roadName.code)
