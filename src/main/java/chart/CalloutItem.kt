package chart

/**
 * The hours that the fireworks congestion chart labels on its X axis (bars 0 to 23 are the hours
 * of the day): every third hour, so the chart asks for one label per entry.
 */
object CalloutItem {
    val hourValues: List<Float> = (0 until 24 step 3).map { it.toFloat() }

    val labels: List<String> = hourValues.map { "${it.toInt()}時" }
}
