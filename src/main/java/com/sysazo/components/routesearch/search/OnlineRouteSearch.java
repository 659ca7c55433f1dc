/*
 * Sends route searches to a server and turns the zipped replies into route results. The
 * constructor registers a request builder and a header builder for each transport mode in the
 * given mask. doSearch picks both by the section's transport type, enqueues one GET or POST
 * request, records the section as pending and blocks on the search lock until that section leaves
 * the pending list. The static receive methods read named entries from the reply archive and
 * report summaries, guidance, route results or an error back through the search. readZipEntry
 * resets the stream to its mark after each lookup, so entries can be read in any order.
 */
package com.sysazo.components.routesearch.search;

import android.content.Context;
import android.text.TextUtils;

import app.support.Logger;
import app.support.UrlBuilder;

import com.google.gson.JsonSyntaxException;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.GeoJsonRouteResult;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTPublicTransRouteSummary;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.NTRouteSummarySerializer;
import com.sysazo.components.routesearch.route.RouteResultHolder;
import com.sysazo.components.routesearch.route.RouteSpotGroup;

import app.location2.WebRequestConfig;
import sharedinstance.CacheOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;

public class OnlineRouteSearch extends BaseRouteSearch {

    /**
     * Request builders keyed by TransportMode and filled only in the constructor. doSearch casts
     * the value to RouteRequestBuilder and reports ONLINE_ERROR when the section's mode has no
     * entry.
     */
    public final HashMap searchers;
    /**
     * Header builders under the same keys as searchers: each constructor branch puts into both
     * maps, so a mode registered in one is registered in the other.
     */
    public final HashMap queryBuilders;
    /**
     * Sections whose request is in flight. doSearch refuses a new search while this is non-empty
     * and waits until its own section is removed. The copy-on-write list lets another thread
     * remove the entry while the waiting thread tests contains.
     */
    public final CopyOnWriteArrayList pendingSections;
    /**
     * Runs the BinaryRequest objects built in doSearch; cancelPendingSearch reads its next request
     * id and cancelAllRequests releases it.
     */
    public final RequestDispatcher<ResponseHolder<InputStream>> requestQueue;
    /**
     * Route options kept by the setters and read each time doSearch builds a request, together
     * with sortType, useSearchOption, guideLanguage and datum.
     */
    public boolean avoidFerries;
    public boolean avoidHighways;
    public boolean avoidTolls;
    /**
     * Request configuration given to the constructor and passed to every request builder it
     * creates.
     */
    public final CacheOptions connection;
    /**
     * Target of POST searches; when it is empty, doSearch returns false for any search that would
     * be sent by POST.
     */
    public final String endpointUrl;
    public int sortType;
    public boolean useSearchOption;

    /** Guidance blobs of one route: either a prebuilt GUIDE blob or GUIDE_DATA together with GUIDE_STRINGS. */
    public abstract static class GuidanceData {

        public byte[] guide;
        public byte[] guideData;
        public byte[] guideStrings;

        /**
         * Prefers a non-empty GUIDE blob. Otherwise it needs both GUIDE_DATA and GUIDE_STRINGS
         * with non-empty GUIDE_DATA, and returns null when neither form is usable. For example,
         * GUIDE_DATA without GUIDE_STRINGS and no GUIDE gives null. The argument is the route
         * result pointer the guidance is built against.
         */
        public final NTNvGuidanceResult createGuidance(long result) {
            if (this.guide != null && this.guide.length > 0) {
                return NTNvGuidanceResult.createFromGuide(result, this.guide);
            }
            if (!hasGuideData() || this.guideData.length <= 0) {
                return null;
            }
            return NTNvGuidanceResult.createFromGuideData(this.guideData, this.guideStrings, result);
        }

        /**
         * True when both GUIDE_DATA and GUIDE_STRINGS are present, even if either is empty. The
         * end-of-routes test in receiveNormalSearchResponse depends on this: GUIDE_DATA alone does
         * not count.
         */
        public boolean hasGuideData() {
            return (this.guideData == null || this.guideStrings == null) ? false : true;
        }

        public static final class DefaultGuidanceData extends GuidanceData {
        }
    }

