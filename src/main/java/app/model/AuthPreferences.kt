/*
 * Reads authentication values as strings from the preferences file named by NAME. It derives the
 * user's course type key and whether that course type is PRO from one stored value.
 */
package app.model

import android.content.Context
import app.ui2.SharedPrefs
import com.sysazo.local.trafficmap.data.member.CourseType

class AuthPreferences(val context: Context) {

    companion object {
        const val NAME: String = "pref_key_auth"
    }

    fun getAuthValue(key: String): String {
        return SharedPrefs.getPrefString(context, NAME, key, "")
    }

    /**
     * When nothing is stored, the value is read as an empty string before CourseType.find maps it.
     */
    val courseTypeKey: String
        get() {
            val courseTypeKey = CourseType.find(
                getAuthValue("x-ntj-user-course-type")
            ).jsonKey
            return if (courseTypeKey.isNotEmpty()) courseTypeKey else ""
        }

    val isProCourse: Boolean
        get() = CourseType.find(
            getAuthValue("x-ntj-user-course-type")
        ).jsonKey == CourseType.PRO.jsonKey
}
