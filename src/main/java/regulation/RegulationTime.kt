package regulation

/**
 * A regulation's time range, as its start and end times are given in the data.
 */
data class RegulationTime(val startTime: String, val endTime: String)
