package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.infra.LogRepository
import completable.ObservedCompletable
import io.reactivex.rxjava3.core.Completable
import schedulers.ThreadSchedulers
import uithread.SchedulerFactory

/**
 * Every call runs the repository work on the background scheduler and signals completion or error
 * on the main thread.
 */
class LogUseCase(
    private val repository: LogRepository
) {
    fun postTracking(isMember: Boolean): Completable {
        return ObservedCompletable(
            repository.postTracking(isMember)
                .runOn(ThreadSchedulers.background),
            SchedulerFactory.mainThread(),
        )
    }

    /**
     * With duplicate keys, the last pair wins. No arguments sends an empty map.
     */
    fun sendEmptyLog(vararg queries: Pair<String, String>): Completable {
        return ObservedCompletable(
            repository.sendEmptyLog(queries.toMap())
                .runOn(ThreadSchedulers.background),
            SchedulerFactory.mainThread(),
        )
    }

    fun sendRecognitionLog(log: String): Completable {
        return ObservedCompletable(
            repository.sendRecognitionLog(log)
                .runOn(ThreadSchedulers.background),
            SchedulerFactory.mainThread(),
        )
    }

    fun sendRemoteControlLog(log: String): Completable {
        return ObservedCompletable(
            repository.sendRemoteControlLog(log)
                .runOn(ThreadSchedulers.background),
            SchedulerFactory.mainThread(),
        )
    }
}
