/*
 * Builds a traffic road item's display text and leading icon from its congestion, regulation,
 * cause and from/to points, skipping missing or empty names.
 */
package app.ui2

import app.resource.DrawableIds
import app.util.IcNameFormatter
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo

/**
 * 道路アイテムのテキストを組み立てる。
 * 渋滞(congestion)があれば渋滞名、無ければ通行規制(regulation)を先に置き、
 * その後に原因(cause)を (スペース2つ) 区切りで連結。
 */
fun TrafficTextRoadInfo.buildRoadText(): String {
    val sb = StringBuilder()

    // An empty congestion name counts as absent, so regulation is used then.
    val congestionName = congestion?.name?.takeIf { it.isNotEmpty() }
    if (congestionName != null) {
        sb.append(congestionName)
    } else {
        regulation?.name?.takeIf { it.isNotEmpty() }?.let { sb.append(it) }
    }
    cause?.name?.takeIf { it.isNotEmpty() }?.let {
        // Spaces go in only after earlier text, so a cause on its own has no leading separator.
        if (sb.isNotEmpty()) sb.append("  ")
        sb.append(it)
    }
    return sb.toString()
}

/**
 * 道路アイテムの先頭アイコンを返す。
 * 渋滞コードが "2" なら渋滞、"3" なら混雑、それ以外は規制アイコン。
 */
fun TrafficTextRoadInfo.getRoadIconRes(): Int {
    return when (congestion?.code) {
        "2" -> DrawableIds.trafficroad_ic_congestion
        "3" -> DrawableIds.trafficroad_ic_jam
        else -> DrawableIds.trafficroad_ic_regulation
    }
}

/**
 * 区間のテキスト (from.name + suffix + " → " + to.name + suffix) を組み立てる。
 * from の名前が無ければ ""、to の名前が無ければ from のみを返す。
 */
fun TrafficTextRoadInfo.buildRoutePointsText(): String {
    val fromName = from?.name
    if (fromName.isNullOrEmpty()) return ""
    val fromText = IcNameFormatter.format(fromName, from?.suffix ?: "")
    val toName = to?.name
    if (toName.isNullOrEmpty()) return fromText
    // Only the from part goes through IcNameFormatter; the to name and suffix are appended as they
    // are.
    return fromText + " " + "→ " + toName + (to?.suffix ?: "")
}
