package com.sysazo.local.trafficmap.widget

/**
 * The divider a list row asks for through its R.id.divider_type tag: none, a line inset by the
 * list's padding insets, or a line across the whole width.
 */
enum class DividerType {
    NONE,
    PADDING_LINE,
    ALL_LINE,
}