    public OnlineRouteSearch( Context context, WebRequestConfig cacheOptions, BaseRouteSearch.SearchCallback searchCallback, TransportMode transportMode, NTDatum datum ) {
        super(datum, searchCallback);
        this.pendingSections = new CopyOnWriteArrayList();
        this.searchers = new HashMap();
        this.queryBuilders = new HashMap();
        this.connection = cacheOptions;
        this.endpointUrl = null;
        this.requestQueue = new RequestDispatcher(context);
        // Each bit of the mode mask registers one mode: 1 car, 2 walk, 4 bicycle and 128 public
        // transport. With a mask of 3, only CAR and WALK get builders, so a bicycle section later
        // fails in doSearch with ONLINE_ERROR.
        if ((transportMode.mask & 1) == 1) {
            TransportMode transportModeCAR = TransportMode.CAR;
            this.searchers.put(transportModeCAR, new CarRouteParamBuilder(cacheOptions));
            this.queryBuilders.put(transportModeCAR, new CarRouteHeaderBuilder(transportModeCAR));
        }
        if ((transportMode.mask & 2) == 2) {
            TransportMode transportModeWALK = TransportMode.WALK;
            this.searchers.put(transportModeWALK, new WalkRequestBuilder(cacheOptions));
            this.queryBuilders.put(transportModeWALK, new TransportHeaderBuilder(transportModeWALK));
        }
        if ((transportMode.mask & 4) == 4) {
            TransportMode transportModeBICYCLE = TransportMode.BICYCLE;
            this.searchers.put(transportModeBICYCLE, new BicycleSectionFormatter(cacheOptions));
            this.queryBuilders.put(transportModeBICYCLE, new BicycleRequestParams(transportModeBICYCLE));
        }
        if ((transportMode.mask & 128) == 128) {
            TransportMode transportModePUBLIC_TRANSPORT = TransportMode.PUBLIC_TRANSPORT;
            if (TextUtils.isEmpty(null)) {
                this.searchers.put(transportModePUBLIC_TRANSPORT, new VariantRouteParamBuilder(cacheOptions));
            } else {
                VariantRouteParamBuilder variantRouteParamBuilder = new VariantRouteParamBuilder(cacheOptions);
                variantRouteParamBuilder.mRequestParams = new UrlBuilder(null);
                this.searchers.put(transportModePUBLIC_TRANSPORT, variantRouteParamBuilder);
            }
            this.queryBuilders.put(transportModePUBLIC_TRANSPORT, new ModeRouteParamBuilder(transportModePUBLIC_TRANSPORT));
        }
    }

