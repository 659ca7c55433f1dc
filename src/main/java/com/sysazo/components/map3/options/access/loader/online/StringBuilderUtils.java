/*
 * Small StringBuilder helpers; removeTrailingChars deletes one character, the one at index length
 * minus size.
 */
package com.sysazo.components.map3.options.access.loader.online;

public final class StringBuilderUtils {

    public static StringBuilder startBuilder(String baseUrl) {
        return new StringBuilder().append(baseUrl);
    }

    public static void removeTrailingChars(StringBuilder builder, int size) {
        builder.deleteCharAt(builder.length() - size);
    }
}
