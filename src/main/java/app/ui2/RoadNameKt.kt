package app.ui2

import app.guide.GuidePoint

internal fun GuidePoint.displayRoadName(): String {
    // Uses the popular name, then the official name, then "" when both are empty.
    return roadName.run { popularName.takeIf { it.isNotEmpty() } ?: name.takeIf { it.isNotEmpty() } }
        ?: ""
}
