package com.sysazo.components.routesearch.route;

/**
 * The reroute reasons that a route summary's ChangeReason may name (matched by constant name).
 * No name is known to this code, so a reason string matches none.
 */
public enum RerouteReason {
}
