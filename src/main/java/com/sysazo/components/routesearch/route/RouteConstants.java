/*
 * Declares an empty final class with no members or constants.
 */
package com.sysazo.components.routesearch.route;

public final class RouteConstants {
}
