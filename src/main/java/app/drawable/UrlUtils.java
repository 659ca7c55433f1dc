/*
 * Joins two path parts with one slash between them.
 */
package app.drawable;

import android.text.TextUtils;

public final class UrlUtils {
    public static String joinPath(String firstPart, String secondPart) {
        // A null or empty second part yields null, and a null first part returns the second
        // unchanged; ("a","b") and ("a/","b") both give "a/b".
        if (TextUtils.isEmpty(secondPart))
            return null;

        StringBuilder sb = new StringBuilder();
        if (firstPart != null) {
            sb.append(firstPart);
            if (!firstPart.endsWith("/"))
                sb.append("/");
        }
        sb.append(secondPart);

        return sb.toString();
    }
}
