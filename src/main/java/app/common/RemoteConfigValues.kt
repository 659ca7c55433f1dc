/*
 * Holds the remote config fetch-result stream and typed getters. The getters read values by key
 * from the default Firebase Remote Config instance.
 */
package app.common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import org.json.JSONException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object RemoteConfigValues {
    /**
     * A PublishSubject replays nothing, so subscribers see only results emitted after they
     * subscribe.
     */
    val fetchedRemoteConfigPublishSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * hide() exposes a read-only view, so observers cannot emit into the stream.
     */
    val fetchedRemoteConfigObservable: Observable<Boolean> = fetchedRemoteConfigPublishSubject.hide()

    fun getBoolean(key: RemoteConfigKey): Boolean {
        return getRemoteConfig().getBoolean(key.key)
    }

    // Firebase Remote Configのデフォルト(namespace="firebase")インスタンスを取得する
    fun getRemoteConfig(): FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance()

    fun getLong(key: RemoteConfigKey): Long {
        return getRemoteConfig().getLong(key.key)
    }

    fun getString(key: RemoteConfigKey): String {
        return getRemoteConfig().getString(key.key)
    }
}
