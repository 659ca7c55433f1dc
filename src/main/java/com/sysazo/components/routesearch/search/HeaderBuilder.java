/*
 * Builds optional request header maps for the one transport mode fixed at construction. Each
 * method returns null when the section's mode differs from that mode, and the two methods split
 * search types between them: createHeaders answers only types 3 and 6, and createRerouteHeaders
 * answers every other type. Only type 3 and type 2, respectively, add the x-ntj-route-id header;
 * the other accepted types get an empty map.
 */
package com.sysazo.components.routesearch.search;

import java.util.HashMap;

/**
 * ヘッダを生成するクラス.<br>
 *
 */
public abstract class HeaderBuilder {

    public final TransportMode transportType;

    /**
     * コンストラクタ.
     *
     * @param transportType 生成対象の移動手段
     */
    public HeaderBuilder(TransportMode transportType) {
        this.transportType = transportType;
    }

    /**
     * リクエストヘッダを生成する.
     *
     * @param context 再探索時のコンテキスト
     * @param searchType 探索種別
     * @return リクエストヘッダ
     */
    public HashMap<String, String> createHeaders(RerouteContext context, int searchType) {
        // context and context.section must be non-null, because neither is checked before use.
        if (context.section.getTransportType() != transportType) {
            // 生成対象の移動手段でなければnull
            return null;
        }

        if (searchType != 3
                && searchType != 6) {
            return null;
        }

        HashMap<String, String> headers = new HashMap<String, String>();
        if (searchType == 3) {
            headers.put("x-ntj-route-id", context.routeId);
        }
        return headers;
    }

    /**
     * リクエストヘッダを生成する.
     *
     * @param section 移動手段別セクション
     * @param searchType 探索種別
     * @return リクエストヘッダ
     */
    public HashMap<String, String> createRerouteHeaders(NTRouteSection section, int searchType) {
        if (section.getTransportType() != transportType) {
            // 生成対象の移動手段でなければnull
            return null;
        }

        if (searchType == 3
                || searchType == 6) {
            return null;
        }

        HashMap<String, String> headers = new HashMap<String, String>();
        if (searchType == 2) {
            headers.put("x-ntj-route-id", section.getRouteIdForReroute());
        }

        return headers;
    }
}
