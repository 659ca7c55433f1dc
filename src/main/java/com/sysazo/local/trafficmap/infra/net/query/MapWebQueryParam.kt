/*
 * Builds a new mutable map holding the fixed edition and product query parameters.
 */
package com.sysazo.local.trafficmap.infra.net.query

import java.util.HashMap

fun webQueryParam(): HashMap<String, String> {
    return hashMapOf<String, String>().apply {
        put("edition", "e3")
        put("product", "traffic_official")
    }
}
