/*
 * Header builder that adds nothing beyond its base for a transport mode.
 */
package com.sysazo.components.routesearch.search;

public final class ModeRouteParamBuilder extends HeaderBuilder {

    public ModeRouteParamBuilder(TransportMode transportMode) {
        super(transportMode);
    }
}
