/*
 * Builds the holiday list URL on one reusable Uri.Builder. Callers go clearQuery, then
 * appendQueryTermParam, then makeURL for each URL, in that order.
 */
package com.sysazo.components.map3.options.access.loader.online.holiday.internal;

import android.net.Uri;

import com.sysazo.local.trafficmap.infra.net.query.MapWebQueryParamKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import sharedinstance.UserQuery;

/**
 * URL of the holiday list: the first and last day asked for (yyyyMMdd, in the device's time zone)
 * and the app's web query.
 */
public class NTHolidayUriBuilder {

    private final Uri.Builder mBuilder;
    private final UserQuery mUserQuery;

    public NTHolidayUriBuilder(String host, UserQuery userQuery) {
        mBuilder = Uri.parse(host).buildUpon();
        mUserQuery = userQuery;
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public void appendQueryTermParam(Date from, Date to) {
        // A new formatter on each call, as SimpleDateFormat isn't thread-safe; Locale.US keeps the
        // digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        mBuilder.appendQueryParameter("from", format.format(from));
        mBuilder.appendQueryParameter("to", format.format(to));
    }

    public String makeURL() {
        // The web query is added only when a UserQuery was given, and on every call, so each URL
        // needs a clearQuery first or these parameters repeat.
        if (mUserQuery != null) {
            final Map<String, String> apiQuery = MapWebQueryParamKt.webQueryParam();
            if (apiQuery != null) {
                for (Map.Entry<String, String> entry : apiQuery.entrySet()) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }
}
