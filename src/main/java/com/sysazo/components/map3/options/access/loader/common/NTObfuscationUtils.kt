/*
 * Converts text to and from Base64 with the encoded characters stored in reverse order; decoding
 * reverses the string back first, and null passes through both functions.
 */
package com.sysazo.components.map3.options.access.loader.common

import android.util.Base64

/**
 * Base64逆順エンコード処理
 */
fun encodeBase64ReverseText(str: String?): String? {
    if (str == null) return null
    return Base64.encodeToString(str.toByteArray(), Base64.DEFAULT).reversed()
}

/**
 * Base64逆順デコード処理
 */
fun decodeBase64ReverseText(str: String?): String? {
    if (str == null) return null
    // 逆順文字列にする
    val reverseText = str.reversed()
    // Base64デコード
    return try {
        // Malformed Base64 makes decode throw IllegalArgumentException, which is returned as null.
        String(Base64.decode(reverseText, Base64.DEFAULT))
    } catch (e: IllegalArgumentException) {
        null
    }
}
