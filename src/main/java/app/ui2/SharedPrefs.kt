package app.ui2

import android.content.Context

/** [android.content.SharedPreferences]からキーで値を取得する */
fun getPref(default: Int, context: Context, preferenceName: String, key: String) =
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getInt(key, default)

/** [android.content.SharedPreferences]からキーで値を取得する */
fun getPref(context: Context, preferenceName: String, key: String, default: Long) =
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getLong(key, default)

/** [android.content.SharedPreferences]からキーで値を取得する */
fun getPref(context: Context, preferenceName: String, key: String, default: Boolean) =
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getBoolean(key, default)

/** [android.content.SharedPreferences]からキーで値を取得する */
fun getPref(context: Context, preferenceName: String, key: String, defaultValue: String) =
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getString(key, defaultValue) ?: defaultValue

/** [android.content.SharedPreferences]にキーで値を保存する */
fun Int.putPref(context: Context, preferenceName: String, key: String) {
    // apply() returns at once and writes to disk in the background, while later reads through the
    // same preferences see the new value immediately.
    context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit()
            .putInt(key, this).apply()
}

/** [android.content.SharedPreferences]にキーで値を保存する */
fun putPref(context: Context, preferenceName: String, key: String, value: Long) {
    // Writes use MODE_PRIVATE, the same mode the getters read with, so a value saved here is found
    // under the same preferenceName and key.
    context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit()
            .putLong(key, value).apply()
}

/** [android.content.SharedPreferences]にキーで値を保存する */
fun putPref(context: Context, preferenceName: String, key: String, value: Boolean) {
    context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit()
            .putBoolean(key, value).apply()
}

/** [android.content.SharedPreferences]にキーで値を保存する */
fun putPref(context: Context, preferenceName: String, key: String, value: String) {
    context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit()
            .putString(key, value).apply()
}

/** [android.content.SharedPreferences]からすべての値を取得する */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> getPrefAll(context: Context, preferenceName: String): Map<String, T> =
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).all.filterValues { it is T } as Map<String, T>

/** [android.content.SharedPreferences]をすべて消去する */
fun clearPrefs(context: Context, preferenceName: String) {
    // Removes every key stored under preferenceName, and other preference files are left as they
    // are.
    context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit()
            .clear().apply()
}

/** [android.content.SharedPreferences]のキーで保存された値を削除する */
fun removePref(context: Context, preferenceName: String, key: String) {
    // Removing a key that was never stored leaves the file unchanged, so the matching getter then
    // returns its default.
    context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit()
            .remove(key).apply()
}
