/*
 * Shortens a road name by fixed literal replacements applied in sequence, then drops one trailing
 * suffix if present.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.utils

/**
 * Order matters: the first pattern begins with the second, so running the shorter replacement
 * first would split the longer match.
 */
fun String.customPopularRoadName(): String =
    replace("\u81EA\u52D5\u8ECA\u9053\uFF08\u7121\u6599\u533A\u9593\uFF09", "\u9053")
        .replace("\u81EA\u52D5\u8ECA\u9053", "\u9053")
        .replace("\u9AD8\u901F\u9053\u8DEF", "\u9AD8\u901F")
        .replace("\u962A\u795E", "")
        .replace("\u9996\u90FD", "")
        .removeSuffix("\u53F7")
