package app.eventdetail

/**
 * Represents the different items that can appear in the event detail.
 */
sealed class EventDetail {
    /** A section with a title. */
    data class EventDetailSection(val title: String) : EventDetail()
    
    /** A summary item with a title and a value. */
    data class EventDetailSummary(val title: String, val value: String) : EventDetail()
    
    /** A margin item with an optional divider. */
    data class EventDetailMarginItem(val shouldShowDivider: Boolean) : EventDetail()
    
    /** A description item. */
    data class EventDetailDescription(val value: String) : EventDetail()
    
    /** Images associated with the event. */
    data class EventDetailImages(val imageUrls: List<String>) : EventDetail()
    
    /**
     * Placeholder while detail items load; being an object, all uses share one instance.
     */
    object Loading : EventDetail()
    
    /**
     * Stands for no detail content; also a single shared instance.
     */
    object Empty : EventDetail()
}
