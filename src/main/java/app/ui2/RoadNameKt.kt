package app.ui2

import app.guide.GuidePoint

internal fun GuidePoint.displayRoadName(): String {
    // Uses kana, then name, then "" when both are empty.
    return roadName.run { kana.takeIf { it.isNotEmpty() } ?: name.takeIf { it.isNotEmpty() } }
        ?: ""
}
