package app.color

/**
 * The span of a defined regulation (NTDefinedRegulationData.dateSpan): the start and end date and
 * time as the data gives them, each null where the data has none.
 */
data class DateSpan(
    val startDate: String? = null,
    val startTime: String? = null,
    val endDate: String? = null,
    val endTime: String? = null,
)
