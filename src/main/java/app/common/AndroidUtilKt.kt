/*
 * Small platform helpers that parse up to four integers from strings, read the app's first install
 * time from the package manager, and compare the running SDK level against a given version.
 */
package app.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.Date

private const val MAX_LATLON_DEVISION_LENGTH = 4

/**
 * Converts at most the first four strings to Ints, so ["35","139","12"] gives [35, 139, 12]. Any
 * unparsable entry makes the whole result null. An empty array yields the range 0..-1, so the
 * result is an empty list.
 */
fun parseIntArray(string: Array<out String>): ArrayList<Int>? {
    return try {
        val array = ArrayList<Int>()
        for (i in 0..(if (string.size < MAX_LATLON_DEVISION_LENGTH) string.size - 1 else 3)) {
            array.add(string[i].toInt())
        }
        array
    } catch (e: NumberFormatException) {
        null
    }
}

/**
 * API 33 and later use the PackageInfoFlags overload. A NameNotFoundException from the lookup
 * falls through to the null return.
 */
fun getFirstInstallDate(context: Context): Date? {
    try {
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
        }
        return Date(info.firstInstallTime)
    } catch (e: PackageManager.NameNotFoundException) {
    }

    return null
}

/**
 * 現在のSDKバージョンが引数のバージョン超過（isSpecificVersion=trueの場合は以上）であるかを取得する
 * @param isSpecificVersion true=引数のバージョン以上 false=引数のバージョン超過
 * @param version 判定基準のSDKバージョン
 * @return true=条件を満たす
 */
fun isGreaterSdkVer(version: Int, isSpecificVersion: Boolean = false): Boolean =
    if (isSpecificVersion) {
        Build.VERSION.SDK_INT >= version
    } else {
        Build.VERSION.SDK_INT > version
    }
