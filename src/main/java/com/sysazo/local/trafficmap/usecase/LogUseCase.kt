/*
 * Forwards each log or tracking request to LogRepository and returns its Completable, with work
 * moved to the IO scheduler and completion delivered on the main thread. The scheduling takes
 * effect when the caller subscribes.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.infra.LogRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class LogUseCase(
    private val repository: LogRepository
) {
    fun postTracking(isMember: Boolean): Completable {
        return repository.postTracking(isMember)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The pairs become a map for the repository. No pairs give an empty map, and on a repeated key
     * the later pair wins, so (tag, a), (tag, b) sends tag=b.
     */
    fun sendEmptyLog(vararg queries: Pair<String, String>): Completable {
        return repository.sendEmptyLog(queries.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendRecognitionLog(log: String): Completable {
        return repository.sendRecognitionLog(log)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendRemoteControlLog(log: String): Completable {
        return repository.sendRemoteControlLog(log)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
