/*
 * Reads and writes single typed values in a named private SharedPreferences file, reads all values
 * of one type, removes one key or clears the file. Each call opens the file by its name again and
 * keeps no state of its own. Every write goes through an editor with apply(), which updates the
 * in-memory values at once and saves them to disk in the background. The SharedPrefs object only
 * forwards to these top-level functions under extra names, some of them through other members of
 * the same object.
 */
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
    // The Int writer is an extension on the value, so a call reads like 5.putPref(context, name,
    // key).
    context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit()
            .putInt(key, this).apply()
}

/** [android.content.SharedPreferences]にキーで値を保存する */
fun putPref(context: Context, preferenceName: String, key: String, value: Long) {
    // The Long, Boolean and String writers follow the same edit-and-apply pattern, but take the
    // value as their last parameter.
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
    // clear() drops every key in this one named file and leaves other preference files untouched.
    context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit()
            .clear().apply()
}

/** [android.content.SharedPreferences]のキーで保存された値を削除する */
fun removePref(context: Context, preferenceName: String, key: String) {
    // Removing a key that is not stored leaves the file as it was.
    context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit()
            .remove(key).apply()
}

/** The same functions under the names that callers use as members of SharedPrefs. */
object SharedPrefs {
    /**
     * getPrefInt keeps the order of the Int reader, with the default first; the other readers take
     * the default last.
     */
    fun getPrefInt(default: Int, context: Context, preferenceName: String, key: String) = getPref(default, context, preferenceName, key)
    fun getPrefLong(context: Context, preferenceName: String, key: String, default: Long) = getPref(context, preferenceName, key, default)
    fun getPrefBoolean(context: Context, preferenceName: String, key: String, default: Boolean) = getPref(context, preferenceName, key, default)
    fun getPrefString(context: Context, preferenceName: String, key: String, default: String) = getPref(context, preferenceName, key, default)
    /**
     * putPrefInt takes the value first, matching getPrefInt, and calls the Int extension on it.
     */
    fun putPrefInt(value: Int, context: Context, preferenceName: String, key: String) = value.putPref(context, preferenceName, key)
    fun putPrefLong(context: Context, preferenceName: String, key: String, value: Long) = putPref(context, preferenceName, key, value)
    fun putPrefBoolean(context: Context, preferenceName: String, key: String, value: Boolean) = putPref(context, preferenceName, key, value)
    fun putPrefString(context: Context, preferenceName: String, key: String, value: String) = putPref(context, preferenceName, key, value)
    /**
     * The short getters forward to the getPref* members, adding one more forwarding step before
     * the top-level functions.
     */
    fun getInt(default: Int, context: Context, preferenceName: String, key: String) = getPrefInt(default, context, preferenceName, key)
    fun getBoolean(context: Context, preferenceName: String, key: String, default: Boolean) = getPrefBoolean(context, preferenceName, key, default)
    fun getString(context: Context, preferenceName: String, key: String, default: String) = getPrefString(context, preferenceName, key, default)
    /**
     * The short put names forward in the same way, to the putPref* members.
     */
    fun putInt(value: Int, context: Context, preferenceName: String, key: String) = putPrefInt(value, context, preferenceName, key)
    fun putLong(context: Context, preferenceName: String, key: String, value: Long) = putPrefLong(context, preferenceName, key, value)
    fun putBoolean(context: Context, preferenceName: String, key: String, value: Boolean) = putPrefBoolean(context, preferenceName, key, value)
    fun putString(context: Context, preferenceName: String, key: String, value: String) = putPrefString(context, preferenceName, key, value)
    /**
     * put writes only Int values, and unlike putInt it takes the value last.
     */
    fun put(context: Context, preferenceName: String, key: String, value: Int) = value.putPref(context, preferenceName, key)
    /**
     * The package-qualified name is needed here: this member has the same name and parameters, so
     * an unqualified call would resolve to the member and call itself.
     */
    fun clearPrefs(context: Context, preferenceName: String) = app.ui2.clearPrefs(context, preferenceName)
    fun removePref(context: Context, preferenceName: String, key: String) = app.ui2.removePref(context, preferenceName, key)
}
