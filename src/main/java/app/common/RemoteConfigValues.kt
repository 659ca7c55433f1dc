package app.common

import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import org.json.JSONException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object RemoteConfigValues {
    /**
     * Subscribers get true or false after a fetch attempt; the observable is built from this same
     * subject.
     */
    val fetchedRemoteConfigPublishSubject: PublishSubject<Boolean> = PublishSubject.create()
    val fetchedRemoteConfigObservable: Observable<Boolean> = fetchedRemoteConfigPublishSubject.hide()

    /**
     * Only values matching the true or false patterns count. An active value matching neither
     * falls through to the defaults, and a missing key gives false.
     */
    fun getBoolean(key: RemoteConfigKey): Boolean {
        val remoteConfig = getRemoteConfig()
        val configKey = key.key
        val handler = remoteConfig.h
        val activeCache = handler.c
        // 最優先: FetchしてActiveになったデータ
        val activeValue = jh.j_2.d(activeCache, configKey)
        if (activeValue != null) {
            if (jh.j_2.e.matcher(activeValue).matches()) {
                // Only values taken from the active cache go to handler.a; defaults never do.
                handler.a(jh.j_2.b(activeCache), configKey)
                return true
            }
            if (jh.j_2.f.matcher(activeValue).matches()) {
                handler.a(jh.j_2.b(activeCache), configKey)
                return false
            }
        }
        // 次善: app/res (xmlファイル)で指定された値
        val defaultValue = jh.j_2.d(handler.d, configKey)
        if (defaultValue != null) {
            if (jh.j_2.e.matcher(defaultValue).matches()) {
                return true
            }
            if (jh.j_2.f.matcher(defaultValue).matches()) {
                return false
            }
        }
        jh.j_2.e(configKey, "Boolean")
        return false
    }

    // Firebase Remote Configのデフォルト(namespace="firebase")インスタンスを取得する
    fun getRemoteConfig(): ih.i_2 =
        re.e_2.c().b(ih.o_2::class.java).a("firebase")

    /**
     * Missing or non-numeric active values fall back to the defaults; with neither, this returns
     * 0.
     */
    fun getLong(key: RemoteConfigKey): Long {
        val remoteConfig = getRemoteConfig()
        val configKey = key.key
        val handler = remoteConfig.h
        val activeCache = handler.c
        // 最優先: FetchしてActiveになったデータ
        val activeContainer = jh.j_2.b(activeCache)
        // getLong throws JSONException for a missing or non-numeric key, which is treated as
        // absent.
        val activeValue: Long? = if (activeContainer != null) {
            try {
                activeContainer.b.getLong(configKey)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        if (activeValue != null) {
            handler.a(jh.j_2.b(activeCache), configKey)
            return activeValue
        }
        // 次善: app/res (xmlファイル)で指定された値
        val defaultContainer = jh.j_2.b(handler.d)
        var longValue: Long? = null
        if (defaultContainer != null) {
            try {
                longValue = defaultContainer.b.getLong(configKey)
            } catch (e: JSONException) {
            }
        }
        if (longValue != null) {
            return longValue
        }
        jh.j_2.e(configKey, "Long")
        return 0L
    }

    /**
     * Returns the active value, else the default, else an empty string.
     */
    fun getString2(key: RemoteConfigKey): String {
        val remoteConfig = getRemoteConfig()
        val configKey = key.key
        val handler = remoteConfig.h
        val activeCache = handler.c
        // 最優先: FetchしてActiveになったデータ
        var value: String? = jh.j_2.d(activeCache, configKey)
        if (value != null) {
            handler.a(jh.j_2.b(activeCache), configKey)
        } else {
            // 次善: app/res (xmlファイル)で指定された値
            value = jh.j_2.d(handler.d, configKey)
            if (value == null) {
                jh.j_2.e(configKey, "String")
                value = ""
            }
        }
        return value
    }
}