    /**
     * Collects ROUTE1, ROUTE2 and so on in order until a key is missing or a summary cannot be
     * built, so the numbering must be contiguous. With ROUTE1 and ROUTE3 present, only ROUTE1 is
     * returned. A JSONException keeps the summaries read so far. An empty list is returned as
     * null, which callers report as an error. nTRouteSection is dereferenced on every pass, so it
     * must not be null.
     */
    public static ArrayList parseRouteSummaries( com.google.gson.JsonElement jsonElement, NTRouteSection nTRouteSection, String routeIdHeader ) {
        if (jsonElement == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int routeNumber = 1;
        while (true) {
            try {
                NTRouteSummary nTRouteSummaryCreateRouteSummary = createRouteSummary(jsonElement, "ROUTE" + routeNumber, nTRouteSection.getTransportType(), extractRouteParam(routeNumber, routeIdHeader));
                if (nTRouteSummaryCreateRouteSummary == null) {
                    break;
                }
                arrayList.add(nTRouteSummaryCreateRouteSummary);
                routeNumber++;
            } catch (JSONException e) {
                return !arrayList.isEmpty() ? arrayList : null;
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        return arrayList;
    }

    /**
     * Returns null when the route data is empty, the summary is null, the data does not parse, a
     * via index is out of range, or guidance is required but cannot be built. Whatever it already
     * built is destroyed first. On success, the returned holder owns the parsed route and
     * guidance.
     */
    public static RouteResultHolder buildRouteResult( NTRouteSection nTRouteSection, int resultID, NTDatum datum, NTRouteSummary summary, byte[] routeData, GuidanceData.DefaultGuidanceData defaultGuidanceData, com.google.gson.JsonElement jsonElement ) throws JSONException {
        NTNvGuidanceResult nTNvGuidanceResultCreateGuidance;
        if (routeData == null || routeData.length == 0) {
            return null;
        }
        // Logging comes before the summary check, so route data is logged even when its summary is
        // missing, then with an empty id.
        BaseRouteSearch.logResponse(summary == null ? "" : summary.getRouteId(), routeData);
        if (summary == null) {
            return null;
        }
        // Parsed as the request section's class; the parsed section then takes over the request
        // section's info.
        NTNvRouteResult nTNvRouteResultParseRouteData = NTNvRouteResult.parseRouteData(routeData, nTRouteSection.getClass());
        if (nTNvRouteResultParseRouteData == null) {
            return null;
        }
        NTRouteSection routeSection = nTNvRouteResultParseRouteData.getRouteSection();
        routeSection.setSectionInfoForResult(nTRouteSection);
        if (nTNvRouteResultParseRouteData.isViaOptimalOrder()) {
            int[] viaOrder = nTNvRouteResultParseRouteData.getViaOrder();
            if (viaOrder != null) {
                // Re-add the via spots in the optimised order chosen by the server.
                ArrayList arrayList = new ArrayList(routeSection.getViaSpotList());
                // Every index is checked before clearViaSpot, so a bad order discards the whole
                // result without touching the via list. For three spots, the order {2,0,1} re-adds
                // the third, first and second spot; an index of 3 or -1 returns null.
                for (int viaIndex : viaOrder) {
                    if (viaIndex < 0 || viaIndex >= arrayList.size()) {
                        nTNvRouteResultParseRouteData.destroy();
                        return null;
                    }
                }
                routeSection.clearViaSpot();
                for (int viaIndex : viaOrder) {
                    routeSection.addViaSpot((RouteSpotGroup) arrayList.get(viaIndex));
                }
            }
        }
        if ((routeSection instanceof NTCarSection) && ((NTCarSection) routeSection).getCurrentMainNetTime() != null) {
            ((NTCarSection) routeSection).updateMainNetTime();
        }
        nTNvRouteResultParseRouteData.setSummary(summary);
        // Guidance is mandatory only when the request section asks for it. If it cannot be built,
        // the route is dropped rather than returned without guidance.
        if (nTRouteSection.getWithGuidance()) {
            nTNvGuidanceResultCreateGuidance = defaultGuidanceData.createGuidance(nTNvRouteResultParseRouteData.getRouteResultPointer());
            if (nTNvGuidanceResultCreateGuidance == null) {
                nTNvRouteResultParseRouteData.destroy();
                return null;
            }
        } else {
            nTNvGuidanceResultCreateGuidance = null;
        }
        NTSearchVersion version;
        try {
            // The version comes from header.json when present; otherwise it is derived from the
            // parsed route and its guidance, which may be null.
            version = jsonElement != null ? NTSearchVersion.deserialize(jsonElement) : NTSearchVersion.create(nTNvRouteResultParseRouteData, nTNvGuidanceResultCreateGuidance);
        } catch (Throwable t) {
            // Both native-backed results are destroyed before the exception leaves, since no
            // holder will own them.
            nTNvRouteResultParseRouteData.destroy();
            if (nTNvGuidanceResultCreateGuidance != null) {
                nTNvGuidanceResultCreateGuidance.destroy();
            }
            throw t;
        }
        return new RouteResultHolder(nTNvRouteResultParseRouteData, nTNvGuidanceResultCreateGuidance, version, resultID, datum);
    }

    /**
     * Returns the text after the marker built from the index, taken from the first comma-separated
     * item that contains it. The result is empty when routeIdHeader is empty or no item matches.
     */
    public static String extractRouteParam( int routeNumber, String routeIdHeader ) {
        if (TextUtils.isEmpty(routeIdHeader)) {
            return "";
        }
        // For routeNumber 2 and the header "key1=a,key2=b", the marker is "key2=" and the result
        // is "b". The text after the marker runs to the end of that comma-separated item.
        String marker = "key" + routeNumber + "=";
        for (String item : routeIdHeader.split(",")) {
            if (item.contains(marker)) {
                return item.substring(item.indexOf(marker) + marker.length());
            }
        }
        return "";
    }

    /**
     * Reads the object under key routeKey. Returns null when the key is absent or the summary fails
     * with a non-syntax error. Syntax and runtime errors are rethrown as JSONException, which ends
     * parseRouteSummaries.
     */
    public static NTRouteSummary createRouteSummary( com.google.gson.JsonElement jsonElement, String routeKey, TransportMode transportMode, String routeId ) throws JSONException {
        try {
            com.google.gson.JsonElement routeElement = jsonElement.getAsJsonObject().get(routeKey);
            if (routeElement == null) {
                return null;
            }
            com.google.gson.JsonObject routeObject = routeElement.getAsJsonObject();
            int mask = transportMode.mask;
            NTRouteSummary.CreateFrom createFrom = NTRouteSummary.CreateFrom.ONLINE;
            // Unknown modes fall back to CAR.
            TransportMode summaryMode = TransportMode.CAR;
            for (TransportMode mode : TransportMode.values()) {
                if (mask == mode.mask) {
                    summaryMode = mode;
                    break;
                }
            }
            NTRouteSummary summary;
            try {
                summary = NTRouteSummarySerializer.deserialize(routeObject, summaryMode);
            } catch (JsonSyntaxException e) {
                throw new JSONException(e.getMessage());
            } catch (Exception e) {
                Logger.errorException("NTRouteSummarySerializer", e);
                return null;
            }
            // The original mask is stored even when parsing fell back to CAR.
            summary.setTransport(mask);
            if (createFrom != null) {
                summary.setCreaterType(createFrom);
            }
            if (!TextUtils.isEmpty(routeId)) {
                summary.setRouteId(routeId);
            }
            return summary;
        } catch (RuntimeException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Scans from the marked position to the first entry whose name equals entryName exactly, and
     * returns null when none matches. The stream must support mark and reset, or the final reset
     * throws IOException. An entry of size 0 yields an empty array, which readJsonEntry treats
     * like a missing entry.
     */
    public static byte[] readZipEntry( InputStream inputStream, String entryName ) throws IOException {
        int size;
        // The stream is rewound afterwards so that further entries can be looked up.
        inputStream.mark(0);
        byte[] entryBytes = null;
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        try {
            for (ZipEntry nextEntry = zipInputStream.getNextEntry(); nextEntry != null; nextEntry = zipInputStream.getNextEntry()) {
                if (TextUtils.equals(entryName, nextEntry.getName())) {
                    long length = nextEntry.getSize();
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    long iRead = 0;
                    // A known size caps the bytes read; for example, 10000 bytes are read as 8192
                    // and then 1808. A size of -1 means unknown, so reading goes on until the
                    // entry ends.
                    while (length < 0 || iRead < length) {
                        int toRead = length < 0 ? buffer.length : (int) Math.min(buffer.length, length - iRead);
                        if ((size = zipInputStream.read(buffer, 0, toRead)) == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, size);
                        iRead += size;
                    }
                    // A known-size entry that ends early yields null rather than a truncated
                    // array.
                    if (length < 0 || iRead == length) {
                        entryBytes = outputStream.toByteArray();
                    }
                    return entryBytes;
                }
            }
            return null;
        } finally {
            zipInputStream.close();
            inputStream.reset();
        }
    }

    /**
     * Missing or empty entries give null rather than an error. Parse failures are rethrown as
     * JSONException, so callers handle a single exception type alongside IOException.
     */
    public static com.google.gson.JsonElement readJsonEntry( InputStream inputStream, String entryName ) throws IOException, JSONException {
        byte[] zipEntry = readZipEntry(inputStream, entryName);
        if (zipEntry == null || zipEntry.length == 0) {
            return null;
        }
        Charset charsetForName = null;
        // Decode as UTF-8 when valid, otherwise fall back to Shift-JIS.
        try {
            charsetForName = Charset.forName("UTF-8");
            // The decoded text is discarded; this only tests validity. A fresh decoder reports
            // malformed input as CharacterCodingException, which selects Shift-JIS.
            charsetForName.newDecoder().decode(ByteBuffer.wrap(zipEntry));
        } catch (CharacterCodingException e) {
            charsetForName = Charset.forName("Shift-JIS");
        }
        String text = new String(zipEntry, charsetForName);
        try {
            return com.google.gson.JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * A reroute section wins over byway: a car section that is both yields 2. A byway car section
     * otherwise yields 5, and every other section yields 1.
     */
    public static int resolveSearchType( NTRouteSection nTRouteSection ) {
        if (nTRouteSection.isRerouteSection()) {
            return 2;
        }
        if (nTRouteSection instanceof NTCarSection && ((NTCarSection) nTRouteSection).isBywayRouteSection()) {
            return 5;
        }
        return 1;
    }

    /**
     * Public-transport replies are parsed as GeoJSON rather than as an archive. The result gets a
     * new online summary and has no guidance or version. IO and JSON failures are logged and
     * reported as ONLINE_ERROR.
     */
    public static void receivePublicTransSearch( OnlineRouteSearch search, InputStream inputStream, int resultID, PublicTransportSection nTPublicTransportSection ) {
        try {
            NTNvRouteResult nTNvRouteResultParse = GeoJsonRouteResult.parse(inputStream, search.datum);
            nTNvRouteResultParse.setSummary(new NTPublicTransRouteSummary(NTRouteSummary.CreateFrom.ONLINE));
            search.reportResult(nTPublicTransportSection, new RouteResultHolder(nTNvRouteResultParse, null, null, resultID, search.datum));
        } catch (IOException | JSONException e) {
            Logger.error(e.getClass().getSimpleName() + " in receivePublicTransSearch(): " + e.getMessage());
            search.reportError(nTPublicTransportSection, OnlineStatus.ONLINE_ERROR);
        }
    }

    /**
     * Hands all summaries to the callback before any route is built, then builds route N from the
     * RSROUTE1/ROUTEN entries. When a later route fails, one error is reported and the loop stops;
     * routes already reported stay reported.
     */
    public static void receiveNormalSearchResponse( OnlineRouteSearch search, InputStream inputStream, int resultID, NTRouteSection nTRouteSection, String routeIdHeader ) {
        try {
            // A missing header.json is allowed; buildRouteResult then derives the version from the
            // parsed data.
            com.google.gson.JsonElement headerJson = readJsonEntry(inputStream, TextUtils.join("/", new String[]{"RSROUTE1", "header.json"}));
            com.google.gson.JsonElement summaryJson = readJsonEntry(inputStream, TextUtils.join("/", new String[]{"RSROUTE1", "summary.json"}));
            // A missing summary.json also gives null here and is reported as an error.
            List listParseRouteSummaries = parseRouteSummaries(summaryJson, nTRouteSection, routeIdHeader);
            if (listParseRouteSummaries == null) {
                search.reportError(nTRouteSection, OnlineStatus.ONLINE_ERROR);
                return;
            }
            BaseRouteSearch.SearchCallback searchCallback = search.callback;
            if (searchCallback != null) {
                searchCallback.onRoutes(nTRouteSection, listParseRouteSummaries);
            }
            GuidanceData.DefaultGuidanceData defaultGuidanceData = new GuidanceData.DefaultGuidanceData();
            int routeNumber = 1;
            while (true) {
                defaultGuidanceData.guide = null;
                defaultGuidanceData.guideStrings = null;
                defaultGuidanceData.guideData = null;
                byte[] zipEntry = readZipEntry(inputStream, TextUtils.join("/", new String[]{"RSROUTE1", "ROUTE" + routeNumber, "ROUTE"}));
                defaultGuidanceData.guideData = readZipEntry(inputStream, TextUtils.join("/", new String[]{"RSROUTE1", "ROUTE" + routeNumber, "GUIDE_DATA"}));
                defaultGuidanceData.guideStrings = readZipEntry(inputStream, TextUtils.join("/", new String[]{"RSROUTE1", "ROUTE" + routeNumber, "GUIDE_STRINGS"}));
                defaultGuidanceData.guide = readZipEntry(inputStream, TextUtils.join("/", new String[]{"RSROUTE1", "ROUTE" + routeNumber, "GUIDE"}));
                // The loop ends without error at the first route number that has no ROUTE, no
                // GUIDE and not both GUIDE_DATA and GUIDE_STRINGS. A route with GUIDE but no ROUTE
                // is not an end marker: buildRouteResult returns null for it and an error is
                // reported.
                if (zipEntry == null && !defaultGuidanceData.hasGuideData() && defaultGuidanceData.guide == null) {
                    return;
                }
                // A new summary object is built for each result instead of reusing the one already
                // passed to onRoutes.
                NTRouteSummary nTRouteSummaryCreateRouteSummary = createRouteSummary(summaryJson, "ROUTE" + routeNumber, nTRouteSection.getTransportType(), extractRouteParam(routeNumber, routeIdHeader));
                RouteResultHolder routeResultHolderBuildRouteResult = buildRouteResult(nTRouteSection, resultID, search.datum, nTRouteSummaryCreateRouteSummary, zipEntry, defaultGuidanceData, headerJson);
                if (routeResultHolderBuildRouteResult == null) {
                    search.reportError(nTRouteSection, OnlineStatus.ONLINE_ERROR);
                    return;
                } else {
                    search.reportResult(nTRouteSection, routeResultHolderBuildRouteResult);
                    routeNumber++;
                }
            }
        } catch (IOException | JSONException e) {
            Logger.error(e.getClass().getSimpleName() + " in receiveNormalSearchResponse(): " + e.getMessage());
            search.reportError(nTRouteSection, OnlineStatus.ONLINE_ERROR);
        }
    }

    /**
     * Only ROUTE1 is summarised. The REQUIRED_TIME guidance, when present, is reported on its own
     * before any new route. A missing NEWROUTE/ROUTE ends the check after the summary and guidance
     * with neither a result nor an error; otherwise exactly one result or error follows.
     */
    public static void receiveRouteCheckResponse( OnlineRouteSearch search, InputStream inputStream, int resultID, NTRouteSection nTRouteSection, String routeIdHeader ) {
        try {
            com.google.gson.JsonElement headerJson = readJsonEntry(inputStream, TextUtils.join("/", new String[]{"RSROUTE1", "header.json"}));
            com.google.gson.JsonElement summaryJson = readJsonEntry(inputStream, TextUtils.join("/", new String[]{"RSROUTE1", "summary.json"}));
            if (summaryJson == null) {
                search.reportError(nTRouteSection, OnlineStatus.ONLINE_ERROR);
                return;
            }
            NTRouteSummary nTRouteSummaryCreateRouteSummary = createRouteSummary(summaryJson, "ROUTE1", nTRouteSection.getTransportType(), extractRouteParam(1, routeIdHeader));
            if (nTRouteSummaryCreateRouteSummary == null) {
                search.reportError(nTRouteSection, OnlineStatus.ONLINE_ERROR);
                return;
            }
            List<NTRouteSummary> listSingletonList = Collections.singletonList(nTRouteSummaryCreateRouteSummary);
            BaseRouteSearch.SearchCallback searchCallback = search.callback;
            if (searchCallback != null) {
                searchCallback.onRoutes(nTRouteSection, listSingletonList);
            }
            byte[] requiredTimeGuideData = readZipEntry(inputStream, TextUtils.join("/", new String[]{"RSROUTE1", "REQUIRED_TIME", "GUIDE_DATA"}));
            byte[] requiredTimeGuide = readZipEntry(inputStream, TextUtils.join("/", new String[]{"RSROUTE1", "REQUIRED_TIME", "GUIDE"}));
            // GUIDE is preferred over GUIDE_DATA. Either way, the guidance is built with a zero
            // route pointer and no guide strings.
            NTNvGuidanceResult nTNvGuidanceResultR = (requiredTimeGuide == null || requiredTimeGuide.length <= 0) ? (requiredTimeGuideData == null || requiredTimeGuideData.length <= 0) ? null : NTNvGuidanceResult.createFromGuideData(requiredTimeGuideData, null, 0L) : NTNvGuidanceResult.createFromGuide(0L, requiredTimeGuide);
            if (nTNvGuidanceResultR != null) {
                search.reportGuidance(nTRouteSection, nTNvGuidanceResultR);
            }
            byte[] newRouteData = readZipEntry(inputStream, TextUtils.join("/", new String[]{"RSROUTE1", "NEWROUTE", "ROUTE"}));
            if (newRouteData == null) {
                return;
            }
            GuidanceData.DefaultGuidanceData defaultGuidanceData = new GuidanceData.DefaultGuidanceData();
            defaultGuidanceData.guideData = readZipEntry(inputStream, TextUtils.join("/", new String[]{"RSROUTE1", "NEWROUTE", "GUIDE_DATA"}));
            defaultGuidanceData.guideStrings = readZipEntry(inputStream, TextUtils.join("/", new String[]{"RSROUTE1", "NEWROUTE", "GUIDE_STRINGS"}));
            defaultGuidanceData.guide = readZipEntry(inputStream, TextUtils.join("/", new String[]{"RSROUTE1", "NEWROUTE", "GUIDE"}));
            RouteResultHolder routeResultHolderBuildRouteResult = buildRouteResult(nTRouteSection, resultID, search.datum, nTRouteSummaryCreateRouteSummary, newRouteData, defaultGuidanceData, headerJson);
            if (routeResultHolderBuildRouteResult == null) {
                search.reportError(nTRouteSection, OnlineStatus.ONLINE_ERROR);
            } else {
                search.reportResult(nTRouteSection, routeResultHolderBuildRouteResult);
            }
        } catch (IOException | JSONException e) {
            Logger.error(e.getClass().getSimpleName() + " in receiveRouteCheckResponse(): " + e.getMessage());
            search.reportError(nTRouteSection, OnlineStatus.ONLINE_ERROR);
        }
    }

    /**
     * Reads the FOLLOW folder of the archive and reports one follow-road result, or ONLINE_ERROR
     * when the route, its guidance or the reply itself cannot be read.
     */
    public static void receiveFollowRoadResponse( OnlineRouteSearch search, InputStream inputStream, NTRouteSection nTRouteSection ) {
        try {
            com.google.gson.JsonElement headerJson = readJsonEntry(inputStream, TextUtils.join("/", new String[]{"FOLLOW", "header.json"}));
            byte[] zipEntry = readZipEntry(inputStream, TextUtils.join("/", new String[]{"FOLLOW", "ROUTE"}));
            GuidanceData.DefaultGuidanceData defaultGuidanceData = new GuidanceData.DefaultGuidanceData();
            defaultGuidanceData.guideData = readZipEntry(inputStream, TextUtils.join("/", new String[]{"FOLLOW", "GUIDE_DATA"}));
            defaultGuidanceData.guideStrings = readZipEntry(inputStream, TextUtils.join("/", new String[]{"FOLLOW", "GUIDE_STRINGS"}));
            defaultGuidanceData.guide = readZipEntry(inputStream, TextUtils.join("/", new String[]{"FOLLOW", "GUIDE"}));
            readZipEntry(inputStream, TextUtils.join("/", new String[]{"FOLLOW", "FTYPE"}));
            RouteResultHolder routeResultHolderBuildFollowRoadResult = buildFollowRoadResult(search.datum, zipEntry, defaultGuidanceData, headerJson);
            if (routeResultHolderBuildFollowRoadResult == null) {
                search.reportError(nTRouteSection, OnlineStatus.ONLINE_ERROR);
            } else {
                search.reportResult(nTRouteSection, routeResultHolderBuildFollowRoadResult);
            }
        } catch (IOException | JSONException e) {
            Logger.error(e.getClass().getSimpleName() + " in receiveFollowRoadResponse(): " + e.getMessage());
            search.reportError(nTRouteSection, OnlineStatus.ONLINE_ERROR);
        }
    }

    /**
     * Always parses as a car section and marks the result as follow-road. Unlike buildRouteResult,
     * guidance is always required and must hold at least one guide; otherwise both results are
     * destroyed and null is returned. The holder's result ID is fixed at 4.
     */
    public static RouteResultHolder buildFollowRoadResult( NTDatum datum, byte[] routeData, GuidanceData.DefaultGuidanceData defaultGuidanceData, com.google.gson.JsonElement jsonElement ) throws JSONException {
        if (routeData == null || routeData.length == 0) {
            return null;
        }
        NTNvRouteResult nTNvRouteResultParseRouteData = NTNvRouteResult.parseRouteData(routeData, NTCarSection.class);
        if (nTNvRouteResultParseRouteData == null) {
            return null;
        }
        nTNvRouteResultParseRouteData.setFollowRoad(true);
        NTNvGuidanceResult guidance = defaultGuidanceData.createGuidance(nTNvRouteResultParseRouteData.getRouteResultPointer());
        if (guidance == null || guidance.getGuideCount() <= 0) {
            nTNvRouteResultParseRouteData.destroy();
            if (guidance != null) {
                guidance.destroy();
            }
            return null;
        }
        return new RouteResultHolder(nTNvRouteResultParseRouteData, guidance, jsonElement != null ? NTSearchVersion.deserialize(jsonElement) : NTSearchVersion.create(nTNvRouteResultParseRouteData, guidance), 4, datum);
    }

    /**
     * Linear scan by request id. It removes and returns the first matching section, or returns
     * null when none matches.
     */
    public final NTRouteSection removePendingSection( long resID ) {
        for (int i = 0; i < this.pendingSections.size(); i++) {
            NTRouteSection nTRouteSection = (NTRouteSection) this.pendingSections.get(i);
            if (nTRouteSection.getRequestId() == resID) {
                this.pendingSections.remove(nTRouteSection);
                return nTRouteSection;
            }
        }
        return null;
    }

    /**
     * Returns false without sending in these cases: another search is pending, the mode has no
     * builder (ONLINE_ERROR is reported), a POST has no endpoint, or the queue refuses the
     * request. Returns true once the request is enqueued; when a search lock exists, only after
     * the wait ends.
     */
    public final boolean doSearch( NTRouteSection section, RerouteContext reroute, int searchType ) {
        if (!this.pendingSections.isEmpty()) {
            return false;
        }
        if (section instanceof PublicTransportSection) {
            PublicTransportSection.PublicTransportKind kind = ((PublicTransportSection) section).subtype;
            // Only train and ferry public-transport sections are accepted.
            if (kind != PublicTransportSection.PublicTransportKind.PUBLIC_TRANS_TRAIN && kind != PublicTransportSection.PublicTransportKind.PUBLIC_TRANS_FERRY) {
                throw null;
            }
        }
        RouteRequestBuilder requestBuilder = (RouteRequestBuilder) this.searchers.get(section.getTransportType());
        if (requestBuilder == null) {
            reportError(section, OnlineStatus.ONLINE_ERROR);
            return false;
        }
        HeaderBuilder headerBuilder = (HeaderBuilder) this.queryBuilders.get(section.getTransportType());
        // Without a reroute context the headers come from the section; with one they come from the
        // context.
        HashMap requestHeaders = reroute == null ? headerBuilder.createRerouteHeaders(section, searchType) : headerBuilder.createHeaders(reroute, searchType);
        RequestTag searchErrorCallback = new SearchErrorCallback(this);
        BinaryRequest binaryRequest;
        // Follow-road searches (type 4) always go out as GET with the full URL built by
        // buildParamText, whatever requestMethod is set.
        if (searchType != 4 && this.requestMethod != BaseRouteSearch.RequestMethod.GET) {
            if (TextUtils.isEmpty(this.endpointUrl)) {
                return false;
            }
            // The query string without its leading separator becomes the POST body.
            String query = requestBuilder.buildParamString(section, reroute, searchType, this.sortType, this.useSearchOption, this.avoidFerries, this.avoidHighways, this.avoidTolls, this.guideLanguage, this.datum).substring(1);
            binaryRequest = new BinaryRequest(this.endpointUrl, query.getBytes(), BaseRouteSearch.RequestMethod.POST, new HeaderProvider(this, requestHeaders), new SearchResponseCallback(this, searchType), searchErrorCallback);
        } else {
            String url = requestBuilder.buildParamText(section, reroute, searchType, this.sortType, this.useSearchOption, this.avoidFerries, this.avoidHighways, this.avoidTolls, this.guideLanguage, this.datum);
            binaryRequest = new BinaryRequest(url, new HeaderProvider(this, requestHeaders), new SearchResponseCallback(this, searchType), searchErrorCallback);
        }
        // Half the configured timeout is used, or 30000 when none is set. A timeout of 60000 gives
        // 30000, and 0 also gives 30000.
        binaryRequest.setTimeout(this.timeout != 0 ? this.timeout / 2 : 30000);
        boolean enqueued = this.requestQueue.tryEnqueue(binaryRequest);
        if (enqueued) {
            // The request id links the section and the error callback to this request;
            // removePendingSection and cancelPendingSearch match sections by it.
            long requestId = binaryRequest.getRequestId();
            section.setRequestId(requestId);
            searchErrorCallback.setRequestId(requestId);
            // Added only after a successful enqueue, so a refused request never blocks later
            // searches.
            this.pendingSections.add(section);
            // Blocks the caller until the section is no longer pending: every answer, error or
            // abort removes it before the lock is notified. An interrupt is only logged and true
            // is still returned.
            BaseRouteSearch.SearchLock searchLock = getSearchLock();
            if (searchLock != null) {
                synchronized (searchLock) {
                    try {
                        while (this.pendingSections.contains(section)) {
                            searchLock.wait();
                        }
                    } catch (InterruptedException e) {
                        Logger.warnException("v0", e);
                    }
                }
            }
        }
        return enqueued;
    }

    @Override
    public final boolean searchWithRequest( RerouteContext rerouteContext ) {
        // Searches the context's section with headers from the context: type 6 when dataFlag is
        // set, otherwise 3.
        return doSearch(rerouteContext.section, rerouteContext, rerouteContext.dataFlag ? 6 : 3);
    }

    @Override
    public final void cancelPendingSearch() {
        // Only the pending section whose id equals the queue's next request id is cancelled; if
        // none matches, nothing happens. The abort runs on a new thread, so this call returns
        // without waiting for it.
        long request = this.requestQueue.nextRequestId();
        if (request != -1) {
            NTRouteSection nTRouteSectionRemovePendingSection = removePendingSection(request);
            if (nTRouteSectionRemovePendingSection != null) {
                new Thread(new SearchAbortRunnable(this, nTRouteSectionRemovePendingSection)).start();
            }
        }
    }

    @Override
    public final void cancelAllRequests() {
        this.requestQueue.release();
    }

    @Override
    public final boolean searchRoute( NTRouteSection section ) {
        return doSearch(section, null, resolveSearchType(section));
    }

    @Override
    public final boolean searchFollowRoad( NTRouteSection nTRouteSection ) {
        // Type 4 makes doSearch send a GET request regardless of requestMethod.
        return doSearch(nTRouteSection, null, 4);
    }

    /**
     * Builds the same request that searchRoute would build for the same section.
     */
    @Override
    public final boolean searchRouteCheck( NTRouteSection nTRouteSection ) {
        return doSearch(nTRouteSection, null, resolveSearchType(nTRouteSection));
    }

    @Override
    public final void onRoutesChanged( ArrayList searchResultHolder ) {
    }

    /**
     * The option setters take effect from the next doSearch; a request already built keeps the
     * values it was built with.
     */
    @Override
    public final void setAvoidFerries( boolean avoidFerries ) {
        this.avoidFerries = avoidFerries;
    }

    @Override
    public final void setAvoidHighways( boolean avoidHighways ) {
        this.avoidHighways = avoidHighways;
    }

    @Override
    public final void setRouteSortType( int sortType ) {
        this.sortType = sortType;
    }

    @Override
    public final void setAvoidTolls( boolean avoidTolls ) {
        this.avoidTolls = avoidTolls;
    }
}
