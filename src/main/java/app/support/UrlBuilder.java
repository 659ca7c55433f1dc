/*
 * Builds a URL from a fixed base plus a growing query string, and offers static helpers that join
 * names, ints and strings with separators from GestureHost.separator(n). Each add method starts
 * with "?" while neither the base nor the query contains one, and uses "&" after that. toString
 * removes a doubled delimiter where the base ends with "?" or "&" and the query starts with one,
 * then passes both parts to IcNameFormatter.combine. Parameter names and values are appended
 * without encoding.
 */
package app.support;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;

import format.IcNameFormatter;

public final class UrlBuilder {
    /**
     * Starts empty, and each add appends one delimiter followed by name=value.
     */
    public String query = "";
    public final String baseUrl;

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final void addIntParam(int value, String argName) {
        if (this.baseUrl.indexOf("?") != -1 || this.query.indexOf("?") != -1) {
            this.query = this.query + "&";
        } else {
            this.query = this.query + "?";
        }
        this.query += argName + "=" + Integer.toString(value);
    }

    public final void addStringParam(String argName, String value) {
        if (this.baseUrl.indexOf("?") != -1 || this.query.indexOf("?") != -1) {
            this.query = this.query + "&";
        } else {
            this.query = this.query + "?";
        }
        this.query += argName + "=" + value;
    }

    /**
     * Every element must be a non-null Integer, or the cast or unboxing throws. Each id is
     * followed by separator(6).
     */
    public static String buildIdList(List list) {
        String result = "id".concat(GestureHost.separator(6));
        Iterator iterator = list.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            String separator = GestureHost.separator(6);
            if (!hasNext) {
                // Cuts the last separator off. For an empty list, that is the separator after
                // "id", so the result is just "id".
                return result.substring(0, result.length() - separator.length());
            }
            Integer id = (Integer) iterator.next();
            result = StringBuilderUtils.startBuilder(result).append(Integer.toString(id.intValue())).append(separator).toString();
        }
    }

    /**
     * Returns the name, then separator(separator), then the value in decimal.
     */
    public static String formatIntPair(String name, int value, int separator) {
        return StringBuilderUtils.startBuilder(name).append(GestureHost.separator(separator)).append(Integer.toString(value)).toString();
    }

    public static String formatStringPair(String name, String value, int separator) {
        return StringBuilderUtils.startBuilder(name).append(GestureHost.separator(separator)).append(value).toString();
    }

    /**
     * The name is always followed by separator(3), whatever separator is passed; the values are
     * joined with separator(separator), and the trailing one is cut off at the end.
     */
    public static String formatIntList(String name, List<Integer> values, int separator) {
        String result = StringBuilderUtils.startBuilder(name).append(GestureHost.separator(3)).toString();
        for (Integer value : values) {
            result = StringBuilderUtils.startBuilder(result).append(Integer.toString(value.intValue())).append(GestureHost.separator(separator)).toString();
        }
        return result.substring(0, result.length() - GestureHost.separator(separator).length());
    }

    public static String joinStrings(List values, int separator) {
        String result = "";
        Iterator it = values.iterator();
        while (it.hasNext()) {
            result = new StringBuilder().append(result).append((String) it.next()).append(GestureHost.separator(separator)).toString();
        }
        // An empty list leaves the result empty, and this check returns it before the substring,
        // which would otherwise get a negative end.
        if (result.length() == 0) {
            return result;
        }
        return result.substring(0, result.length() - GestureHost.separator(separator).length());
    }

    @Override
    public final String toString() {
        // A null base makes toString return null, whatever the query holds.
        if (this.baseUrl == null) {
            return null;
        }
        String trimmedQuery = null;
        String queryPart;
        if (!TextUtils.isEmpty(this.query)) {
            if ((this.baseUrl.endsWith("?") || this.baseUrl.endsWith("&")) &&
                    (this.query.startsWith("?") || this.query.startsWith("&"))) {
                trimmedQuery = this.query.substring(1);
            }
            queryPart = trimmedQuery == null ? this.query : trimmedQuery;
        } else {
            queryPart = null;
        }
        return IcNameFormatter.combine(this.baseUrl, queryPart);
    }
}
