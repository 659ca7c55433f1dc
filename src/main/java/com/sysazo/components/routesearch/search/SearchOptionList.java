/*
 * Builds the option pairs, formatted by UrlBuilder, that a spot group adds to a request:
 * voiceguide false when the group is disabled, restflag true when it is flagged, otherwise none.
 */
package com.sysazo.components.routesearch.search;

import app.support.UrlBuilder;

import com.sysazo.components.routesearch.route.RouteSpotGroup;

import java.util.ArrayList;

public final class SearchOptionList extends ArrayList<String> {

    public SearchOptionList(RouteSpotGroup group) {
        if (!group.enabled) {
            add(UrlBuilder.formatStringPair("voiceguide", "false", 7));
        }
        if (group.flagged) {
            add(UrlBuilder.formatStringPair("restflag", "true", 7));
        }
    }
}
