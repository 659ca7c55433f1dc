package com.sysazo.components.map3.options.access.loader.online.trafficcongestion.internal;

import com.sysazo.components.map3.options.access.loader.online.NTMapUriBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.traffic.ClosureMode;
import sharedinstance.UserQuery;

/**
 * URL of the traffic congestion and regulation requests: the meshes, the sources asked for, the
 * time offset and the date (Japan time; none: now) and, for regulations, the closure mode.
 */
public class NTTrafficInfoUriBuilder extends NTMapUriBuilder {

    private static final String URL_PARAM_SOURCE = "source";
    private static final String URL_PARAM_OFFSET = "offset";
    private static final String URL_PARAM_DATE = "date";
    private static final String URL_PARAM_MODE = "mode";
    private static final String DATE_FORMAT = "yyyyMMddHHmm";

    /** The traffic sources a request asks for, with their wire values. */
    public enum NTTrafficInfoRequestSource {
        ALL("all"),
        VICS("vics"),
        PROBE("probe");

        public final String value;

        NTTrafficInfoRequestSource(String value) {
            this.value = value;
        }
    }

    public NTTrafficInfoUriBuilder(String baseUrl, UserQuery webQuery) {
        super(baseUrl, webQuery);
    }

    public void appendQuerySourceParam(NTTrafficInfoRequestSource source) {
        appendQueryParameter(URL_PARAM_SOURCE, source.value);
    }

    public void appendQueryOffsetParam(int offset) {
        appendQueryParameter(URL_PARAM_OFFSET, String.valueOf(offset));
    }

    /** A null date adds nothing: the server answers for now. */
    public void appendQueryRequestDateParam(Date date) {
        if (date == null) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        appendQueryParameter(URL_PARAM_DATE, format.format(date));
    }

    /** A null mode adds nothing. */
    public void appendQueryRegulationMode(ClosureMode mode) {
        if (mode == null) {
            return;
        }
        appendQueryParameter(URL_PARAM_MODE, mode.code);
    }
}
