package touch

/**
 * How a route was touched: a tap (onClickRoute) or a long press (onLongPressRoute).
 */
enum class TouchType {
    CLICK,
    LONG_PRESS
}
