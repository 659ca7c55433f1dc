/*
 * Variant-route parameter builder. Both build methods return null for any section that is not a
 * PublicTransportSection. For a PublicTransportSection they call appendVariantParams, which clears
 * the request query, casts the section and then throws NullPointerException. So neither build
 * method returns normally in that case.
 */
package com.sysazo.components.routesearch.search;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTGuideLanguage;

import app.location2.WebRequestConfig;

import java.util.ArrayList;

/**
 * バリエーションルートパラメータビルダクラス.
 */
public final class VariantRouteParamBuilder extends RouteRequestBuilder {

    @Override
    public final String buildParamString(NTRouteSection section, RerouteContext rerouteContext, int searchType, int options, boolean onBoardOnly, boolean isSignLanguage, boolean metricsDistance, boolean metricsBattery, NTGuideLanguage language, NTDatum datum) {
        // Other section types reach the null return without touching mRequestParams.
        if (section instanceof PublicTransportSection) {
            appendVariantParams(section);
            throw new NullPointerException();
        }
        return null;
    }

    @Override
    public final String buildParamText(NTRouteSection section, RerouteContext rerouteContext, int searchType, int options, boolean onBoardOnly, boolean isSignLanguage, boolean metricsDistance, boolean metricsBattery, NTGuideLanguage language, NTDatum datum) {
        if (section instanceof PublicTransportSection) {
            appendVariantParams(section);
            throw new NullPointerException();
        }
        return null;
    }

    public final void appendVariantParams(NTRouteSection section) {
        mRequestParams.query = "";
        // The cast needs a PublicTransportSection; any other type throws ClassCastException before
        // the final throw.
        PublicTransportSection ptSection = (PublicTransportSection) section;
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        // Building parameters for this section type always fails
        throw new NullPointerException();
    }

    /**
     * The config goes to RouteRequestBuilder.
     */
    public VariantRouteParamBuilder(WebRequestConfig config) {
        super(config);
    }
}
