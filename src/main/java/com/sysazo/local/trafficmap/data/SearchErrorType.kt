/*
 * Maps each kind of search or loading failure to the resource IDs a screen needs to show it: a
 * title and message string, plus an optional button label, large image and small icon. Callers
 * pick an entry and read its fields, and a null field means that entry supplies no resource for
 * that part.
 */
package com.sysazo.local.trafficmap.data

import app.resources.DrawableResources
import app.resources.StringIds

/**
 * Every field is an Int resource ID from StringIds or DrawableResources; buttonName, image and
 * iconImage default to null when an entry omits them, so readers must handle null.
 */
enum class SearchErrorType(val title: Int, val message: Int, val buttonName: Int? = null, val image: Int? = null, val iconImage: Int? = null) {
    /**
     * One of four entries with a buttonName, and all four reuse loading_error_retry_button.
     */
    COMMON_ERROR(
            title = StringIds.loading_error_search_result_common_title,
            message = StringIds.loading_error_search_result_common_message,
            buttonName = StringIds.loading_error_retry_button,
            image = DrawableResources.loading_error_common,
            iconImage = DrawableResources.vector_attention
    ),
    HISTORY_NO_RESULT(
            title = StringIds.loading_error_history_no_data_title,
            message = StringIds.loading_error_history_no_data_message,
            image = DrawableResources.loading_error_no_result,
            iconImage = DrawableResources.vector_attention
    ),
    REGULATION_NO_RESULT(
            title = StringIds.loading_error_regulation_no_data_title,
            message = StringIds.loading_error_regulation_no_data_message,
            image = DrawableResources.loading_error_common,
            iconImage = DrawableResources.vector_attention
    ),
    TRAFFIC_ROAD_INFO_NO_RESULT(
            title = StringIds.loading_error_traffic_road_info_no_data_title,
            message = StringIds.loading_error_traffic_road_info_no_data_message,
            image = DrawableResources.loading_error_common,
            iconImage = DrawableResources.vector_attention
    ),
    /**
     * The only entry whose iconImage is vector_help rather than vector_attention.
     */
    TRAFFIC_BOOKMARK_NO_RESULT(
            title = StringIds.loading_error_traffic_bookmark_info_no_data_title,
            message = StringIds.loading_error_traffic_bookmark_info_no_data_message,
            image = DrawableResources.loading_error_no_result,
            iconImage = DrawableResources.vector_help
    ),
    TRAFFIC_MAP_SAPA_INFO(
            title = StringIds.loading_error_traffic_map_sapa_info_no_data_title,
            message = StringIds.loading_error_traffic_map_sapa_info_no_data_message,
            image = DrawableResources.loading_error_no_result,
            iconImage = DrawableResources.vector_attention
    ),
    TRAFFIC_MAP_IC_INFO(
            title = StringIds.loading_error_traffic_map_ic_info_no_data_title,
            message = StringIds.loading_error_traffic_map_ic_info_no_data_message,
            image = DrawableResources.loading_error_no_result,
            iconImage = DrawableResources.vector_attention
    ),
    /**
     * The only entry using the loading_error_network image.
     */
    NETWORK_ERROR(
            title = StringIds.loading_network_error_title,
            message = StringIds.loading_network_error_message,
            buttonName = StringIds.loading_error_retry_button,
            image = DrawableResources.loading_error_network,
            iconImage = DrawableResources.vector_attention
    ),
    /**
     * This entry and FARE_SEARCH_RESULT_SAME_IC set neither image nor iconImage, so both stay
     * null.
     */
    FARE_SEARCH_RESULT_NETWORK(
            title = StringIds.loading_error_fare_search_result_network_error_title,
            message = StringIds.loading_error_fare_search_result_network_error_message,
            buttonName = StringIds.loading_error_retry_button
    ),
    FARE_SEARCH_RESULT_SAME_IC(
            title = StringIds.loading_error_fare_search_result_same_ic_title,
            message = StringIds.loading_error_fare_search_result_same_ic_message,
            buttonName = StringIds.loading_error_retry_button
    ),
    MAINTENANCE(
            title = StringIds.loading_maintenance_error_title,
            message = StringIds.loading_maintenance_error_message,
            image = DrawableResources.loading_error_maintenance,
            iconImage = DrawableResources.vector_attention
    )

}
