/*
 * One RxJava GET to user/statuscheck; its Completable signals only success or failure.
 */
package com.sysazo.local.trafficmap.infra.net.api


import retrofit2.http.GET
import io.reactivex.rxjava3.core.Completable

interface AccountApi {
    @GET("user/statuscheck")
    fun checkAccountStatus(): Completable
}
