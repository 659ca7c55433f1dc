package com.sysazo.components.routesearch.route;

/**
 * The reroute factors that a route summary's ChangeReason may name (matched by constant name).
 * No name is known to this code, so a factor string matches none.
 */
public enum RerouteFactor {
}
